package com.brabeto.sched.nc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
