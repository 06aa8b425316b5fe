/*
 * Declares how screens get their own injection components. Each plus method takes a
 * screen-specific module and returns a component built from it plus this interface's bindings.
 * ContentListActivity and ContentListFragment get this interface from
 * VideoApplication.getAppComponent, call plus with a module built around themselves, and then call
 * inject on the result.
 */
package com.fenlanix.media.videoplatform.ui.common.di;

import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di.RewardDialogFragmentUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di.RewardDialogFragmentUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIComponent;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIComponent;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIComponent;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIComponent;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIComponent;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIModule;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIComponent;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIModule;

/**
 * The callers shown call plus in every onCreate and keep only the injected fields, not the
 * returned component.
 */
public interface AppComponent {

    // UI based components
    UserCreditUIComponent plus(UserCreditUIModule userCreditUIModule);
    /**
     * The overloads differ only by module type, so the static type of the argument picks which
     * component comes back.
     */
    ContentListActivityUIComponent plus(ContentListActivityUIModule contentListActivityUIModule);
    ContentListFragmentUIComponent plus(ContentListFragmentUIModule contentListFragmentUIModule);
    GifListUIComponent plus(GifListUIModule gifListUIModule);
    LauncherUIComponent plus(LauncherUIModule launcherUIModule);
    VideoViewUIComponent plus(VideoViewUIModule videoViewUIModule);
    GameUIComponent plus(GameUIModule gameUIModule);
    NewsListUIComponent plus(NewsListUIModule newsListUIModule);
    RewardDialogFragmentUIComponent plus(RewardDialogFragmentUIModule rewardDialogFragmentUIModule);

}
