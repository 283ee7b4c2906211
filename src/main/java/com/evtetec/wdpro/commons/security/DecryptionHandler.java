package com.evtetec.wdpro.commons.security;

/**
 * An implementation should use this interface
 * when decryption is necesaary.
 */
public interface DecryptionHandler {

    /**
     * Decrypts the given asset file.
     * @param filePath: path to the text file
     * @return decrypted file data
     */
    String decryptAssetFile(String filePath);

    /**
     * Default implementation will produce empty string.
     * @param stringToDecrypt: path to the text file
     * @return decrypted file data
     */
    default String decryptFile(String stringToDecrypt){
        // Ignores its argument and returns an empty string unless an implementation overrides it.
        return "";
    }
}
