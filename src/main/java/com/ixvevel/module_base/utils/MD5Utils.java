/*
 * Hashes the UTF-8 bytes of a string with MD5 into 32 hex characters, two per digest byte, or
 * returns an empty string if the platform lacks MD5.
 */
package com.ixvevel.module_base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as upper-case hex text.
 */
public class MD5Utils {

    public static String encryptMD5ToString(String data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8))) {
                // %02X treats a byte as unsigned and pads it: byte -1 gives "FF", and byte 10
                // gives "0A".
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
