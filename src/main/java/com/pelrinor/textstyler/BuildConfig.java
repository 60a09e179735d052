package com.pelrinor.textstyler;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
