package app.files2;

/** What a drag on a crop highlight does. */
public enum CropMode {
    None, Move, Grow
}
