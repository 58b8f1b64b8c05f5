// Stand-in for Google Mobile Ads (play-services-ads-lite): the served 19.0.1 lacks this API and the
// served 25.3.0 is an empty shell whose API artifact (play-services-ads-api) is not served. Called
// members only. With no ad server here, every request ends in "no fill", as on a device without
// Google Play services.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
