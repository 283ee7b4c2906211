// Stand-in for the Branch SDK's BranchError (io.branch.sdk.android:library, io.branch.referral.BranchError).
package io.branch.referral;

public final class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
