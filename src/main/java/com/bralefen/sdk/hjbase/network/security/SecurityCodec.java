/*
 * encrypt turns UTF-8 text into Base64 ciphertext, and decrypt reverses it. Both use the same
 * static key, so text from one decrypts with the other. Each call builds a fresh Cipher, since a
 * Cipher object is not thread-safe, so calls may come from several threads at once.
 */
package com.bralefen.sdk.hjbase.network.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies and decrypts replies of the secure requests: AES (PKCS5 padding) with the
 * SDK's key, carried as Base64 text. decrypt throws IllegalArgumentException on text it cannot
 * decrypt.
 */
public class SecurityCodec {
    private static final SecretKeySpec KEY = new SecretKeySpec("hjbase-sdk-key16".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            // NO_WRAP keeps the Base64 on one line. With PKCS5 padding, a 5-byte text becomes one
            // 16-byte block (24 Base64 characters), and a 16-byte text becomes two blocks (44
            // characters).
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Setup failures are rethrown unchecked, so callers need not catch them.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            // Base64.decode itself throws IllegalArgumentException on malformed input. Bad length
            // or padding from the cipher is wrapped into the same type below.
            return new String(cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
