// Stand-in for the Facebook Audience Network SDK's entry point: there is no ad server to set up
// here, so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
