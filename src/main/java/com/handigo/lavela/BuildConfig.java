package com.handigo.lavela;

/**
 * Build constants, written by hand because the Maven build does not generate them.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.handigo.lavela";
}
