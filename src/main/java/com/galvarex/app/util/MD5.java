/*
 * Produces lowercase hexadecimal MD5 digests of a byte array, a file's contents or a string's
 * bytes. Each method feeds its input to a new MessageDigest and then writes each of the 16 digest
 * bytes as two hex characters, giving a 32-character string. The methods share no state.
 */
package com.galvarex.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getByteArrayMD5(byte[] bytes) {
        // Null or empty input returns null rather than the digest of zero bytes, while a failure
        // inside the try block returns the empty string.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer("");
        int i;

        String res = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] b = messageDigest.digest();
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so -1 (0xFF) becomes 255 here; a value below 16 such as
                // 10 would print as the single character "a", so the leading zero keeps it at two
                // characters, "0a".
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            res = sb.toString();
        } catch (Exception e) {
        }
        return res;
    }

    public static String getFileMD5(File file) {
        // A missing path or a directory returns null; a read failure closes the stream and returns
        // the empty string.
        if (!file.isFile()) {
            return null;
        }

        StringBuffer sb = new StringBuffer("");
        int i;
        byte[] buf = new byte[1024];
        String res = "";
        FileInputStream fis = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            int len = 0;
            // Only the len bytes actually read are digested, so a short final chunk adds no
            // leftover buffer data.
            while ((len = fis.read(buf, 0, 1024)) != -1) {
                messageDigest.update(buf, 0, len);
            }
            fis.close();
            byte[] b = messageDigest.digest();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            res = sb.toString();
        } catch (Exception e) {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    public static String toMD5(String string) {
        StringBuffer sb = new StringBuffer("");
        int i;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // between platforms; string must be non-null.
            messageDigest.update(string.getBytes());
            byte[] b = messageDigest.digest();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return sb.toString();
    }
}
