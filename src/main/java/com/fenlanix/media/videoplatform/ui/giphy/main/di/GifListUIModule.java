/*
 * Supplies the Giphy screen's objects to the Dagger graph, building each one from graph
 * dependencies plus the fragment passed in at construction. The fragment is the Android context
 * for BlockActionManager and the owner of GiphyMainViewManager. The view manager in turn asks the
 * graph for a MissingCreditCheckerManager and a BlockActionManager, which the other methods here
 * produce.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManagerManagerImpl;
import com.fenlanix.media.videoplatform.ui.common.view.MissingCreditCheckerManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.ui.giphy.main.view.GiphyMainViewManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.vm.GiphyMainViewModel;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyImageRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class GifListUIModule {


    /**
     * Fragment this module was built for; every object that needs the screen reads it from here,
     * so one module instance serves one fragment.
     */
    private GiphyMainFragment giphyMainFragment;

    public GifListUIModule(GiphyMainFragment giphyMainFragment) {
        this.giphyMainFragment = giphyMainFragment;
    }

    @Provides
    BlockActionManager provideContentViewHelper(AppConfigManager appConfigManager, FirebaseAnalyticsManager firebaseAnalyticsManager, AdDecisionMaker adDecisionMaker) {
        // getActivity() is read each time this provider runs, not when the module is built, so the
        // fragment should be attached by the time injection happens.
        return new BlockActionManagerManagerImpl(giphyMainFragment.getActivity(),appConfigManager,firebaseAnalyticsManager,adDecisionMaker);
    }

    @Provides
    GiphyMainViewModel provideGiphyMainViewModel(GiphyImageRepository giphyImageRepository, AppConfigManager appConfigManager) {
        return new GiphyMainViewModel(giphyImageRepository,appConfigManager);
    }

    @Provides
    MissingCreditCheckerManager provideMissingCreditCheckerManager(UserCreditRepository userCreditRepository) {
        return new MissingCreditCheckerManager(userCreditRepository);
    }

    /**
     * With no scope annotation, each request builds a new view manager, and its BlockActionManager
     * and MissingCreditCheckerManager arguments are new instances from the methods above.
     */
    @Provides
    GiphyMainViewManager provideGifMainManager(MissingCreditCheckerManager missingCreditCheckerManager,
                                               AppConfigManager appConfigManager, BlockActionManager blockActionManager, CacheManager cacheManager) {
        return new GiphyMainViewManager(giphyMainFragment,missingCreditCheckerManager,appConfigManager,blockActionManager,cacheManager);
    }
}
