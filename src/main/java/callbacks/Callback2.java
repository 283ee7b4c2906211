package callbacks;

// CHECKSTYLE:SKIP file

public interface Callback2 {

    /**
     * @param result the callback result
     */
    void onResult(CallbackResult result);
}
