// Stand-in for Amazon's Mobile Ads SDK: the app's registration. The key is kept; with no ad network
// here, logging and test ads have nothing to act on.
package com.amazon.device.ads;

public class AdRegistration {
    private static String appKey;

    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }
}
