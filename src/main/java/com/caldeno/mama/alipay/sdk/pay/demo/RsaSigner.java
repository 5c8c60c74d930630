/*
 * Produces a Base64 SHA1-with-RSA signature of a UTF-8 string, using a private key given as
 * Base64-encoded PKCS#8 bytes and Base64Codec for both conversions.
 */
package com.caldeno.mama.alipay.sdk.pay.demo;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String sign(String content, String privateKey) {

        // Any failure prints its stack trace and the method returns null. This covers a key that
        // Base64Codec.decode rejects and one that is not a valid RSA PKCS#8 key.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(

                    Base64Codec.decode(privateKey));

            PrivateKey priKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

            Signature signature = Signature.getInstance("SHA1WithRSA");

            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
