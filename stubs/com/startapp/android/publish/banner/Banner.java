// Stand-in for StartApp's SDK: the banner view. No ad network here: it stays empty.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("StartAppAd", "No ad network here: no banner");
    }

    /** Hidden so that it leaves no gap. */
    public void hideBanner() {
        setVisibility(GONE);
    }
}
