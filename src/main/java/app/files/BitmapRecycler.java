package app.files;

/** Told when a zoom view lets go of a bitmap (set through ZoomImageView.setRecycler). */
public interface BitmapRecycler {
}
