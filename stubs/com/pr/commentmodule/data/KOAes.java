/*
 * STAND-IN: replaces com.pr.commentmodule.data.KOAes, the AES module of the app maker's own
 * "commentmodule", which no registry serves. Written from the app's calls only (utils/faceUtils/
 * Enc.java), over javax.crypto.
 */
package com.pr.commentmodule.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a random 16-byte IV, then HMAC-SHA256 over IV and ciphertext
 * (encrypt-then-MAC). The AES key is the caller's key spec; the MAC key is the UTF-8 bytes of the
 * caller's integrity key string. Decryption checks the MAC first and refuses a text whose IV, MAC
 * or ciphertext was changed.
 */
public class KOAes {
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static CipherTextIvMac encrypt(byte[] plainText, SecretKeySpec confidentialityKey, String integrityKey)
            throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, confidentialityKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText);
        return new CipherTextIvMac(cipherText, iv, mac(iv, cipherText, integrityKey));
    }

    /**
     * The counterpart of encrypting PHP-serialized text, as Enc does: checks the MAC, decrypts, and
     * returns the unserialized string value.
     */
    public static String decryptString(CipherTextIvMac civ, SecretKeySpec confidentialityKey, String integrityKey)
            throws GeneralSecurityException {
        String serialized = new String(decrypt(civ, confidentialityKey, integrityKey), StandardCharsets.UTF_8);
        return de.ailis.pherialize.Pherialize.unserialize(serialized, StandardCharsets.UTF_8).toString();
    }

    private static byte[] decrypt(CipherTextIvMac civ, SecretKeySpec confidentialityKey, String integrityKey)
            throws GeneralSecurityException {
        byte[] expectedMac = mac(civ.iv, civ.cipherText, integrityKey);
        if (!MessageDigest.isEqual(expectedMac, civ.mac)) {
            throw new GeneralSecurityException("MAC check failed: the cipher text was changed or the key is wrong");
        }
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, confidentialityKey, new IvParameterSpec(civ.iv));
        return cipher.doFinal(civ.cipherText);
    }

    private static byte[] mac(byte[] iv, byte[] cipherText, String integrityKey) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(new SecretKeySpec(integrityKey.getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
        mac.update(iv);
        return mac.doFinal(cipherText);
    }

    /**
     * Ciphertext, IV and MAC of one message. Its text form is base64(IV):base64(MAC):base64(ciphertext).
     */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
            this.cipherText = cipherText;
            this.iv = iv;
            this.mac = mac;
        }

        /**
         * Parses the text form made by toString().
         *
         * @throws IllegalArgumentException if it does not have three base64 parts
         */
        public CipherTextIvMac(String base64IvMacCipherText) {
            String[] parts = base64IvMacCipherText.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Expected IV:MAC:ciphertext, got " + parts.length + " parts");
            }
            iv = Base64.decode(parts[0], Base64.NO_WRAP);
            mac = Base64.decode(parts[1], Base64.NO_WRAP);
            cipherText = Base64.decode(parts[2], Base64.NO_WRAP);
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(mac, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
    }
}
