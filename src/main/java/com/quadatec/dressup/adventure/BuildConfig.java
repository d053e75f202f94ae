package com.quadatec.dressup.adventure;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quadatec.dressup.adventure";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final int VERSION_CODE = 42061;

  public static final String VERSION_NAME = "4.2.61";
}
