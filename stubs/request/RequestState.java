// Stand-in for a library state holder of unknown origin (source and holder) that the app's merged
// ComponentHolder reads.
package request;

public class RequestState {
    public Object source;
    public Object holder;
}
