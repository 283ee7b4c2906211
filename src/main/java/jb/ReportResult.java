package jb;

/** Failures the behaviour listeners report to their ResultCallback. */
public enum ReportResult {
    ORIENTATION_SENSOR_FAILURE
}
