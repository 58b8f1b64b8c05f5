// Stand-in for a library type of unknown origin that the app's merged ComponentHolder names in
// branches nothing in the app reaches.
package loader;

public interface Loader {
}
