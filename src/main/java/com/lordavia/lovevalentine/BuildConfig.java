package com.lordavia.lovevalentine;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
