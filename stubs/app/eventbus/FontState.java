// Stand-in for library state of unknown origin that the app's merged AdLoadingController names
// (its createSnapshot branch, which nothing in the app reaches); called members only.
package app.eventbus;

public final class FontState {
}
