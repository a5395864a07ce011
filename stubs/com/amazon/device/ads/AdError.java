// Stand-in for Amazon's Mobile Ads SDK: there is no ad network here, so every request ends in this error.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final String code;
    private final String message;

    AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Answers a request as one that gets no ad: on the main thread, after the call returns. */
    static void noFill(final Ad ad, final DefaultAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ad,
                new AdError("NO_FILL", "No ad network here: no ad is available")));
    }
}
