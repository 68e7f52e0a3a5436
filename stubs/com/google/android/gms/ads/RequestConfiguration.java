// Stands in for Google Mobile Ads' RequestConfiguration (no network, nothing reads it).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    public static class Builder {

        /**
         * The tag is dropped; Google's builder keeps it in the configuration.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
