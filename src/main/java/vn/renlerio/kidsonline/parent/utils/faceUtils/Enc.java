/*
 * Encrypts and decrypts text with KOAes using the KEY constant, returning plain bytes or plain
 * text whenever either step fails, and encodes byte arrays as hex.
 */
package vn.renlerio.kidsonline.parent.utils.faceUtils;

import android.text.TextUtils;

import com.pr.commentmodule.data.KOAes;
import com.pr.commentmodule.utils.pherialize.Pherialize;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

public class Enc {
    static Charset charset = StandardCharsets.UTF_8;

    private static final String KEY ="REPLACE_WITH_32_BYTE_AES_KEY_000";

    /**
     * Serializes the text with Pherialize, encrypts its UTF-8 bytes and returns the bytes of the
     * result's string form; any exception is printed and the raw text bytes are returned instead.
     */
    public static byte[] encrypt(String text) {
        try {
            if(TextUtils.isEmpty(KEY))
                return text.getBytes();
            KOAes.CipherTextIvMac encrypted =
                    KOAes.encrypt(Pherialize.serialize(text, charset).getBytes(charset), new SecretKeySpec(KEY.getBytes(charset),                        "AES"), KEY);
            return encrypted.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.getBytes();
    }

    /**
     * Input that cannot be parsed or decrypted comes back as the same bytes decoded to a string,
     * so unencrypted input passes through.
     */
    public static String decrypt(byte[] in) {
        try {
            if(TextUtils.isEmpty(KEY))
                return new String(in);
            KOAes.CipherTextIvMac data = new KOAes.CipherTextIvMac(new String(in));
            return KOAes.decryptString(data, new SecretKeySpec(KEY.getBytes(charset),                        "AES"), KEY).trim();
        } catch (Exception e) {
            return new String(in);
        }
    }

    /**
     * Two lowercase hex digits per byte, zero-padded: {0x0A, 0xFF} gives 0aff; null gives null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            String ret = "";

            for (int i = 0; i < bytes.length; ++i) {
                if ((bytes[i] & 255) < 16) {
                    ret += "0" + java.lang.Integer.toHexString(bytes[i] & 255);
                } else {
                    ret += java.lang.Integer.toHexString(bytes[i] & 255);
                }
            }

            return ret;
        }
    }


}
