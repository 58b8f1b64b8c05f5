// Stand-in for library state of unknown origin that the app's merged AdLoadingController names
// (its createSnapshot branch, which nothing in the app reaches); called members only.
package app.eventbus;

public final class Snapshot {
    public final ColorRef first, second, third, fourth;
    public final FontState fontState;
    public final ShapeState shapeState;
    public final ResultHolder resultHolder;

    public Snapshot(ColorRef first, ColorRef second, ColorRef third, ColorRef fourth, FontState fontState,
            ShapeState shapeState, ResultHolder resultHolder) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fontState = fontState;
        this.shapeState = shapeState;
        this.resultHolder = resultHolder;
    }
}
