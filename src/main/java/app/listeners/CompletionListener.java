package app.listeners;

/**
 * CompletionListener
 * 프로세스가 완료되었을때 수행되도록 지원
 */
public interface CompletionListener {
    /**
     * 작업이 완료되었을때 처리
     */
    void onComplete();
}
