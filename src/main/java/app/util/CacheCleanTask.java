package app.util;

import java.io.File;

import modulebase.ui.activity.AppApplication;

/** Empties the app's cache directory (downloaded images and other temporary files). */
class CacheCleanTask implements Runnable {

    @Override
    public void run() {
        if (AppApplication.appContext == null) {
            return;
        }
        File[] files = AppApplication.appContext.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileUtils.deleteRecursive(file);
        }
    }
}
