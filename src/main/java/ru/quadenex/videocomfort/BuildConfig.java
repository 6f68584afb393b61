package ru.quadenex.videocomfort;

/**
 * The app's build constants (Gradle generates this class; the Maven build has it written).
 * ClipRepositoryImpl reads BUILD_TYPE: builds other than release download clips over plain http.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ru.quadenex.videocomfort";
  public static final String BUILD_TYPE = "debug";
}
