// Stand-in for Amazon's Mobile Ads SDK: what a loaded ad is. No ad loads here.
package com.amazon.device.ads;

public class AdProperties {
    private final String adType;

    public AdProperties(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }
}
