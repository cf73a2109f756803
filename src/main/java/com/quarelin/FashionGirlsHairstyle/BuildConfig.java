package com.quarelin.FashionGirlsHairstyle;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
