package com.quadanex.indian.hindibabynames;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
