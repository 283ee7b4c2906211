/*
 * Collects paired motion readings on a dedicated HandlerThread and publishes them to Observers as
 * SensorSample objects. startSensing registers the type 1, 2 and 9 sensors, drops the type 1
 * registration when the gravity sensor is available, and records which path it took in
 * SessionTimer.lastPhase. On failure it reports through the ResultCallback and tears down with
 * stopSensing. onSensorChanged caches the latest values from each source and emits a sample once
 * both sides are fresh and either 100 ms have passed or SessionTimer.idleCounter is 1, a counter
 * that WindowCallbackObserver sets on each touch. startSensing must run before events can arrive,
 * and stopSensing undoes what it registered.
 */
package app.analytics3;

import apistats.StringDecoder;
import apistats.ExceptionLogger;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import jb.ReportResult;
import logging.AppLog;

import java.util.Observable;

class MotionSensorListener extends Observable implements SensorEventListener {
    static String failureKey;
    private Sensor gravitySensor;
    private HandlerThread sensorThread;
    static String threadName;
    private boolean gyroRegistered = false;
    private boolean gravityRegistered = false;
    private boolean accelRegistered = false;
    private boolean accelReady = false;
    private boolean gyroReady = false;
    private boolean accuracyReached = false;
    private long lastSampleTime = 0;
    /**
     * Both arrays are replaced by fresh copies on each event rather than written into, so arrays
     * already handed to observers keep their values.
     */
    private float[] accelValues = new float[3];
    private float[] gyroValues = new float[3];
    private Sensor gyroscope;
    private Sensor accelerometer;
    static String logTag;
    private SensorManager sensorManager;
    private final ResultCallback dataListener;
    static String accelMissingMsg;
    static String initErrorMsg;
    private boolean firstSample = true;
    static String gyroMissingMsg;
    static String startFailedMsg;
    static String gravityMissingMsg;
    static String eventErrorMsg;
    static String sensorServiceName;
    static String accuracyMsg;

    static {
        initStrings(false);
    }

    /**
     * If the service lookup throws NullPointerException, it is logged and reported, and
     * sensorManager stays null.
     */
    MotionSensorListener(Application application, ResultCallback resultCallback) {
        this.dataListener = resultCallback;
        try {
            this.sensorManager = (SensorManager) application.getSystemService(sensorServiceName);
        } catch (NullPointerException e) {
            AppLog.d(logTag, initErrorMsg, e);
            ExceptionLogger.logException(e);
        }
    }

    public static void initStrings(boolean repeat) {
        if (repeat) {
            initStrings(false);
        }
        gravityMissingMsg = StringDecoder.decodeString("");
        logTag = StringDecoder.decodeString("");
        eventErrorMsg = StringDecoder.decodeString("");
        startFailedMsg = StringDecoder.decodeString("");
        initErrorMsg = StringDecoder.decodeString("");
        sensorServiceName = StringDecoder.decodeString("");
        accuracyMsg = StringDecoder.decodeString("");
        accelMissingMsg = StringDecoder.decodeString("");
        gyroMissingMsg = StringDecoder.decodeString("");
        threadName = StringDecoder.decodeString("");
        failureKey = StringDecoder.decodeString("");
    }

    public boolean isAccuracyReached() {
        return this.accuracyReached;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public boolean startSensing() {
        // In Android's Sensor type constants, 1 is the accelerometer, 2 the magnetic field sensor
        // and 9 the gravity sensor.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.gyroscope = this.sensorManager.getDefaultSensor(2);
        this.sensorThread = new HandlerThread(threadName);
        this.sensorThread.start();
        // Events for all three registrations are delivered on this thread's looper, so
        // onSensorChanged runs off the calling thread; rate 1 is SENSOR_DELAY_GAME.
        Handler handler = new Handler(this.sensorThread.getLooper());
        this.accelRegistered = this.sensorManager.registerListener(this, this.accelerometer, 1, handler);
        this.gyroRegistered = this.sensorManager.registerListener(this, this.gyroscope, 1, handler);
        this.gravitySensor = this.sensorManager.getDefaultSensor(9);
        this.gravityRegistered = this.sensorManager.registerListener(this, this.gravitySensor, 1, handler);
        // When gravity registers, it replaces the type 1 sensor as the source of accelValues, and
        // SessionTimer.lastPhase records which source is in use (1 for gravity, 0 for type 1).
        if (this.gravityRegistered) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelRegistered = false;
            SessionTimer.lastPhase = 1;
        } else {
            SessionTimer.lastPhase = 0;
        }
        // Reset so the next emitted sample is marked first and its elapsed time counts from this
        // start.
        this.firstSample = true;
        this.lastSampleTime = SystemClock.uptimeMillis();
        // Success needs the type 2 sensor plus either acceleration source.
        if ((this.accelRegistered || this.gravityRegistered) && this.gyroRegistered) {
            return true;
        }
        AppLog.d(logTag, startFailedMsg);
        // At most one of these two messages is logged; after gravity took over, accelRegistered is
        // false, so the type 1 message is the one chosen.
        if (!this.accelRegistered) {
            AppLog.d(logTag, accelMissingMsg);
        } else if (!this.gravityRegistered) {
            AppLog.d(logTag, gravityMissingMsg);
        }
        if (!this.gyroRegistered) {
            AppLog.d(logTag, gyroMissingMsg);
        }
        ResultCallback resultCallback = this.dataListener;
        if (resultCallback != null) {
            resultCallback.onResult(failureKey, ReportResult.ORIENTATION_SENSOR_FAILURE);
        }
        // Undoes whichever registrations did succeed and quits the handler thread.
        stopSensing();
        return false;
    }

    /**
     * Each unregister is guarded by its flag, so repeated calls do nothing extra; quitSafely lets
     * messages already queued finish first.
     */
    public void stopSensing() {
        if (this.gyroRegistered) {
            this.sensorManager.unregisterListener(this, this.gyroscope);
            this.gyroRegistered = false;
        }
        if (this.gravityRegistered) {
            this.sensorManager.unregisterListener(this, this.gravitySensor);
            this.gravityRegistered = false;
        }
        if (this.accelRegistered) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.accelRegistered = false;
        }
        this.accuracyReached = false;
        HandlerThread handlerThread = this.sensorThread;
        if (handlerThread != null && handlerThread.isAlive()) {
            this.sensorThread.quitSafely();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Accuracy 0 is SensorManager.SENSOR_STATUS_UNRELIABLE; the flag is set and logged on
            // the first such event only, until stopSensing clears it.
            if (!this.accuracyReached && sensorEvent.accuracy == 0) {
                AppLog.i(logTag, accuracyMsg);
                this.accuracyReached = true;
            }
            // Gravity (9) and type 1 events both fill accelValues, and type 2 fills gyroValues;
            // other types only affect the accuracy flag.
            int type = sensorEvent.sensor.getType();
            if (type != 9) {
                if (type != 1) {
                    if (type == 2) {
                        this.gyroValues = sensorEvent.values.clone();
                        this.gyroReady = true;
                    }
                } else {
                    this.accelValues = sensorEvent.values.clone();
                    this.accelReady = true;
                }
            } else {
                this.accelValues = sensorEvent.values.clone();
                this.accelReady = true;
            }
            // Example: with lastSampleTime at 1000, an event at 1080 emits only if idleCounter is
            // 1, while one at 1100 emits with elapsed 100.
            if (this.accelReady && this.gyroReady && (uptimeMillis - this.lastSampleTime >= 100 || SessionTimer.idleCounter == 1)) {
                long elapsed = uptimeMillis - this.lastSampleTime;
                this.lastSampleTime = uptimeMillis;
                // Any nonzero idleCounter marks the sample with mode 2, otherwise 1; resetting it
                // to 0 means another touch is needed to force the next early sample.
                int idle = SessionTimer.idleCounter;
                boolean wasIdle = false;
                if (idle != 0) {
                    wasIdle = true;
                }
                SessionTimer.idleCounter = 0;
                setChanged();
                // The timestamp passed is the updated lastSampleTime, that is, the current uptime.
                notifyObservers(new SensorSample(this.accelValues, this.gyroValues, this.lastSampleTime, wasIdle ? 2 : 1, this.firstSample, elapsed));
                // Clearing both flags requires a fresh reading from each side before the next
                // sample.
                this.accelReady = false;
                this.gyroReady = false;
                this.firstSample = false;
            }
        } catch (Exception e) {
            AppLog.i(logTag, eventErrorMsg, e);
            ExceptionLogger.logException(e);
        }
    }
}
