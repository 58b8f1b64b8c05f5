// Stand-in for Glide's Options under the name the app's merged ComponentHolder uses.
package encoding;

public class Options {
}
