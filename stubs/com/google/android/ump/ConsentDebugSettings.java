// Stand-in for the UMP SDK's ConsentDebugSettings (not the UMP SDK): keeps what it is given.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public final int debugGeography;
    public final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    public static class DebugGeography {
        /**
         * Only EEA is defined in this stub; the UMP SDK also defines DISABLED as 0 and NOT_EEA as
         * 2.
         */
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        int debugGeography;
        final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            this.debugGeography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
