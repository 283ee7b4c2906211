// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.factory;

import android.content.Context;

import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePlugin;

import java.util.List;

/**
 * Builds a coordinator with the built-in plugins (page events, WebView lifecycle, analytics) and one
 * instance of each plugin class given, made with its configuration from the config's plugin list.
 */
public final class HybridCoordinatorFactory {

    private HybridCoordinatorFactory() {
    }

    /** The same as create, under the name the wallet screens use. */
    public static HybridCoordinator makeCoordinator(Context context, HybridWebConfig config,
                                                    List<? extends Class<? extends BasePlugin>> pluginClasses,
                                                    List<? extends BasePlugin> extraPlugins) {
        return create(context, config, pluginClasses, extraPlugins);
    }

    public static HybridCoordinator create(Context context, HybridWebConfig config,
                                           List<? extends Class<? extends BasePlugin>> pluginClasses,
                                           List<? extends BasePlugin> extraPlugins) {
        HybridCoordinator coordinator = new HybridCoordinator(config);
        coordinator.addPlugin(new PageEventsPlugin(configFor(config, "PageEventsPlugin")));
        coordinator.addPlugin(new WebViewLifecyclePlugin(configFor(config, "WebViewLifecyclePlugin")));
        coordinator.addPlugin(new WebAnalyticsPlugin(configFor(config, "WebAnalyticsPlugin")));
        for (Class<? extends BasePlugin> pluginClass : pluginClasses) {
            try {
                BasePlugin plugin = pluginClass.getConstructor(PluginConfig.class)
                        .newInstance(configFor(config, pluginClass.getSimpleName()));
                coordinator.addPlugin(plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make plugin " + pluginClass.getName(), e);
            }
        }
        for (BasePlugin extra : extraPlugins) {
            coordinator.addPlugin(extra);
        }
        return coordinator;
    }

    private static PluginConfig configFor(HybridWebConfig config, String id) {
        if (config.plugins != null) {
            for (PluginConfig pluginConfig : config.plugins) {
                if (id.equals(pluginConfig.id)) return pluginConfig;
            }
        }
        PluginConfig pluginConfig = new PluginConfig();
        pluginConfig.id = id;
        return pluginConfig;
    }
}
