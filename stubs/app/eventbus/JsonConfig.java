// Stand-in for Gson's writer settings (package-private inside Gson) that the app's merged
// AdLoadingController names in a branch nothing reaches; called members only.
package app.eventbus;

public final class JsonConfig {
    public String indent;
    public boolean lenient;
    public boolean serializeNulls;
    public boolean htmlSafe;
}
