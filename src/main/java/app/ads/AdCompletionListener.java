package app.ads;

/** Told when an ad step is over (shown and closed, failed, or skipped), so the flow goes on. */
public interface AdCompletionListener {
    /**
     * Called whatever the outcome, and it may run before the requesting call returns.
     */
    void onStart();
}
