// Stand-in for the Glide model-loader kind the app's merged ComponentHolder names.
package loader;

public enum LoaderKind {
    DEFAULT
}
