/*
 * Shows and dismisses blocking progress dialogs through one shared instance. start builds, shows
 * and returns a non-cancelable dialog. The manager stores no dialog itself, so the caller must
 * keep the returned one and pass it back to finish.
 */
package com.fenlanix.media.videoplatform.ui.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.fenlanix.media.videoplatform.R;

public class LoaderManager {

    private static final String TAG = LoaderManager.class.getName();

    private static LoaderManager contentProgressLoader = new LoaderManager();

    private LoaderManager() {
        // no-op
    }
    public static LoaderManager getInstance() {
        return contentProgressLoader;
    }
    public ProgressDialog start(Context context, String message) {
        ProgressDialog mDialog = new ProgressDialog(context);
        // A null message falls back to the loading string resource; an empty string is shown as
        // given.
        mDialog.setMessage((message == null) ? context.getString(R.string.loading) : message);
        // Back press and outside taps cannot close it, so it stays on screen until finish is
        // called with this same dialog.
        mDialog.setCancelable(false);
        mDialog.show();
        Log.i(TAG, "Loading LoaderManager ...");
        return mDialog;
    }
    public void finish(final ProgressDialog mDialog) {
        // A null dialog is ignored, but the finish log line is still written.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        Log.i(TAG, "Finishing LoaderManager ...");
    }
}
