/*
 * Shows a non-cancelable alert dialog titled eod, with the call_dialog layout displaying
 * supportMessage and a button that opens the phone dialer for number. Pressing the call button
 * checks for telephony, then either starts an ACTION_DIAL intent or shows a "not supported"
 * Banner; cancel only dismisses.
 */
package com.evtetec.wdpro.support.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dialog.Banner;

/**
 * Utility class to show a call dialog.
 *
 */
public class CallDialogUtil {
	
	/**
	 * Blocks instantiation.
	 */
	private CallDialogUtil() { }

	/**
     * method to show call dialog.
     */
    @Deprecated
    public static void showCallDialog(final FragmentActivity activity, String eod, final String number,
                                      final String supportMessage) {

        // Create custom Dialog view
        View dialogView = activity.getLayoutInflater().inflate(R.layout.call_dialog, null);

        // create alert dialog builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);
        // With setCancelable(false), back and outside taps do not close the dialog, so only the
        // two buttons dismiss it.
        alertDialogBuilder.setView(dialogView).setTitle(eod)
                .setPositiveButton(R.string.dialog_call, (DialogInterface dialogInterface, int i) -> {
                        // phone call
                        PackageManager pm = activity.getPackageManager();
                        // Devices without a telephony feature, such as some tablets, take the
                        // Banner branch instead of launching the dialer.
                        boolean hasTelephony = pm.hasSystemFeature(
                                PackageManager.FEATURE_TELEPHONY);
                        if (hasTelephony) {
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call, so no call permission is needed.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // The tel: scheme makes the dialer treat the rest of the string as the
                            // phone number.
                            callIntent.setData(Uri
                                    .parse("tel:".concat(number)));
                            activity.startActivity(callIntent);
                        } else {
                            // The second argument is passed to Banner.from together with the
                            // message and activity.
                            Banner.from(activity.getString(R.string.common_not_supported), "NO_TELEPHONY", activity).cancelable().show();
                        }
                    })
                .setNegativeButton(R.string.dialog_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(false);

        // The inflated layout already exists, so the message can be set after the builder is
        // configured and still appears once the dialog shows.
        TextView telephoneDialogMessage = dialogView.findViewById(R.id.telephony_dialog_message);
        telephoneDialogMessage.setText(supportMessage);

        // show it
        alertDialogBuilder.show();
    }
	
}
