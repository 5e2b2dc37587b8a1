package com.example.notificationfeature;

public final class BuildConfig {
}
