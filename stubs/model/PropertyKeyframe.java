// Stand-in for Lottie's LottieComposition-side model key under the name the app's copy of Lottie's
// transform model uses (only named as a parameter type).
package model;

public class PropertyKeyframe {
}
