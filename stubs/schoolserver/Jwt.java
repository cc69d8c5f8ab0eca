/*
 * STAND-IN: part of the replacement for the school's server (see SchoolServer). Issues and checks
 * the HS256 JSON Web Tokens the server hands out at login; the app decodes "sub" and "exp".
 */
package schoolserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HS256 tokens signed with a random secret made when the server starts, so tokens from another
 * run are refused.
 */
final class Jwt {

    /** Outcome of a check: the claims, or the status code that refuses the token. */
    static final class Check {
        final JsonObject claims;
        final int status;

        Check(JsonObject claims, int status) {
            this.claims = claims;
            this.status = status;
        }
    }

    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();

    private final byte[] secret = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(secret);
    }

    /** A token whose subject is the user id, valid for lifetimeSeconds from now. */
    String issue(int userId, long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", String.valueOf(userId));
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + lifetimeSeconds);
        payload.addProperty("jti", UUID.randomUUID().toString());
        String head = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = ENC.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + ENC.encodeToString(sign(head + "." + body));
    }

    /** 105 for no token, 103 for a malformed or forged one, 102 once expired, else 1. */
    Check check(String token) {
        if (token == null || token.isEmpty()) return new Check(null, 105);
        String[] parts = token.split("\\.");
        if (parts.length != 3) return new Check(null, 103);
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, DEC.decode(parts[2]))) return new Check(null, 103);
            JsonObject claims = new JsonParser().parse(
                    new String(DEC.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return new Check(claims, 102);
            return new Check(claims, 1);
        } catch (RuntimeException e) {
            return new Check(null, 103);
        }
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
