/*
 * Wraps the callback-based TopicsManager API as a suspending call: fetchTopics builds a
 * GetTopicsRequest from the params, suspends until ContinuationCallback resumes it, then maps the
 * response to TopicsResult. build and toResult are open so subclasses can change the request or
 * the mapping.
 */
package topics.api

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import executor.ResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationCallback

abstract class TopicsFetcher(
    private val mTopicsManager: TopicsManager,
) {
    open fun build(request: TopicsRequestParams): GetTopicsRequest = GetTopicsRequest.Builder()
        .setAdsSdkName(request.adsSdkName)
        .build()

    open fun toResult(response: GetTopicsResponse): TopicsResult = TopicsResult(
        response.topics.map {
            TopicItem(
                it.taxonomyVersion,
                it.modelVersion,
                it.topicId,
            )
        },
    )

    /**
     * Cancelling the caller ends the wait, but the getTopics call already issued is not withdrawn
     * here.
     */
    open suspend fun fetchTopics(params: TopicsRequestParams): TopicsResult = suspendCancellableCoroutine<GetTopicsResponse> {
        mTopicsManager.getTopics(
            build(params),
            ResultCallback(1),
            ContinuationCallback(it),
        )
    }.let(::toResult)
}
