package com.braverix.memory;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
