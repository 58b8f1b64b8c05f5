package workers;

/**
 * One class for several jobs, told apart by kind. Kind 11 is the signer of the device token
 * (OpenAIServer.init): its key is the setting "converter.token_secret" (a system property);
 * without it the token cannot be built.
 */
public final class ViewHelper {
    public int kind;
    public String key;

    /** Kind 0: the native-ad placeholder (shimmer) view of an ad slot. */
    public android.view.View shimmerView;

    public static ViewHelper bind(android.view.View view) {
        ViewHelper helper = new ViewHelper(0);
        helper.shimmerView = view;
        return helper;
    }

    public ViewHelper(int kind) {
        this.kind = kind;
        if (kind == 11) {
            this.key = System.getProperty("converter.token_secret");
        }
    }
}
