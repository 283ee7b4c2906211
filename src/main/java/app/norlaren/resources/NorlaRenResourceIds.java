/*
 * Groups integer identifiers, each copied from a field of h_2, under readable names for layouts
 * such as screens, overlays, dialogs, a snackbar and views. Callers can then refer to them without
 * naming h_2.
 */
package app.norlaren.resources;

import ro.h_2;

public abstract class NorlaRenResourceIds {
    public static final int scanActivityLayout =
            h_2.mb_norlaren_activity_scan;
    public static final int cameraPermissionOverlay =
            h_2.mb_norlaren_camera_permission_overlay;
    public static final int norlaRenResultsActivity =
            h_2.mb_norlaren_activity_blink_card_results;
    public static final int norlaRenOverlay =
            h_2.mb_norlaren_overlay_blink_card;
    public static final int cameraSplash =
            h_2.mb_norlaren_camera_splash;
    public static final int snackbarContent =
            h_2.mb_norlaren_snackbar_content;
    public static final int norlaRenErrorDialog =
            h_2.mb_norlaren_dialog_norlaren_eror;
    public static final int labeledEditTextView =
            h_2.mb_norlaren_view_labeled_edit_text;
    public static final int onboardingPageFragment =
            h_2.mb_norlaren_fragment_onboarding_page;
    public static final int introductionDialog =
            h_2.mb_norlaren_dialog_introduction;
    public static final int onboardingDialog =
            h_2.mb_norlaren_dialog_onboarding;
}
