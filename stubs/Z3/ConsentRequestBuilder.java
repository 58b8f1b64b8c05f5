// Stand-in for UMP's ConsentRequestParameters.Builder (not served): the tag for under age of
// consent and the debug settings.
package Z3;

public final class ConsentRequestBuilder {
    public boolean tagForUnderAgeOfConsent;
    public Object debugSettings;
}
