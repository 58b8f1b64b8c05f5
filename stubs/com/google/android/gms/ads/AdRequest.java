// Stand-in for Google Mobile Ads (play-services-ads-lite): the served 19.0.1 lacks this API and the
// served 25.3.0 is an empty shell whose API artifact (play-services-ads-api) is not served. Called
// members only. With no ad server here, every request ends in "no fill", as on a device without
// Google Play services.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
    }

    public static class Builder {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
