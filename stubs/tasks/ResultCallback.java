// Stand-in for a library state factory of unknown origin that the app's merged ComponentHolder
// implements.
package tasks;

public interface ResultCallback {
    Object createState();
}
