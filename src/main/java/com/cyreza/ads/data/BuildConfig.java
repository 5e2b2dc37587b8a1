package com.cyreza.ads.data;

public final class BuildConfig {
}
