package com.cyreza.ads.common;

public final class BuildConfig {
}
