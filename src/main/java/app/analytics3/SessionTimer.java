package app.analytics3;

/**
 * State the behaviour listeners share: a touch sets idleCounter and forceFlag so the next motion
 * sample is sent at once and marked as following user input; lastPhase is 1 while the motion
 * sensors are registered.
 */
final class SessionTimer {
    static volatile int forceFlag;
    static volatile int idleCounter;
    static volatile int lastPhase;

    private SessionTimer() {
    }
}
