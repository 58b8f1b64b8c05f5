// Stand-in for UMP's ConsentRequestParameters (not served).
package Z3;

public final class g_2 {
    public final boolean tagForUnderAgeOfConsent;
    public final Object debugSettings;

    public g_2(ConsentRequestBuilder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        debugSettings = builder.debugSettings;
    }
}
