// Stand-in for Glide's MultiModelLoaderFactory under the name SharedHelper uses (lib-only code).
package loading;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
