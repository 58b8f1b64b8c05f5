// Stand-in for the Kotlin stdlib's NoWhenBranchMatchedException under the name OpenAIServer throws.
package search;

public final class SearchFocusRunnable extends kotlin.NoWhenBranchMatchedException {
    public SearchFocusRunnable(int kind) {
    }
}
