package com.brarelia.call.face.changer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
