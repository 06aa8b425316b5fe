package com.fenlanix.media.videoplatform.ui.common.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class DialogManager {

    private static final String TAG = DialogManager.class.getName();

    /**
     * A single instance is created when the class loads; it keeps no state.
     */
    private static DialogManager dialogManager = new DialogManager();

    private DialogManager() {
        // no-op
    }

    public static DialogManager getInstance() {
        return dialogManager;
    }

    /**
     * Shows the dialog on the activity's support fragment manager.
     */
    public void show(FragmentActivity activity, DialogFragment dialogFragment) {
        dialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }
}
