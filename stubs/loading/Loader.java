// Stand-in for Glide's ModelLoader under the name SharedHelper's copy of Glide's URL loader factory
// uses (lib-only code).
package loading;

public interface Loader {
}
