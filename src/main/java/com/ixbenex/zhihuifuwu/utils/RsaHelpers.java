/*
 * Encrypts a string's UTF-8 bytes with an RSA public key read from a Base64 string resource. It
 * returns the ciphertext as unwrapped Base64, or an empty string on any failure.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.util.Base64;

import com.ixbenex.zhihuifuwu.R;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a request's sign with the server's public key (the string resource rsa_public_key).
 */
public class RsaHelpers {
    public static String sPubEncrypt(String plain, Activity activity) {
        try {
            byte[] der = Base64.decode(activity.getString(R.string.rsa_public_key), Base64.DEFAULT);
            // The resource must hold a Base64-encoded X.509 SubjectPublicKeyInfo.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            // PKCS#1 v1.5 padding adds random bytes, so the same input encrypts differently each
            // call. Input longer than the key size minus 11 bytes makes doFinal throw, which ends
            // in the empty result.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
