/*
 * Runs one topics fetch for the stored request with the holder's fetcher.
 */
package topics.fetch

import topics.api.TopicsRequestParams

class TopicsFetchContinuation(
    private val holder: TopicsHolder,
    private val request: TopicsRequestParams,
) {
    suspend fun run() = holder.fetcher.fetchTopics(request)
}
