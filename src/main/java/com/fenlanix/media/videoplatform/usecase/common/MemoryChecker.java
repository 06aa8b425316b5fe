/*
 * Queries ActivityManager afresh on each call, so the answer reflects memory at the moment of the
 * call.
 */
package com.fenlanix.media.videoplatform.usecase.common;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Asks the system whether it considers its available memory low.
 */
public class MemoryChecker {
    private final Context context;

    public MemoryChecker(Context context) {
        this.context = context;
    }

    public boolean isMemoryLow() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // lowMemory is the system's own flag, set when available memory is at or below its
        // threshold.
        return memoryInfo.lowMemory;
    }
}
