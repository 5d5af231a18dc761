/*
 * Computes the SHA-1 fingerprints of the app's signing certificates and returns them as one
 * comma-separated string of colon-separated uppercase hex bytes. The list is built once and kept
 * in a static map under the key SHA1, so later calls reuse it without asking the package manager
 * again. A null context or package name yields an empty string.
 */
package com.easy.stro.clean;

import android.content.Context;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public final class SignatureUtils {
    /**
     * Shared across all calls; the list stored here is the only state kept between them.
     */
    public static HashMap<String, ArrayList<String>> sha1Cache = new HashMap<>();

    public static String getSha1Fingerprints(Context context) {
        Signature[] signatures;
        ArrayList<String> sha1Fingerprints = null;
        StringBuilder sb = new StringBuilder();
        if (!(context == null || context.getPackageName() == null)) {
            if (sha1Cache.get("SHA1") != null) {
                sha1Fingerprints = sha1Cache.get("SHA1");
            } else {
                sha1Fingerprints = new ArrayList<>();
                try {
                    // 64 is PackageManager.GET_SIGNATURES, which fills in the signatures array; if
                    // the lookup fails, signatures stays null.
                    signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                } catch (Exception e) {
                    e.toString();
                    signatures = null;
                }
                try {
                    // A null signatures array throws here and is caught below, leaving an empty
                    // list that is still cached.
                    for (Signature signature : signatures) {
                        String str;
                        byte[] toByteArray = signature.toByteArray();
                        try {
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                toByteArray = instance.digest(toByteArray);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (byte toHexString : toByteArray) {
                                    // OR-ing 256 forces three hex digits, so substring(1, 3) keeps
                                    // two digits including any leading zero: byte 0x0A gives 10a,
                                    // then 0a, then 0A.
                                    stringBuilder.append(Integer.toHexString((toHexString & 255) | 256).substring(1, 3).toUpperCase());
                                    stringBuilder.append(":");
                                }
                                // Drops the colon after the last byte.
                                str = stringBuilder.substring(0, stringBuilder.length() - 1).toString();
                            } else {
                                str = "error!";
                            }
                        } catch (Exception e2) {
                            e2.toString();
                            // A digest failure for one signature adds the marker error! in its
                            // place rather than skipping that signature.
                            str = "error!";
                        }
                        sha1Fingerprints.add(str);
                    }
                } catch (Exception e22) {
                    e22.toString();
                }
                sha1Cache.put("SHA1", sha1Fingerprints);
            }
        }
        if (!(sha1Fingerprints == null || sha1Fingerprints.size() == 0)) {
            // Entries are joined with commas and no comma follows the last one; an empty list
            // gives an empty string.
            for (int i = 0; i < sha1Fingerprints.size(); i++) {
                sb.append((String) sha1Fingerprints.get(i));
                if (i < sha1Fingerprints.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }
}
