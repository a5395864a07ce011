// Stand-in for Amazon's Mobile Ads SDK: the app's registration. With no ad network here, the key,
// logging and test ads have nothing to act on.
package com.amazon.device.ads;

public class AdRegistration {
    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void setAppKey(String key) {
    }
}
