package com.cyreza.ads.ui;

public final class BuildConfig {
}
