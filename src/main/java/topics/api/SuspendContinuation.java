/*
 * Holds the suspended state of a TopicsFetcher.fetchTopics call and re-enters fetchTopics with a
 * null request when resumed.
 */
package topics.api;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TopicsFetcher fetcher;

    /**
     * Only result and label are written in this class; savedFetcher is not touched here.
     */
    public TopicsFetcher savedFetcher;

    public Object result;

    public int label;

    public SuspendContinuation(TopicsFetcher topicsFetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fetcher = topicsFetcher;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchTopics(null, this);
    }
}
