/*
 * Callback through which ad loaders report either a loaded ad or a failure.
 */
package app.ads;

public interface AdStatusCallback {
    void onAdReady();

    void onLoadFailed();
}
