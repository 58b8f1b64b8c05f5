// Stand-in for the Privacy Sandbox client's holder of the current topics fetcher (read by
// topics/fetch/TopicsFetchContinuation). Called members only.
package topics.fetch

import topics.api.TopicsFetcher

class TopicsHolder(val fetcher: TopicsFetcher)
