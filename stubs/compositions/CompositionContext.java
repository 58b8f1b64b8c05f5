// Stand-in for Lottie's LottieComposition under the name the app's copies of Lottie's model
// classes use (only named as a field type).
package compositions;

public class CompositionContext {
}
