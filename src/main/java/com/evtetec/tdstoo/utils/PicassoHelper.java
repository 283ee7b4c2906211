package com.evtetec.tdstoo.utils;

import android.graphics.Bitmap;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

@Instrumented
public class PicassoHelper {

    private static Picasso picasso;

    /**
     * Creates one shared Picasso on the first call, sizing its memory cache from the max heap;
     * later calls return it unchanged. Bitmaps decode as RGB_565 at 2 bytes per pixel.
     */
    public static Picasso getPicasso() {
        /*
		 * Image memory of one image = image width * image height * bytes per pixel
		 * Bytes per pixel for alpha and opaque image is, 4 bytes for ARGB_8888,
		 * 2 bytes for RGB_565 (our case), 1 byte for ALPHA_8
		 */
        long maxHeapMemory = Runtime.getRuntime().maxMemory();
        if (picasso == null) {
            // Integer division logs whole MiB, e.g. 268435456 logs 256.
            LogInstrumentation.d("PicassoHelper", "max head size" + maxHeapMemory / 1024 / 1024);
            Picasso.Builder builder = new Picasso.Builder(AndroidApplication.Companion.getAndroidApplication()).defaultBitmapConfig(Bitmap.Config.RGB_565);
            // 64MB or less
            if (maxHeapMemory <= 67108864L) {
                // A heap of 64 MiB or less gets a fixed 2 MiB cache.
                builder.memoryCache(new LruCache(2097152));
            }
            // 128MB or less
            else if (maxHeapMemory <= 134217728L) {
                // The cast applies before the division, which is fine because the heap is at most
                // 128 MiB here: 134217728 / 10 = 13421772 bytes.
                int cacheSize = (int) maxHeapMemory / 10;
                builder.memoryCache(new LruCache(cacheSize));
            }
            // more than 128MB use default
            picasso = builder.build();
        }
        return picasso;
    }

    public static RequestCreator loadBaseImageTiles(EnvironmentConfiguration environment,
                                                    String imageUrl) {
        String imageTileUrl;
        String baseUrl = environment.getImageTilesBaseUrl();
        // Joined as-is with no separator added, so any slash must already be in the base URL or
        // the image path.
        imageTileUrl = baseUrl.concat(imageUrl);
        return getPicasso().load(imageTileUrl);
    }
}
