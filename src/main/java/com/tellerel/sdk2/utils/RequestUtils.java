/*
 * Encryption and signing helpers for request parameters: AES in ECB mode with PKCS5 padding under
 * the fixed AES_KEY, Base64 text, MD5 as lowercase hex, and Unix time in seconds. Checked
 * exceptions from the crypto APIs are rethrown as IllegalStateException.
 */
package com.tellerel.sdk2.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数的加密与签名
 */
public class RequestUtils {
    /**
     * AES/ECB 的16位密钥（占位值，发布时替换）
     */
    public static final String AES_KEY = "AES_KEY_PLACEHLD";

    /**
     * The text is encoded as UTF-8 and PKCS5 pads it up to whole 16-byte blocks. For example, a
     * 49-byte input gives 64 cipher bytes, which become 88 Base64 characters; NO_WRAP keeps them
     * on one line.
     */
    public static String aesEcb(String text) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64.DEFAULT decoding accepts input with or without line breaks. A block-length or padding
     * error in doFinal surfaces as IllegalStateException.
     */
    public static String aesEcbDecode(String text) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new Cipher on each call, because a Cipher holds state between init and doFinal and
     * is not thread-safe. The key string must encode to 16, 24 or 32 UTF-8 bytes, or init throws.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so %02x prints exactly
                // two hex digits for each byte; for example, -1 becomes ff and 10 becomes 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 秒级时间戳
     */
    public static String getTime() {
        // Integer division drops the milliseconds; for example, 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 签名：各参数依次拼接后取MD5
     */
    public static String getHttpSign(String... parts) {
        // Parts are joined with no separator, so callers must pass them in exactly the order the
        // server signs. A null part adds the text null.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return md5(builder.toString());
    }
}
