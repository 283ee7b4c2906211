// Stand-in for the OneID SDK's internal event tracking queue (com.evtetec.id.android.tracker
// .CircularEventTrackingQueue): only the injected logger, as the SDK's generated members injector sets it.
package com.evtetec.id.android.tracker;

import com.evtetec.id.android.logging.Logger;

public class CircularEventTrackingQueue {
    Logger logger;
}
