package topics.api;

/**
 * Saved state that lets TopicsFetcher.fetchTopics resume with the same fetcher.
 */
public final class SuspendContinuation extends coroutines.ContinuationImpl {

    public final TopicsFetcher fetcher;

    public TopicsFetcher savedFetcher;

    public Object result;

    public int label;

    public SuspendContinuation(TopicsFetcher topicsFetcher, continuations.Continuation continuation) {
        super(continuation);
        this.fetcher = topicsFetcher;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering fetchTopics with this continuation.
        this.label |= Integer.MIN_VALUE;
        return TopicsFetcher.fetchTopics(this.fetcher, null, this);
    }
}
