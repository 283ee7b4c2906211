package app.analytics3;

import jb.ReportResult;

/** Told when a listener can't run, with a key and the failure. */
interface ResultCallback {
    void onResult(String key, ReportResult result);
}
