// Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener under the name the app's Lottie
// copies use.
package animation;

public interface Step {
    void run();
}
