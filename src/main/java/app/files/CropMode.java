package app.files;

/** What a drag on a crop highlight does. */
public enum CropMode {
    /**
     * Declaration order fixes the ordinals: None 0, Move 1, Grow 2.
     */
    None, Move, Grow
}
