// Stand-in for the Branch SDK's Branch (io.branch.referral.Branch, named pq.c_2 in the app's shrunk build).
// No Branch service is reachable, so no link is ever resolved as a Branch link: a session started with an
// intent's link reports it as a non-Branch link ("+non_branch_link"), as Branch does for links it didn't make.
package pq;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {

    /** Branch's BranchReferralInitListener: the session's link data, or the error that ended it. */
    public interface e_2 {
        void a(JSONObject data, f_2 error);
    }

    private c_2() {
    }

    /** Branch.sessionBuilder(activity): starts describing the session the activity opens. */
    public static SessionBuilder sessionBuilder(Activity activity) {
        return new SessionBuilder(activity);
    }

    public static final class SessionBuilder {
        private final Activity activity;
        private e_2 callback;
        private Uri data;

        SessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public SessionBuilder withCallback(e_2 callback) {
            this.callback = callback;
            return this;
        }

        public SessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Opens the session and reports its link data to the callback. */
        public void init() {
            Uri link = data != null ? data : (activity.getIntent() != null ? activity.getIntent().getData() : null);
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                if (link != null) {
                    params.put("+non_branch_link", link.toString());
                }
            } catch (JSONException e) {
                if (callback != null) {
                    callback.a(null, new f_2(e.getMessage()));
                }
                return;
            }
            if (callback != null) {
                callback.a(params, null);
            }
        }
    }
}
