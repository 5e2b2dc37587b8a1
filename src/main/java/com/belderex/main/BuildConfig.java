package com.belderex.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belderex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ta";
}
