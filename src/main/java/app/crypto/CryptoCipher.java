/*
 * Contract for a cipher helper covering encryption, decryption, hashing, MAC and signature checks,
 * key generation and deletion, and access to a public key.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;

// CHECKSTYLE:SKIP file

public interface CryptoCipher {

    byte[] encrypt(byte[] input);

    /**
     * The throws clause passes padding, block size, key and algorithm failures to the caller
     * instead of handling them.
     */
    byte[] decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] encryptWithKey(SecretKey secretKey, byte[] input, byte[] input2);

    /**
     * The key is given as a String here, and the KeyStore and unrecoverable-entry exceptions in
     * the throws clause mean callers must handle key lookup failures as well as cipher failures.
     */
    byte[] decryptWithKey(String input, byte[] input2) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

    byte[] hash(byte[] input, byte[] input2);

    /**
     * Takes three byte arrays and returns only whether the check passed.
     */
    boolean verifyMac(byte[] input, byte[] input2, byte[] input3);

    void generateKey(String input);

    boolean verifySignature(byte[] input, byte[] input2, byte[] input3);

    /**
     * Unlike encrypt, this returns an AesEncryptionResult object rather than raw bytes.
     */
    AesEncryptionResult createPayload(byte[] input);

    byte[] sign(String input, byte[] input2);

    void clear();

    void reset();

    PublicKey getPublicKey();

    void deleteKey(String input);
}
