package com.google.firebase.platforminfo;

import kotlin.KotlinVersion;

public final class KotlinDetector {

  /** Returns the Kotlin runtime version, or null when Kotlin is not on the classpath. */
  public static String detectVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError noClassDefFoundError) {
      return null;
    }
  }
}
