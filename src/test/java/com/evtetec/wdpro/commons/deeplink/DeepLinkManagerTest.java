/*
 * Wires a DeepLinkManagerImpl over a config whose provider composite holds two providers: one maps
 * a path to the finder entry, the other builds detail entries from the link. resolve wraps each
 * link as DeepLinkData with a null second argument and blocks on the manager's result with get().
 */
package com.evtetec.wdpro.commons.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links resolved to screens through the manager, its config and the composite of providers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkManagerTest {

    /**
     * The assertions below compare by identity, so resolution must return this very instance.
     */
    private final IntentNavigationEntry finder = DeepLinkUtils.getDeepLinkNavigation("tdstoo://finder");
    private final BaseDeepLinkNavigationProvider finderProvider = new BaseDeepLinkNavigationProvider();
    private final BaseDeepLinkNavigationProvider detailProvider = new BaseDeepLinkNavigationProvider();
    private final DeepLinkManagerImpl manager = new DeepLinkManagerImpl(new DeepLinkConfig(
            new DeepLinkProviderComposite(Arrays.asList(finderProvider, detailProvider))));

    {
        finderProvider.register("/" + DeepLinkFinder.FINDER.getLink() + "/", finder);
        // The detail provider builds a new Intent for each link from its id query parameter, so
        // "?id=42" gives an extra of "42". That is why the result is checked by its content, not
        // by identity.
        detailProvider.register(DeepLinkFinder.DETAIL.getLink(), uri -> new IntentNavigationEntry.Builder(
                new Intent("detail").putExtra("id", uri.getQueryParameter(DeepLinkFinder.PARAM_ID))).build());
    }

    private NavigationEntry<?> resolve(String link) throws Exception {
        return manager.getDeepLinkNavigation(new DeepLinkData(Uri.parse(link), null)).get();
    }

    @Test
    public void linksResolveByPathThenByFirstSegment() throws Exception {
        // A custom-scheme link and an https link with the same path both reach the finder entry.
        assertSame(finder, resolve("tdstoo://finder"));
        assertSame(finder, resolve("https://shop.example/finder/"));
        Intent detail = (Intent) resolve("tdstoo://finder/detail?id=42").getTarget();
        assertEquals("detail", detail.getAction());
        assertEquals("42", detail.getStringExtra("id"));

        // an unregistered path falls back to its first segment (the host of a custom-scheme link)
        assertSame(finder, resolve("https://shop.example/finder/map?x=1"));
        assertSame(finder, resolve("tdstoo://finder/unknown"));
        // Neither provider knows "checkout", not by full path and not by first segment, so the
        // manager yields null.
        assertNull(resolve("tdstoo://checkout/pay"));
    }
}
