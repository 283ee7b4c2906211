/*
 * Binds a layout with a LinearLayout root to a nested welcome header, an account title, a
 * ConstraintLayout group, an image, a subtitle, a title and a button. inflate creates the view and
 * calls bind. bind resolves the seven children in a fixed order and throws a NullPointerException
 * naming the first absent one. The included layout is not exposed as a raw view. Instead it is
 * wrapped in its own WelcomeHeaderBinding, built as soon as that view is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * A nested binding rather than a view, built by WelcomeHeaderBinding.bind from the included
     * layout's root.
     */
    public final WelcomeHeaderBinding includedWelcomeLayout;

    public final TextView profileAccountInfoTitle;

    /**
     * A ConstraintLayout found by ID. The image, subtitle, title and button fields are looked up
     * from the root, not through this group.
     */
    public final ConstraintLayout profileInfoLogoutHeader;

    public final ImageView profileInfoLogoutHeaderImage;

    public final TextView profileInfoLogoutHeaderSubtitle;

    public final TextView profileInfoLogoutHeaderTitle;

    public final Button profileInfoLogoutSigninButton;

    private ProfileHeaderBinding(LinearLayout root,
            WelcomeHeaderBinding includedWelcomeLayout, TextView profileAccountInfoTitle,
            ConstraintLayout profileInfoLogoutHeader, ImageView profileInfoLogoutHeaderImage,
            TextView profileInfoLogoutHeaderSubtitle, TextView profileInfoLogoutHeaderTitle,
            Button profileInfoLogoutSigninButton) {
        this.root = root;
        this.includedWelcomeLayout = includedWelcomeLayout;
        this.profileAccountInfoTitle = profileAccountInfoTitle;
        this.profileInfoLogoutHeader = profileInfoLogoutHeader;
        this.profileInfoLogoutHeaderImage = profileInfoLogoutHeaderImage;
        this.profileInfoLogoutHeaderSubtitle = profileInfoLogoutHeaderSubtitle;
        this.profileInfoLogoutHeaderTitle = profileInfoLogoutHeaderTitle;
        this.profileInfoLogoutSigninButton = profileInfoLogoutSigninButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    private final LinearLayout root;

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the parent's layout parameters. The view is added to the parent
        // only if attachToParent is true.
        View root = inflater.inflate(LayoutResources.profile_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.included_welcome_layout;
            // Held as a plain View because only its own binding, created next, is stored.
            View includedWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedWelcomeLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups here. If it throws, the outer
            // children are never checked and its error surfaces instead.
            WelcomeHeaderBinding binding_includedWelcomeLayout = WelcomeHeaderBinding.bind(includedWelcomeLayout);

            id = ViewIds.profile_account_info_title;
            TextView profileAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileAccountInfoTitle == null) {
                break missingId;
            }

            id = ViewIds.profile_info_logout_header;
            ConstraintLayout profileInfoLogoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoLogoutHeader == null) {
                break missingId;
            }

            id = ViewIds.profile_info_logout_header_image;
            ImageView profileInfoLogoutHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoLogoutHeaderImage == null) {
                break missingId;
            }

            id = ViewIds.profile_info_logout_header_subtitle;
            TextView profileInfoLogoutHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoLogoutHeaderSubtitle == null) {
                break missingId;
            }

            id = ViewIds.profile_info_logout_header_title;
            TextView profileInfoLogoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoLogoutHeaderTitle == null) {
                break missingId;
            }

            id = ViewIds.profile_info_logout_signin_button;
            Button profileInfoLogoutSigninButton = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoLogoutSigninButton == null) {
                break missingId;
            }

            // The LinearLayout cast is applied after all seven lookups, so missing IDs are
            // reported before a wrong root type.
            return new ProfileHeaderBinding((LinearLayout) rootView, binding_includedWelcomeLayout, profileAccountInfoTitle, profileInfoLogoutHeader, profileInfoLogoutHeaderImage, profileInfoLogoutHeaderSubtitle, profileInfoLogoutHeaderTitle, profileInfoLogoutSigninButton);
        }
        // id holds whichever ID was assigned last before the break, which is the first missing
        // child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
