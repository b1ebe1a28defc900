/*
 * Holds one process-wide build flavour in an eagerly created singleton. It reads DEFAULT until
 * setBuildApk changes it, and callers read it through getInstance().getBuildApk().
 */
package com.norrenia.core.global_config.app_config;

public class AppBuildManager {
    private static final AppBuildManager INSTANCE = new AppBuildManager();
    private BuildApk mBuildApk = BuildApk.DEFAULT;

    public static AppBuildManager getInstance() {
        return INSTANCE;
    }

    public BuildApk getBuildApk() {
        return mBuildApk;
    }

    public void setBuildApk(BuildApk buildApk) {
        this.mBuildApk = buildApk;
    }

    public enum BuildApk {
        DEFAULT, QIANNAN, LIANGDU, LIANGSHAN
    }
}
