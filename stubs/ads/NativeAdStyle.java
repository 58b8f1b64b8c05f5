// Stand-in for the style holder of Google's native ad templates (NativeTemplateStyle), a sample
// library that no registry serves. The app names the type only.
package ads;

public final class NativeAdStyle {
}
