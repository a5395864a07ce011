// Stand-in for Amazon's Mobile Ads SDK: the full-screen ad. No ad network here: none loads or shows.
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private DefaultAdListener listener;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        AdError.noFill(this, listener);
        return true;
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean showAd() {
        return false;
    }
}
