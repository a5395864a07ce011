// Stand-in for Amazon's Mobile Ads SDK: request options. With no ad network here, they target nothing.
package com.amazon.device.ads;

public class AdTargetingOptions {
    public AdTargetingOptions enableGeoLocation(boolean enable) {
        return this;
    }
}
