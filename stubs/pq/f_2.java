// Stand-in for the Branch SDK's BranchError (io.branch.referral.BranchError, named pq.f_2 in the app's shrunk build).
package pq;

public final class f_2 {
    private final String message;

    public f_2(String message) {
        this.message = message;
    }

    /** getMessage(). */
    public String a() {
        return message;
    }
}
