package app.files2;

/** Told when a zoom view lets go of a bitmap (set through ZoomImageView.setRecycler). */
public interface BitmapRecycler {
}
