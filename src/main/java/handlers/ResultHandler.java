package handlers;

/** Receives the result of background work (also named loaders.MediaListHandler). */
public interface ResultHandler {
    /**
     * The result is untyped, so each implementer casts it to what its work produces.
     */
    void onResult(Object result);
}
