// Stand-in for Amazon's Mobile Ads SDK: the banner view. No ad network here: it stays empty.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    private DefaultAdListener listener;

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        AdError.noFill(this, listener);
        return true;
    }

    /** Lets go of the listener, and with it the screen that set it. */
    public void destroy() {
        listener = null;
    }
}
