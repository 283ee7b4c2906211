// Stand-in for the OneID SDK's internal activity flag parser (com.evtetec.id.android.utils.ActivityFlagParser):
// only the injected logger, as the SDK's generated members injector sets it.
package com.evtetec.id.android.utils;

import com.evtetec.id.android.logging.Logger;

public class ActivityFlagParser {
    Logger logger;
}
