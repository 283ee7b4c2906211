// Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which Maven Central here does
// not serve: monitoring is off, each call does the plain work the agent would have wrapped.
package com.newrelic.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeResource(Resources res, int id) { return BitmapFactory.decodeResource(res, id); }
    public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) { return BitmapFactory.decodeResource(res, id, opts); }
    public static Bitmap decodeFile(String pathName) { return BitmapFactory.decodeFile(pathName); }
    public static Bitmap decodeByteArray(byte[] data, int offset, int length) { return BitmapFactory.decodeByteArray(data, offset, length); }
}
