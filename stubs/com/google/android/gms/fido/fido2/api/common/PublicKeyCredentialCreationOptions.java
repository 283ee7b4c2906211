// Stand-in for Google Play services FIDO2's PublicKeyCredentialCreationOptions (play-services-fido, Google's
// Maven only): the WebAuthn options of a passkey registration (relying party, user, challenge, accepted
// algorithms, excluded credentials, timeout).
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

public class PublicKeyCredentialCreationOptions {
    private final PublicKeyCredentialRpEntity rp;
    private final PublicKeyCredentialUserEntity user;
    private final byte[] challenge;
    private final List<PublicKeyCredentialParameters> parameters;
    private final Double timeoutSeconds;
    private final List<PublicKeyCredentialDescriptor> excludeList;

    PublicKeyCredentialCreationOptions(Builder b) {
        this.rp = b.rp;
        this.user = b.user;
        this.challenge = b.challenge;
        this.parameters = b.parameters;
        this.timeoutSeconds = b.timeoutSeconds;
        this.excludeList = b.excludeList;
    }

    public PublicKeyCredentialRpEntity getRp() { return rp; }

    public PublicKeyCredentialUserEntity getUser() { return user; }

    public byte[] getChallenge() { return challenge; }

    public List<PublicKeyCredentialParameters> getParameters() { return parameters; }

    public Double getTimeoutSeconds() { return timeoutSeconds; }

    public List<PublicKeyCredentialDescriptor> getExcludeList() { return excludeList; }

    /**
     * This Builder offers only these six settings. The library's Builder also takes settings such
     * as authenticator selection and attestation preference, which this stub has no way to set.
     */
    public static final class Builder {
        private PublicKeyCredentialRpEntity rp;
        private PublicKeyCredentialUserEntity user;
        private byte[] challenge;
        private List<PublicKeyCredentialParameters> parameters;
        private Double timeoutSeconds;
        private List<PublicKeyCredentialDescriptor> excludeList;

        public Builder setRp(PublicKeyCredentialRpEntity rp) { this.rp = rp; return this; }

        public Builder setUser(PublicKeyCredentialUserEntity user) { this.user = user; return this; }

        public Builder setChallenge(byte[] challenge) { this.challenge = challenge; return this; }

        public Builder setParameters(List<PublicKeyCredentialParameters> parameters) { this.parameters = parameters; return this; }

        public Builder setTimeoutSeconds(Double timeoutSeconds) { this.timeoutSeconds = timeoutSeconds; return this; }

        public Builder setExcludeList(List<PublicKeyCredentialDescriptor> excludeList) { this.excludeList = excludeList; return this; }

        public PublicKeyCredentialCreationOptions build() {
            if (rp == null || user == null || challenge == null || parameters == null) {
                throw new NullPointerException("rp, user, challenge and parameters are required");
            }
            return new PublicKeyCredentialCreationOptions(this);
        }
    }
}
