package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for uCrop's request builder (the "elmago." fork; not served by any registry): the
 * crop intent with its input and output URIs and an options bundle.
 */
public final class UCrop {
    public final Intent cropIntent = new Intent();
    public final Bundle optionsBundle = new Bundle();
    public boolean multiple;

    public static UCrop of(Uri source, Uri destination) {
        UCrop request = new UCrop();
        request.optionsBundle.putParcelable("elmago.InputUri", source);
        request.optionsBundle.putParcelable("elmago.OutputUri", destination);
        return request;
    }
}
