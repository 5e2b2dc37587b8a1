package com.cyreza.ads.domain;

public final class BuildConfig {
}
