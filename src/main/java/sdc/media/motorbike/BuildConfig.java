package sdc.media.motorbike;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
