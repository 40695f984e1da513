package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for an ad request of the ads service (no ad network here): it only carries the test
 * devices it was built with.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
