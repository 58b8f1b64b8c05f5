// Stand-in for the one-method function type of the datatransport and Crashlytics internals that
// the app's merged MultiModeHandler implements; called members only.
package transform;

public interface ValueTransformer {
    Object apply(Object value);
}
