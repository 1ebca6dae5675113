// Stand-in for the maker's platform SDK MD5 helper: a real MD5 digest.
package com.tuya.smart.android.common.utils;

import android.util.Base64;

import java.security.MessageDigest;

public class MD5Util {
    /** Base64 of the first 16 bytes of the MD5 digest, URL-safe so that it can serve as a file name. */
    public static String md5AsBase64For16(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
