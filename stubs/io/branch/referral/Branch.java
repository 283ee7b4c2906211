// Stand-in for the Branch SDK's Branch (io.branch.sdk.android:library, io.branch.referral.Branch).
// No Branch service is reachable, so no link is ever resolved as a Branch link: a session started with an
// intent's link reports it as a non-Branch link ("+non_branch_link"), as Branch does for links it didn't make.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {

    /** Branch's BranchReferralInitListener: the session's link data, or the error that ended it. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private Branch() {
    }

    /** Branch.sessionBuilder(activity): starts describing the session the activity opens. */
    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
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
                    callback.onInitFinished(null, new BranchError(e.getMessage()));
                }
                return;
            }
            if (callback != null) {
                callback.onInitFinished(params, null);
            }
        }
    }
}
