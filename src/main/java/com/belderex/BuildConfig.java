package com.belderex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belderex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ta";
  public static final int VERSION_CODE = 202202111;
  public static final String VERSION_NAME = "5.8.3";
}
