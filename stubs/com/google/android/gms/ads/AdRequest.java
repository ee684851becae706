// Stand-in for the ads SDK's ad request, which Maven Central does not serve. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The real builder also takes options such as test devices; this offers none.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
