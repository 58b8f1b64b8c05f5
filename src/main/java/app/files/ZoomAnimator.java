/*
 * Animates a zoom on a ZoomImageView linearly over 300 ms, reposting itself on the view's handler
 * until the time is up.
 */
package app.files;

public final class ZoomAnimator implements Runnable {
    public final float durationMs;
    public final float rate;
    public final long startTime;
    public final float startValue;
    public final ZoomImageView target;
    public final float x;
    public final float y;

    public ZoomAnimator(long startTime, float startValue, float rate, ZoomImageView target, float x, float y) {
        this.durationMs = 300.0f;
        this.startTime = startTime;
        this.startValue = startValue;
        this.rate = rate;
        this.target = target;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Elapsed time is capped at 300, so the last frame lands exactly on startValue + rate *
        // 300. With a start of 1 and a rate of 0.005 per ms, that is 2.5.
        float min = Math.min(this.durationMs, (float) (System.currentTimeMillis() - this.startTime));
        this.target.zoomTo((this.rate * min) + this.startValue, this.x, this.y);
        if (min < this.durationMs) {
            this.target.getMHandler().post(this);
        }
    }
}
