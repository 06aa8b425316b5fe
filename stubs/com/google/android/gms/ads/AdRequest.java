/*
 * Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads): a request for an ad,
 * built with its Builder; it names the test devices it was given.
 */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    Set<String> getTestDevices() {
        return testDevices;
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
