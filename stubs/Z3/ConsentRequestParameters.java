// Stand-in for UMP's ConsentRequestParameters (not served).
package Z3;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final Object debugSettings;

    public ConsentRequestParameters(ConsentRequestBuilder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        debugSettings = builder.debugSettings;
    }
}
