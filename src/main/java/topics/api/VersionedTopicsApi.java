/*
 * A TopicsFetcher whose flavor number picks, for each operation, whether to use its own request
 * building and response mapping or to defer to TopicsFetcher's versions.
 */
package topics.api;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;

public final class VersionedTopicsApi extends TopicsFetcher {
    public final int flavor;
    public VersionedTopicsApi(TopicsManager topicsManager, int flavor) {
        super(topicsManager);
        this.flavor = flavor;
    }

    @Override // topics.api.TopicsFetcher
    public final TopicsResult toResult(GetTopicsResponse getTopicsResponse) {
        // Flavors 0 and 2 map the response with TopicsResponseMapper; every other flavor falls
        // through to the inherited toResult.
        switch (this.flavor) {
            case 0:
            case 2:
                Intrinsics.checkNotNullParameter(getTopicsResponse, "response");
                return TopicsResponseMapper.toResponseModel(getTopicsResponse);
        }
        return super.toResult(getTopicsResponse);
    }

    @Override // topics.api.TopicsFetcher
    public final GetTopicsRequest build(TopicsRequestParams topicsRequestParams) {
        // Flavors 0, 1, 2 and 4 build a platform request from both params fields; any other
        // flavor, such as 3, uses the inherited build.
        switch (this.flavor) {
            case 0:
            case 1:
            case 2:
            case 4:
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequestParams.adsSdkName).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
        }
        return super.build(topicsRequestParams);
    }
}
