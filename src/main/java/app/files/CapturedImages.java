package app.files;

import java.util.ArrayList;

/** The pages taken on the camera's batch tab, in capture order. */
public final class CapturedImages {
    /**
     * Static and raw-typed, so pages stay until they are removed, and any element type is
     * accepted.
     */
    public static final ArrayList uris = new ArrayList();
}
