/*
 * Drives a Navigator bound to a Robolectric-built FragmentActivity. One test sends a bare path and
 * a full URL through DeepLinkUtils and reads back the view intents the activity starts. The other
 * writes a dialog entry to a Parcel, restores it through its CREATOR, and checks that the
 * navigator shows a recreated dialog under the entry's tag. JUnit makes a new test instance for
 * each test, so the field initializers give each test its own activity and navigator.
 */
package com.evtetec.wdpro.aligator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The navigator of an activity running deep links and dialog entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigatorTest {

    /**
     * Public static, with the implicit public no-arg constructor, so the restored entry can make a
     * new instance of this class.
     */
    public static class SizeDialog extends DialogFragment {
    }

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final Navigator navigator = new Navigator(activity, null);

    @Test
    public void deepLinkPathStartsViewIntentUnderTheAppSchema() {
        DeepLinkUtils.navigateToDeepLink(navigator, activity, "finder/detail?id=7");
        // getNextStartedActivity takes the intent off the started queue, so the next call reads
        // the second link's intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tdstoo://finder/detail?id=7", started.getDataString());

        DeepLinkUtils.navigateToDeepLink(navigator, activity, "https://shop.example/finder");
        assertEquals("https://shop.example/finder", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void dialogEntryRestoredFromParcelIsShownUnderItsTag() {
        SizeDialog dialog = new SizeDialog();
        Bundle arguments = new Bundle();
        arguments.putString("size", "M");
        dialog.setArguments(arguments);
        DialogFragmentNavigationEntry entry = new DialogFragmentNavigationEntry.Builder(dialog).withTag("size").build();

        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        DialogFragmentNavigationEntry restored = DialogFragmentNavigationEntry.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        navigator.navigateTo(restored);
        // Runs the queued commit and then finishes pending transactions, so the dialog exists
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("size");
        assertTrue(shown instanceof SizeDialog);
        assertNotSame(dialog, shown);
        assertEquals("M", shown.getArguments().getString("size"));
    }
}
