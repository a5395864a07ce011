// Stand-in for Amazon's Mobile Ads SDK: an ad (banner or interstitial) as the listeners get it.
package com.amazon.device.ads;

public interface Ad {
}
