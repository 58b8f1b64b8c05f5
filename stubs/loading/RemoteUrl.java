// Stand-in for Glide's GlideUrl under the name SharedHelper uses (lib-only code).
package loading;

public final class RemoteUrl {
}
