package asd.esa;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "asd.esa";

  public static final String BUILD_TYPE = "release";

  public static final String ENVIRONMENT = "master";

  public static final int VERSION_CODE = 275;

  public static final String VERSION_NAME = "3.0.17";
}
