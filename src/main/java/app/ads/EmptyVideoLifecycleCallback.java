/*
 * Video lifecycle callback with no overrides, so every inherited event handler stays as inherited.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
}
