/*
 * Inflates a static page and fills two text views from the package manager when the view is
 * created; the pager selection callbacks have nothing to do.
 */
package com.fenlanix.media.videoplatform.ui.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.ui.common.lifecycle.FragmentPagerLifecycle;

/**
 * Pager page showing the app's name and version as the package manager reports them.
 */
public class AboutFragment extends Fragment implements FragmentPagerLifecycle {

    private static final String TAG = AboutFragment.class.getName();

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        TextView appNameView = rootView.findViewById(R.id.about_app_name);
        TextView appVersionView = rootView.findViewById(R.id.about_app_version);

        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();
        appNameView.setText(packageManager.getApplicationLabel(context.getApplicationInfo()));
        try {
            // about_version is a format string whose argument is the installed versionName.
            appVersionView.setText(getString(R.string.about_version,
                    packageManager.getPackageInfo(context.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version view keeps the layout's text and the page still shows.
            Log.e(TAG, "Own package not found", e);
        }

        return rootView;
    }

    @Override
    public void onFragmentSelected() {
        // Nothing to load, the page is static
    }

    @Override
    public void onFragmentDeselected() {
        // Nothing to release
    }
}
