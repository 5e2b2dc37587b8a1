package com.belderex.homefeature;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belderex.homefeature";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ta";
}
