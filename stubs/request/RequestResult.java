// Stand-in for a library result of unknown origin that the app's merged ComponentHolder builds.
package request;

public class RequestResult {
    public final RequestSource source;
    public final ResultHolder holder;

    public RequestResult(RequestSource source, ResultHolder holder) {
        this.source = source;
        this.holder = holder;
    }
}
