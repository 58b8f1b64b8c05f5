package app.support;

/** The app's screens as the shared editor-action and key listeners take them. */
public interface Host {
}
