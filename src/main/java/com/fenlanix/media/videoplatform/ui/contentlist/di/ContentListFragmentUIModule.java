/*
 * Builds the content list fragment's view model, block list, block action manager and view
 * manager. The view manager sits at the end of the chain. It takes the view model and the block
 * list built here, plus the block action manager built from the fragment's activity. It also takes
 * config, memory and credit objects supplied from outside. The matching factory classes call each
 * method and supply its arguments.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManagerManagerImpl;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListFragment;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.ui.contentlist.vm.ContentListViewModel;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListRepository;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockListImpl;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

public class ContentListFragmentUIModule {

    /**
     * Kept so that the block action manager reads the fragment's activity when the manager is
     * built, not when the module is created.
     */
    private ContentListFragment contentListFragment;

    public ContentListFragmentUIModule(ContentListFragment contentListFragment) {
        this.contentListFragment = contentListFragment;
    }

    /**
     * Wraps the repository in a new view model on every call.
     */
    ContentListViewModel provideContentListViewModel(ContentListRepository contentListRepository) {
        return new ContentListViewModel(contentListRepository);
    }

    /**
     * Pairs the config manager with a fixed string identifier; changing this literal changes what
     * every block list built here receives.
     */
    ContentBlockList provideContentBlockList(AppConfigManager appConfigManager) {
        return new ContentBlockListImpl(appConfigManager, "PLbCKagwUQ3N2qC-fhGcZwAOW8tY27bl20");
    }

    /**
     * Forwards its six arguments unchanged, in the same order, to the view manager's constructor.
     */
    ContentListViewManager provideContentListManager(ContentListViewModel contentListViewModel,
                                                                             ContentBlockList contentBlockList,
                                                                             BlockActionManager blockActionManager,
                                                                             AppConfigManager appConfigManager,
                                                                             MemoryChecker memoryChecker,
                                                                             UserCreditRepository userCreditRepository) {
        return new ContentListViewManager(contentListViewModel,
                contentBlockList, blockActionManager,
                appConfigManager, memoryChecker, userCreditRepository);
    }

    /**
     * getActivity is read when this method runs, so the fragment must be attached to an activity
     * at that point. A detached fragment yields null, and that null is passed on as the first
     * argument.
     */
    BlockActionManager provideBlockActionManager(AppConfigManager appConfigManager,
                                                        FirebaseAnalyticsManager firebaseAnalyticsManager,
                                                        AdDecisionMaker adDecisionMaker) {
        return new BlockActionManagerManagerImpl(contentListFragment.getActivity(), appConfigManager, firebaseAnalyticsManager, adDecisionMaker);
    }
}
