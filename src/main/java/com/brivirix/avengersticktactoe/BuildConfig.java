package com.brivirix.avengersticktactoe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
