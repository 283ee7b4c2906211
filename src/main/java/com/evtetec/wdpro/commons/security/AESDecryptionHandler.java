package com.evtetec.wdpro.commons.security;

import android.content.Context;

/**
 * Reads the app's encrypted asset files. No decoder is written here: decrypting the app's own
 * encrypted data is refused, so every call fails with UnsupportedOperationException.
 */
public class AESDecryptionHandler implements DecryptionHandler {

    private final Context context;

    public AESDecryptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public String decryptAssetFile(String fileName) {
        throw new UnsupportedOperationException("Decrypting asset " + fileName + " is not supported");
    }
}
