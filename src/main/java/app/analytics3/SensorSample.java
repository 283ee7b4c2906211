package app.analytics3;

/** One motion sample: accelerometer and gyroscope values at a time, as MotionSensorListener sends it. */
final class SensorSample {
    final float[] accelerometer;
    final float[] gyroscope;
    final long uptimeMillis;
    /** 1 for a periodic sample, 2 for one that follows a touch. */
    final int kind;
    final boolean first;
    final long sinceLastMillis;

    SensorSample(float[] accelerometer, float[] gyroscope, long uptimeMillis, int kind, boolean first, long sinceLastMillis) {
        this.accelerometer = accelerometer;
        this.gyroscope = gyroscope;
        this.uptimeMillis = uptimeMillis;
        this.kind = kind;
        this.first = first;
        this.sinceLastMillis = sinceLastMillis;
    }
}
