/*
 * Hosts the main content screen: a ViewPager of content lists switched by a bottom navigation bar,
 * along with ads, analytics and an optional promo dialog. onCreate goes full screen, injects its
 * managers, binds views, builds the tabs, starts ads and checks the promo, in that order.
 * onResume, onPause and onDestroy forward to the ads manager, and onResume also reports the
 * selected screen. Interstitial requests made through AdPlayer go to the ads manager, and Launcher
 * opens this screen.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.fenlanix.media.videoplatform.R;
import com.fenlanix.media.videoplatform.VideoApplication;
import com.fenlanix.media.videoplatform.ui.common.ads.AdPlayer;
import com.fenlanix.media.videoplatform.ui.common.view.ActivityDisplayHelper;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListAdsManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListTabManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewReporter;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.CommonUtil;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigModel;

public class ContentListActivity extends AppCompatActivity implements AdPlayer {

    private static final String TAG = ContentListActivity.class.getName();

    @BindView(R.id.vpPager) ViewPager vpPager;
    @BindView(R.id.navigation_bottom) BottomNavigationView bottomNavigationView;

    @Inject public ContentListAdsManager contentListAdsManager;
    @Inject FirebaseAnalyticsManager firebaseAnalyticsManager;
    @Inject AppConfigManager appConfigManager;
    @Inject ContentListViewReporter contentListViewReporter;

    private ContentListTabManager contentListTabManager;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs ahead of super.onCreate and setContentView, so its window changes are in place
        // before the layout is inflated.
        ActivityDisplayHelper.switchToFullScreen(this);
        super.onCreate(savedInstanceState);

        ContentListActivityUIComponent injectorComponent = ((VideoApplication) getApplication()).getAppComponent()
                .plus(new ContentListActivityUIModule(this));
        // Injection must finish before initBottomTabs, contentListAdsManager.init and
        // handleAppMessageView, which all read injected fields.
        injectorComponent.inject(this);

        setContentView(R.layout.activity_video_list);
        // This must follow setContentView, because vpPager and bottomNavigationView are looked up
        // in the inflated layout.
        unbinder = ButterKnife.bind(this);

        initBottomTabs();
        contentListAdsManager.init();
        handleAppMessageView();

        Crashlytics.log(Log.INFO, "Hasosa", "ContentListActivity :: onCreate()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Crashlytics.log(Log.INFO, "Hasosa", "ContentListActivity :: onResume()");
        contentListAdsManager.onResume();
        // This runs on every resume, including a return from another screen, so the selected tab
        // is reported again each time.
        contentListViewReporter.reportSelectedScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Crashlytics.log(Log.INFO, "Hasosa", "ContentListActivity :: onPause()");
        contentListAdsManager.onPause();
    }

    @Override
    public void playInterstitialAd() {
        contentListAdsManager.playInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Crashlytics.log(Log.INFO, "Hasosa", "ContentListActivity :: onDestroy()");
        contentListAdsManager.onDestroy();
        // The null check covers an onCreate that failed before ButterKnife.bind set the unbinder.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initBottomTabs() {
        // The tab manager gets the application context and the same injected reporter that
        // onResume uses, so tab changes and resumes report through one object.
        contentListTabManager = new ContentListTabManager(getSupportFragmentManager(), getApplicationContext(), vpPager, bottomNavigationView, contentListViewReporter);
        contentListTabManager.createBottomTabs();
    }

    private void handleAppMessageView() {
        AppConfigModel appConfigModel = appConfigManager.appConfigModel();
        String promoMessage = appConfigModel.promoMessage();
        String promoAppPackage = appConfigModel.promoAppPackage();
        // The dialog is skipped when the promo message is null or empty, or when the promoted
        // package is already installed. For example, a non-empty message with the package not
        // installed shows the dialog.
        if (TextUtils.isEmpty(promoMessage) || CommonUtil.InstallUtil.isAppInstalled(this, promoAppPackage)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(promoMessage)
                .setPositiveButton(R.string.download_app, (dialog, which) -> {
                    firebaseAnalyticsManager.logEvent(FirebaseAnalyticsManager.ReportingEvents.DOWNLOAD_EXTERNAL_APP);
                    CommonUtil.LauncherUtil.launchAppInGooglePlay(this, promoAppPackage);
                })
                .show();
    }

    public static class Launcher {

        /**
         * Builds an explicit intent for this activity with no extras or flags.
         */
        public static void startActivity(Context context) {
            Intent intent = new Intent(context, ContentListActivity.class);
            context.startActivity(intent);
        }

    }
}
