// Stand-in for UMP's ConsentRequestParameters (not served).
package Z3;

import A1.K_2;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final Object debugSettings;

    public ConsentRequestParameters(K_2 builder) {
        tagForUnderAgeOfConsent = builder.a;
        debugSettings = builder.b;
    }
}
