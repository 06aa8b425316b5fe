package com.fenlanix.media.videoplatform.ui.common.view;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class ActivityDisplayHelper {

    /**
     * Removes the title and hides the status bar. Must run before setContentView.
     */
    public static void switchToFullScreen(Activity activity) {
        // AppCompat draws its own action bar, so its delegate must get the no-title request.
        ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
