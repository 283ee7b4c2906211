// Stand-in for androidx.security:security-crypto (MasterKey): names the key EncryptedSharedPreferences uses.
// The JVM host has no Android Keystore, so the key is only described here.
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    public static final int DEFAULT_AES_GCM_MASTER_KEY_SIZE = 256;

    public enum KeyScheme {
        AES256_GCM
    }

    private final String keyAlias;
    private final KeyScheme keyScheme;

    MasterKey(String keyAlias, KeyScheme keyScheme) {
        this.keyAlias = keyAlias;
        this.keyScheme = keyScheme;
    }

    public static int getDefaultAuthenticationValidityDurationSeconds() {
        return 5 * 60;
    }

    public boolean isKeyStoreBacked() {
        return false;
    }

    public boolean isUserAuthenticationRequired() {
        return false;
    }

    public boolean isStrongBoxBacked() {
        return false;
    }

    String getKeyAlias() {
        return keyAlias;
    }

    @Override
    public String toString() {
        return "MasterKey{keyAlias=" + keyAlias + ", isKeyStoreBacked=false, scheme=" + keyScheme + "}";
    }

    public static final class Builder {
        private final String keyAlias;
        private KeyScheme keyScheme;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.keyAlias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        /**
         * The flag is ignored, so isUserAuthenticationRequired stays false; the library applies it
         * to the key.
         */
        public Builder setUserAuthenticationRequired(boolean authenticationRequired) {
            return this;
        }

        public Builder setUserAuthenticationRequired(boolean authenticationRequired,
                int userAuthenticationValidityDurationSeconds) {
            return this;
        }

        public Builder setRequestStrongBoxBacked(boolean requestStrongBoxBacked) {
            return this;
        }

        public MasterKey build() {
            // A missing scheme defaults to AES256_GCM here; the library throws
            // IllegalArgumentException when neither scheme nor key spec was set.
            return new MasterKey(keyAlias, keyScheme == null ? KeyScheme.AES256_GCM : keyScheme);
        }
    }
}
