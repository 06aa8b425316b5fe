/*
 * Builds the application's object graph: a root component holds app-wide providers, and each
 * plus() call opens a screen-level component that reuses them and fills the fields of one kind of
 * activity or fragment. The root is created through Builder, which requires an AppModule and
 * supplies default instances for the other modules; its constructor then wires every root provider
 * in initialize(). Each screen component is an inner class, so its own initialize() can pass the
 * root's provider fields into its module factories alongside providers of its own. Every provider
 * field is wrapped with Dagger's DoubleCheck, so each object is created lazily on first request
 * and then reused for the lifetime of the component that owns that provider. A screen component's
 * inject() hands the target object to a MembersInjector built from those providers.
 */
package com.fenlanix.media.videoplatform.ui.common.di;

import android.content.Context;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;
import com.fenlanix.media.videoplatform.ui.common.view.MissingCreditCheckerManager;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity_MembersInjector;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListFragment;
import com.fenlanix.media.videoplatform.ui.contentlist.ContentListFragment_MembersInjector;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment_MembersInjector;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di.RewardDialogFragmentUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di.RewardDialogFragmentUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule_ProvideAdModelFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule_ProvideAdsHandlerFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule_ProvideContentListAdsManagerFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListActivityUIModule_ProvideContentListViewReporterFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIComponent;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule_ProvideBlockActionManagerFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule_ProvideContentBlockListFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule_ProvideContentListManagerFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.di.ContentListFragmentUIModule_ProvideContentListViewModelFactory;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListAdsManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewManager;
import com.fenlanix.media.videoplatform.ui.contentlist.view.ContentListViewReporter;
import com.fenlanix.media.videoplatform.ui.contentlist.vm.ContentListViewModel;
import com.fenlanix.media.videoplatform.ui.credit.UserCreditFragment;
import com.fenlanix.media.videoplatform.ui.credit.UserCreditFragment_MembersInjector;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIComponent;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule_ProvideAdModelFactory;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule_ProvideUserCreditAdManagerFactory;
import com.fenlanix.media.videoplatform.ui.credit.di.UserCreditUIModule_ProvideVideoAdsHandlerFactory;
import com.fenlanix.media.videoplatform.ui.credit.view.UserCreditAdManager;
import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;
import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity_MembersInjector;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIComponent;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule_ProvideAdModelFactory;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule_ProvideGameActivityFactory;
import com.fenlanix.media.videoplatform.ui.gamedetails.di.GameUIModule_ProvideInterstitialAdsMediatorFactory;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;
import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment_MembersInjector;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIComponent;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule_ProvideContentViewHelperFactory;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule_ProvideGifMainManagerFactory;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule_ProvideGiphyMainViewModelFactory;
import com.fenlanix.media.videoplatform.ui.giphy.main.di.GifListUIModule_ProvideMissingCreditCheckerManagerFactory;
import com.fenlanix.media.videoplatform.ui.giphy.main.view.GiphyMainViewManager;
import com.fenlanix.media.videoplatform.ui.giphy.main.vm.GiphyMainViewModel;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity;
import com.fenlanix.media.videoplatform.ui.launcher.StartupActivity_MembersInjector;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIComponent;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule_ProvideBlockActionManagerFactory;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule_ProvideDeepLinkManagerFactory;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule_ProvideStartupActivityFactory;
import com.fenlanix.media.videoplatform.ui.launcher.di.LauncherUIModule_ProvideVideoListViewModelFactory;
import com.fenlanix.media.videoplatform.ui.launcher.vm.StartUpViewModel;
import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment;
import com.fenlanix.media.videoplatform.ui.newsview.list.NewsListFragment_MembersInjector;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIComponent;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIModule;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIModule_ProvideNewsListManagerFactory;
import com.fenlanix.media.videoplatform.ui.newsview.list.di.NewsListUIModule_ProvideNewsListViewModelFactory;
import com.fenlanix.media.videoplatform.ui.newsview.list.view.NewsListManager;
import com.fenlanix.media.videoplatform.ui.newsview.list.vm.NewsListViewModel;
import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.GenericVideoViewerActivity_MembersInjector;
import com.fenlanix.media.videoplatform.ui.videodetails.YouTubeViewerActivity;
import com.fenlanix.media.videoplatform.ui.videodetails.YouTubeViewerActivity_MembersInjector;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIComponent;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIModule;
import com.fenlanix.media.videoplatform.ui.videodetails.di.VideoViewUIModule_ProvideVideoViewModelFactory;
import com.fenlanix.media.videoplatform.ui.videodetails.vm.VideoViewModel;
import com.fenlanix.media.videoplatform.usecase.ads.AdConfig;
import com.fenlanix.media.videoplatform.usecase.ads.AdDecisionMaker;
import com.fenlanix.media.videoplatform.usecase.ads.interstitial.InterstitialAdsMediator;
import com.fenlanix.media.videoplatform.usecase.ads.video.VideoAdsHandler;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;
import com.fenlanix.media.videoplatform.usecase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheManager;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule;
import com.fenlanix.media.videoplatform.usecase.cache.CacheModule_ProvideCacheManagerFactory;
import com.fenlanix.media.videoplatform.usecase.common.CommonModule;
import com.fenlanix.media.videoplatform.usecase.common.CommonModule_ProvideAdDecisionMakerFactory;
import com.fenlanix.media.videoplatform.usecase.common.CommonModule_ProvideMemoryCheckerFactory;
import com.fenlanix.media.videoplatform.usecase.common.MemoryChecker;
import com.fenlanix.media.videoplatform.usecase.common.external.ExternalActionManager;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule_ProvideAppConfigManagerFactory;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListModule;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListModule_ProvideVideoPlayListRepositoryFactory;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListModule_ProvideYouTubeFactory;
import com.fenlanix.media.videoplatform.usecase.contentlist.ContentListRepository;
import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.ContentBlockList;
import com.fenlanix.media.videoplatform.usecase.credit.CreditModule;
import com.fenlanix.media.videoplatform.usecase.credit.CreditModule_ProvideUserCreditManagerFactory;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyImageRepository;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyModule;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyModule_ProvideGiphyImageCacheHandlerFactory;
import com.fenlanix.media.videoplatform.usecase.giphy.GiphyModule_ProvideGiphyImageManagerFactory;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListModule;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListModule_ProvideNewsListRepositoryFactory;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListModule_ProvideOkHttpClientFactory;
import com.fenlanix.media.videoplatform.usecase.newslist.NewsListRepository;
import com.google.api.services.youtube.YouTube;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root implementation of AppComponent. Its provider fields are assigned once in initialize() and
 * read both here and by the inner screen components. Because of that, an app-level object such as
 * the AppConfigManager is created at most once per root component, and every screen opened through
 * plus() receives that same instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context from the caller's AppModule; most other root providers depend on it,
   * directly or through another provider, so it is assigned first.
   */
  private Provider<Context> provideContextProvider;

  private Provider<FirebaseAnalyticsManager> provideFirebaseAnalyticsManagerProvider;

  private Provider<AppConfigManager> provideAppConfigManagerProvider;

  private Provider<AdDecisionMaker> provideAdDecisionMakerProvider;

  private Provider<YouTube> provideYouTubeProvider;

  private Provider<ContentListRepository> provideVideoPlayListRepositoryProvider;

  private Provider<MemoryChecker> provideMemoryCheckerProvider;

  private Provider<UserCreditRepository> provideUserCreditManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<NewsListRepository> provideNewsListRepositoryProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  /**
   * Declared without a type argument; its only consumer is the Giphy image manager factory in
   * initialize(), which receives it as one of its inputs.
   */
  private Provider provideGiphyImageCacheHandlerProvider;

  private Provider<GiphyImageRepository> provideGiphyImageManagerProvider;

  /**
   * The assert runs only when the JVM has assertions enabled; in practice builder is always the
   * non-null Builder passed by Builder.build(), the only caller of this private constructor.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for building the graph: call appModule(...) on the returned Builder, then build().
   * Calling build() without an AppModule fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it, so a provider must be assigned before any line that passes it on; moving, for example, the
   * AppConfigManager line above the analytics line would hand its factory a null provider.
   * Wrapping each factory with DoubleCheck makes get() build the object on the first call and
   * return the cached instance afterwards. Nothing is constructed during initialize() itself, only
   * the provider chain is wired.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideFirebaseAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(
                builder.analyticsModule, provideContextProvider));
    // Worked example of resolution: the first get() on this provider asks ConfigModule for an
    // AppConfigManager, which first pulls the FirebaseAnalyticsManager, which in turn pulls the
    // Context from AppModule. All three instances are then cached, so a later get() on any of them
    // does no further work.
    this.provideAppConfigManagerProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideAppConfigManagerFactory.create(
                builder.configModule, provideFirebaseAnalyticsManagerProvider));
    // The AdDecisionMaker needs only its module, so it can be placed anywhere in this sequence; it
    // is later shared by the block-action, content-list-ads and user-credit-ad managers of several
    // screens.
    this.provideAdDecisionMakerProvider =
        DoubleCheck.provider(CommonModule_ProvideAdDecisionMakerFactory.create(builder.commonModule));
    this.provideYouTubeProvider =
        DoubleCheck.provider(
            ContentListModule_ProvideYouTubeFactory.create(
                builder.contentListModule, provideContextProvider));
    // The content list repository combines the app configuration with the YouTube client created
    // just above, so both must already be assigned at this point.
    this.provideVideoPlayListRepositoryProvider =
        DoubleCheck.provider(
            ContentListModule_ProvideVideoPlayListRepositoryFactory.create(
                builder.contentListModule, provideAppConfigManagerProvider, provideYouTubeProvider));
    this.provideMemoryCheckerProvider =
        DoubleCheck.provider(
            CommonModule_ProvideMemoryCheckerFactory.create(builder.commonModule, provideContextProvider));
    // UserCreditRepository depends on Context and AppConfigManager; it is read by the content list
    // fragment, the user credit screen and the Giphy screen's credit checker.
    this.provideUserCreditManagerProvider =
        DoubleCheck.provider(
            CreditModule_ProvideUserCreditManagerFactory.create(
                builder.creditModule, provideContextProvider, provideAppConfigManagerProvider));
    // This OkHttpClient is consumed only by the news list repository on the next line; no other
    // root or screen provider reads it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NewsListModule_ProvideOkHttpClientFactory.create(
                builder.newsListModule, provideContextProvider));
    this.provideNewsListRepositoryProvider =
        DoubleCheck.provider(
            NewsListModule_ProvideNewsListRepositoryFactory.create(
                builder.newsListModule, provideOkHttpClientProvider));
    // The CacheManager is shared by the Giphy image cache handler below and by the Giphy screen's
    // main view manager.
    this.provideCacheManagerProvider =
        DoubleCheck.provider(
            CacheModule_ProvideCacheManagerFactory.create(
                builder.cacheModule, provideContextProvider));
    // Chain for Giphy images: CacheManager feeds the cache handler, and the handler plus the
    // analytics manager feed the image repository, so these three must stay in this order.
    this.provideGiphyImageCacheHandlerProvider =
        DoubleCheck.provider(
            GiphyModule_ProvideGiphyImageCacheHandlerFactory.create(
                builder.giphyModule, provideCacheManagerProvider));
    this.provideGiphyImageManagerProvider =
        DoubleCheck.provider(
            GiphyModule_ProvideGiphyImageManagerFactory.create(
                builder.giphyModule,
                provideGiphyImageCacheHandlerProvider,
                provideFirebaseAnalyticsManagerProvider));
  }

  /**
   * Each plus() call builds a new screen component, so objects scoped inside it are not shared
   * between calls: two calls with launcher modules yield two separate StartUpViewModel instances,
   * while both still receive the same root AppConfigManager.
   */
  @Override
  public LauncherUIComponent plus(LauncherUIModule launcherUIModule) {
    return new LauncherUIComponentImpl(launcherUIModule);
  }

  @Override
  public ContentListFragmentUIComponent plus(
      ContentListFragmentUIModule contentListFragmentUIModule) {
    return new ContentListFragmentUIComponentImpl(contentListFragmentUIModule);
  }

  @Override
  public ContentListActivityUIComponent plus(
      ContentListActivityUIModule contentListActivityUIModule) {
    return new ContentListActivityUIComponentImpl(contentListActivityUIModule);
  }

  @Override
  public NewsListUIComponent plus(NewsListUIModule newsListUIModule) {
    return new NewsListUIComponentImpl(newsListUIModule);
  }

  @Override
  public UserCreditUIComponent plus(UserCreditUIModule userCreditUIModule) {
    return new UserCreditUIComponentImpl(userCreditUIModule);
  }

  @Override
  public RewardDialogFragmentUIComponent plus(
      RewardDialogFragmentUIModule rewardDialogFragmentUIModule) {
    return new RewardDialogFragmentUIComponentImpl(rewardDialogFragmentUIModule);
  }

  @Override
  public VideoViewUIComponent plus(VideoViewUIModule videoViewUIModule) {
    return new VideoViewUIComponentImpl(videoViewUIModule);
  }

  @Override
  public GameUIComponent plus(GameUIModule gameUIModule) {
    return new GameUIComponentImpl(gameUIModule);
  }

  @Override
  public GifListUIComponent plus(GifListUIModule gifListUIModule) {
    return new GifListUIComponentImpl(gifListUIModule);
  }

  /**
   * Collects the modules the root needs. Only AppModule has a setter, so build() fills every other
   * module with a new default instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private CommonModule commonModule;

    private AnalyticsModule analyticsModule;

    private ConfigModule configModule;

    private ContentListModule contentListModule;

    private CreditModule creditModule;

    private NewsListModule newsListModule;

    private CacheModule cacheModule;

    private GiphyModule giphyModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null argument, so a missing
     * AppModule is reported here rather than later during resolution.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Validates and completes the module set, then hands this Builder to the private constructor,
     * which reads the module fields directly.
     */
    public AppComponent build() {
      // AppModule has no default because it is the source of the Context; without it the
      // IllegalStateException names the module's canonical class name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module is created with its no-argument constructor when unset; since this
      // Builder offers no setter for them, these branches are always taken.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (commonModule == null) {
        this.commonModule  = new CommonModule();
      }
      if (contentListModule == null) {
        this.contentListModule  = new ContentListModule();
      }
      if (creditModule == null) {
        this.creditModule  = new CreditModule();
      }
      if (newsListModule == null) {
        this.newsListModule  = new NewsListModule();
      }
      if (cacheModule == null) {
        this.cacheModule  = new CacheModule();
      }
      if (giphyModule == null) {
        this.giphyModule  = new GiphyModule();
      }

      return new DaggerAppComponent(this);
    }
  }

  /**
   * Screen component for StartupActivity. Its objects are scoped to this component instance and
   * are combined with the root's config, analytics and ad-decision providers.
   */
  private final class LauncherUIComponentImpl implements LauncherUIComponent {
    private final LauncherUIModule launcherUIModule;

    private Provider<StartupActivity> provideStartupActivityProvider;

    private Provider<StartUpViewModel> provideVideoListViewModelProvider;

    private Provider<ExternalActionManager> provideDeepLinkManagerProvider;

    private Provider<BlockActionManager> provideBlockActionManagerProvider;

    private MembersInjector<StartupActivity> startupActivityMembersInjector;

    private LauncherUIComponentImpl(LauncherUIModule launcherUIModuleParam) {
      this.launcherUIModule = Preconditions.checkNotNull(launcherUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The launcher module itself supplies the StartupActivity, and both the StartUpViewModel and
      // the ExternalActionManager below are built from that same cached activity instance.
      this.provideStartupActivityProvider =
          DoubleCheck.provider(LauncherUIModule_ProvideStartupActivityFactory.create(launcherUIModule));
      this.provideVideoListViewModelProvider =
          DoubleCheck.provider(
              LauncherUIModule_ProvideVideoListViewModelFactory.create(
                  launcherUIModule, provideStartupActivityProvider));
      this.provideDeepLinkManagerProvider =
          DoubleCheck.provider(
              LauncherUIModule_ProvideDeepLinkManagerFactory.create(
                  launcherUIModule, provideStartupActivityProvider));
      // The BlockActionManager is built from three root providers; because this provider belongs
      // to the launcher component, it is a separate instance from the ones the content list and
      // Giphy screens build from the same inputs.
      this.provideBlockActionManagerProvider =
          DoubleCheck.provider(
              LauncherUIModule_ProvideBlockActionManagerFactory.create(
                  launcherUIModule,
                  provideAppConfigManagerProvider,
                  provideFirebaseAnalyticsManagerProvider,
                  provideAdDecisionMakerProvider));
      // The injector receives providers rather than objects; values are pulled from them only when
      // inject() runs, so the view model, deep-link manager and block action manager are first
      // created at that moment.
      this.startupActivityMembersInjector =
          StartupActivity_MembersInjector.create(
              provideVideoListViewModelProvider,
              provideAppConfigManagerProvider,
              provideDeepLinkManagerProvider,
              provideBlockActionManagerProvider,
              provideFirebaseAnalyticsManagerProvider);
    }

    /**
     * Fills StartupActivity's injected members from the providers wired in initialize(); the
     * activity must exist before this call, and its module must be the one passed to plus().
     */
    @Override
    public void inject(StartupActivity startupActivity) {
      startupActivityMembersInjector.injectMembers(startupActivity);
    }
  }

  /**
   * Screen component for ContentListFragment. Its only injected member is the
   * ContentListViewManager, which pulls together the view model, the content block list and the
   * block action manager along with several root-level objects.
   */
  private final class ContentListFragmentUIComponentImpl implements ContentListFragmentUIComponent {
    private final ContentListFragmentUIModule contentListFragmentUIModule;

    private Provider<ContentListViewModel> provideContentListViewModelProvider;

    private Provider<ContentBlockList> provideContentBlockListProvider;

    private Provider<BlockActionManager> provideBlockActionManagerProvider;

    private Provider<ContentListViewManager> provideContentListManagerProvider;

    private MembersInjector<ContentListFragment> contentListFragmentMembersInjector;

    private ContentListFragmentUIComponentImpl(
        ContentListFragmentUIModule contentListFragmentUIModuleParam) {
      this.contentListFragmentUIModule = Preconditions.checkNotNull(contentListFragmentUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view model reads content through the root's ContentListRepository, so all content list
      // fragments opened under one root share the same repository while each component gets its
      // own view model.
      this.provideContentListViewModelProvider =
          DoubleCheck.provider(
              ContentListFragmentUIModule_ProvideContentListViewModelFactory.create(
                  contentListFragmentUIModule, provideVideoPlayListRepositoryProvider));
      this.provideContentBlockListProvider =
          DoubleCheck.provider(
              ContentListFragmentUIModule_ProvideContentBlockListFactory.create(
                  contentListFragmentUIModule, provideAppConfigManagerProvider));
      this.provideBlockActionManagerProvider =
          DoubleCheck.provider(
              ContentListFragmentUIModule_ProvideBlockActionManagerFactory.create(
                  contentListFragmentUIModule,
                  provideAppConfigManagerProvider,
                  provideFirebaseAnalyticsManagerProvider,
                  provideAdDecisionMakerProvider));
      // The view manager is the sink of this component's graph: it waits on its three scoped
      // inputs plus the root's config, memory checker and user credit repository, so all of them
      // are created the first time it is requested.
      this.provideContentListManagerProvider =
          DoubleCheck.provider(
              ContentListFragmentUIModule_ProvideContentListManagerFactory.create(
                  contentListFragmentUIModule,
                  provideContentListViewModelProvider,
                  provideContentBlockListProvider,
                  provideBlockActionManagerProvider,
                  provideAppConfigManagerProvider,
                  provideMemoryCheckerProvider,
                  provideUserCreditManagerProvider));
      // Only the manager provider is handed to the injector; the view model, block list and block
      // action manager reach the fragment only through the manager.
      this.contentListFragmentMembersInjector =
          ContentListFragment_MembersInjector.create(provideContentListManagerProvider);
    }

    /**
     * Injects the fragment passed as repoListFragment; its manager and everything the manager
     * depends on are resolved during this call.
     */
    @Override
    public void inject(ContentListFragment repoListFragment) {
      contentListFragmentMembersInjector.injectMembers(repoListFragment);
    }
  }

  /**
   * Screen component for ContentListActivity, centred on interstitial ads: an AdConfig from the
   * module drives the InterstitialAdsMediator, which feeds the ContentListAdsManager.
   */
  private final class ContentListActivityUIComponentImpl implements ContentListActivityUIComponent {
    private final ContentListActivityUIModule contentListActivityUIModule;

    private Provider<AdConfig> provideAdModelProvider;

    private Provider<InterstitialAdsMediator> provideAdsHandlerProvider;

    private Provider<ContentListAdsManager> provideContentListAdsManagerProvider;

    private Provider<ContentListViewReporter> provideContentListViewReporterProvider;

    private MembersInjector<ContentListActivity> contentListActivityMembersInjector;

    private ContentListActivityUIComponentImpl(
        ContentListActivityUIModule contentListActivityUIModuleParam) {
      this.contentListActivityUIModule =
          Preconditions.checkNotNull(contentListActivityUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // AdConfig comes from the module alone; it is cached per component, so the mediator built
      // below always sees the same configuration object.
      this.provideAdModelProvider =
          DoubleCheck.provider(
              ContentListActivityUIModule_ProvideAdModelFactory.create(contentListActivityUIModule));
      // The mediator combines that AdConfig with the root analytics manager; the ads manager below
      // is its only consumer in this component.
      this.provideAdsHandlerProvider =
          DoubleCheck.provider(
              ContentListActivityUIModule_ProvideAdsHandlerFactory.create(
                  contentListActivityUIModule,
                  provideAdModelProvider,
                  provideFirebaseAnalyticsManagerProvider));
      // The ads manager receives the mediator plus the root config, ad decision maker and
      // analytics manager, so ad timing decisions here use app-wide state while the mediator stays
      // per screen.
      this.provideContentListAdsManagerProvider =
          DoubleCheck.provider(
              ContentListActivityUIModule_ProvideContentListAdsManagerFactory.create(
                  contentListActivityUIModule,
                  provideAdsHandlerProvider,
                  provideAppConfigManagerProvider,
                  provideAdDecisionMakerProvider,
                  provideFirebaseAnalyticsManagerProvider));
      // The view reporter depends only on the root analytics manager and the module.
      this.provideContentListViewReporterProvider =
          DoubleCheck.provider(
              ContentListActivityUIModule_ProvideContentListViewReporterFactory.create(
                  contentListActivityUIModule, provideFirebaseAnalyticsManagerProvider));
      // The activity gets the ads manager and reporter from this component, and the analytics and
      // config managers straight from the root.
      this.contentListActivityMembersInjector =
          ContentListActivity_MembersInjector.create(
              provideContentListAdsManagerProvider,
              provideFirebaseAnalyticsManagerProvider,
              provideAppConfigManagerProvider,
              provideContentListViewReporterProvider);
    }

    @Override
    public void inject(ContentListActivity contentListActivity) {
      contentListActivityMembersInjector.injectMembers(contentListActivity);
    }
  }

  /**
   * Screen component for NewsListFragment: the view model reads from the root's
   * NewsListRepository, and the NewsListManager wraps that view model together with the app
   * configuration.
   */
  private final class NewsListUIComponentImpl implements NewsListUIComponent {
    private final NewsListUIModule newsListUIModule;

    private Provider<NewsListViewModel> provideNewsListViewModelProvider;

    private Provider<NewsListManager> provideNewsListManagerProvider;

    private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

    private NewsListUIComponentImpl(NewsListUIModule newsListUIModuleParam) {
      this.newsListUIModule = Preconditions.checkNotNull(newsListUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // NewsListRepository sits on the root OkHttpClient, so every news list screen shares the
      // same repository and client.
      this.provideNewsListViewModelProvider =
          DoubleCheck.provider(
              NewsListUIModule_ProvideNewsListViewModelFactory.create(
                  newsListUIModule, provideNewsListRepositoryProvider));
      this.provideNewsListManagerProvider =
          DoubleCheck.provider(
              NewsListUIModule_ProvideNewsListManagerFactory.create(
                  newsListUIModule, provideNewsListViewModelProvider, provideAppConfigManagerProvider));
      // As with the content list, the fragment receives only the manager provider; the view model
      // reaches it only through the manager.
      this.newsListFragmentMembersInjector =
          NewsListFragment_MembersInjector.create(provideNewsListManagerProvider);
    }

    @Override
    public void inject(NewsListFragment newsListFragment) {
      newsListFragmentMembersInjector.injectMembers(newsListFragment);
    }
  }

  /**
   * Screen component for UserCreditFragment, built around a rewarded-video style flow: AdConfig
   * feeds a VideoAdsHandler, which the UserCreditAdManager combines with the user credit
   * repository.
   */
  private final class UserCreditUIComponentImpl implements UserCreditUIComponent {
    private final UserCreditUIModule userCreditUIModule;

    private Provider<AdConfig> provideAdModelProvider;

    private Provider<VideoAdsHandler> provideVideoAdsHandlerProvider;

    private Provider<UserCreditAdManager> provideUserCreditAdManagerProvider;

    private MembersInjector<UserCreditFragment> userCreditFragmentMembersInjector;

    private UserCreditUIComponentImpl(UserCreditUIModule userCreditUIModuleParam) {
      this.userCreditUIModule = Preconditions.checkNotNull(userCreditUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideAdModelProvider =
          DoubleCheck.provider(UserCreditUIModule_ProvideAdModelFactory.create(userCreditUIModule));
      // VideoAdsHandler takes the AdConfig created just above, so both are scoped to this
      // component and a new plus() call gets new ones.
      this.provideVideoAdsHandlerProvider =
          DoubleCheck.provider(
              UserCreditUIModule_ProvideVideoAdsHandlerFactory.create(
                  userCreditUIModule, provideAdModelProvider));
      // The ad manager mixes per-screen objects (the video ads handler) with root objects (user
      // credit repository, ad decision maker, analytics), so credit state stays shared across
      // screens while ad playback state does not.
      this.provideUserCreditAdManagerProvider =
          DoubleCheck.provider(
              UserCreditUIModule_ProvideUserCreditAdManagerFactory.create(
                  userCreditUIModule,
                  provideVideoAdsHandlerProvider,
                  provideUserCreditManagerProvider,
                  provideAdDecisionMakerProvider,
                  provideFirebaseAnalyticsManagerProvider));
      this.userCreditFragmentMembersInjector =
          UserCreditFragment_MembersInjector.create(provideUserCreditAdManagerProvider);
    }

    @Override
    public void inject(UserCreditFragment userCreditFragment) {
      userCreditFragmentMembersInjector.injectMembers(userCreditFragment);
    }
  }

  /**
   * Screen component for RewardDialogFragment. It defines no providers of its own; the dialog
   * receives only the root analytics manager.
   */
  private final class RewardDialogFragmentUIComponentImpl
      implements RewardDialogFragmentUIComponent {
    private final RewardDialogFragmentUIModule rewardDialogFragmentUIModule;

    private MembersInjector<RewardDialogFragment> rewardDialogFragmentMembersInjector;

    private RewardDialogFragmentUIComponentImpl(
        RewardDialogFragmentUIModule rewardDialogFragmentUIModuleParam) {
      this.rewardDialogFragmentUIModule = Preconditions.checkNotNull(rewardDialogFragmentUIModuleParam);
      initialize();
    }

    private void initialize() {
      // The analytics provider is the root's cached one, so the dialog logs through the same
      // FirebaseAnalyticsManager as every other screen.
      this.rewardDialogFragmentMembersInjector =
          RewardDialogFragment_MembersInjector.create(provideFirebaseAnalyticsManagerProvider);
    }

    @Override
    public void inject(RewardDialogFragment rewardDialogFragment) {
      rewardDialogFragmentMembersInjector.injectMembers(rewardDialogFragment);
    }
  }

  /**
   * Screen component serving two activity types: the YouTube viewer and the generic video viewer.
   * Each has its own injector, and only the generic viewer uses the VideoViewModel.
   */
  private final class VideoViewUIComponentImpl implements VideoViewUIComponent {
    private final VideoViewUIModule videoViewUIModule;

    private MembersInjector<YouTubeViewerActivity> youTubeViewerActivityMembersInjector;

    private Provider<VideoViewModel> provideVideoViewModelProvider;

    private MembersInjector<GenericVideoViewerActivity> genericVideoViewerActivityMembersInjector;

    private VideoViewUIComponentImpl(VideoViewUIModule videoViewUIModuleParam) {
      this.videoViewUIModule = Preconditions.checkNotNull(videoViewUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The YouTube viewer is injected with the root analytics manager alone, so this injector has
      // no dependency on the view model provider assigned next.
      this.youTubeViewerActivityMembersInjector =
          YouTubeViewerActivity_MembersInjector.create(provideFirebaseAnalyticsManagerProvider);
      // The view model is cached per component; if both activities were injected through one
      // component instance, they would share it only through the generic viewer's injector, since
      // the YouTube injector never reads it.
      this.provideVideoViewModelProvider =
          DoubleCheck.provider(VideoViewUIModule_ProvideVideoViewModelFactory.create(videoViewUIModule));
      this.genericVideoViewerActivityMembersInjector =
          GenericVideoViewerActivity_MembersInjector.create(
              provideVideoViewModelProvider, provideFirebaseAnalyticsManagerProvider);
    }

    /**
     * Overload chosen at compile time by argument type; fills a YouTubeViewerActivity.
     */
    @Override
    public void inject(YouTubeViewerActivity youTubeviewerActivity) {
      youTubeViewerActivityMembersInjector.injectMembers(youTubeviewerActivity);
    }

    /**
     * Overload for GenericVideoViewerActivity; resolves the VideoViewModel on first use.
     */
    @Override
    public void inject(GenericVideoViewerActivity genericVideoViewerActivity) {
      genericVideoViewerActivityMembersInjector.injectMembers(genericVideoViewerActivity);
    }
  }

  /**
   * Screen component for GameActivity: the module supplies the activity and an AdConfig, which
   * together with analytics build an InterstitialAdsMediator.
   */
  private final class GameUIComponentImpl implements GameUIComponent {
    private final GameUIModule gameUIModule;

    private Provider<AdConfig> provideAdModelProvider;

    private Provider<GameActivity> provideGameActivityProvider;

    private Provider<InterstitialAdsMediator> provideInterstitialAdsMediatorProvider;

    private MembersInjector<GameActivity> gameActivityMembersInjector;

    private GameUIComponentImpl(GameUIModule gameUIModuleParam) {
      this.gameUIModule = Preconditions.checkNotNull(gameUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideAdModelProvider =
          DoubleCheck.provider(GameUIModule_ProvideAdModelFactory.create(gameUIModule));
      // The activity instance comes from the module, and the mediator below holds onto it, so the
      // mediator is tied to the activity that opened this component.
      this.provideGameActivityProvider =
          DoubleCheck.provider(GameUIModule_ProvideGameActivityFactory.create(gameUIModule));
      // Because provideAdModelProvider is cached, the mediator and the activity's injected
      // AdConfig are the same object within one component.
      this.provideInterstitialAdsMediatorProvider =
          DoubleCheck.provider(
              GameUIModule_ProvideInterstitialAdsMediatorFactory.create(
                  gameUIModule,
                  provideGameActivityProvider,
                  provideAdModelProvider,
                  provideFirebaseAnalyticsManagerProvider));
      // Injects the AdConfig, the mediator, and the root config and analytics managers; all are
      // pulled only when inject() is called.
      this.gameActivityMembersInjector =
          GameActivity_MembersInjector.create(
              provideAdModelProvider,
              provideInterstitialAdsMediatorProvider,
              provideAppConfigManagerProvider,
              provideFirebaseAnalyticsManagerProvider);
    }

    @Override
    public void inject(GameActivity gameActivity) {
      gameActivityMembersInjector.injectMembers(gameActivity);
    }
  }

  /**
   * Screen component for GiphyMainFragment, linking the root image repository and cache with a
   * credit check and a BlockActionManager to build the fragment's view model and view manager.
   */
  private final class GifListUIComponentImpl implements GifListUIComponent {
    private final GifListUIModule gifListUIModule;

    private Provider<GiphyMainViewModel> provideGiphyMainViewModelProvider;

    private Provider<MissingCreditCheckerManager> provideMissingCreditCheckerManagerProvider;

    private Provider<BlockActionManager> provideContentViewHelperProvider;

    private Provider<GiphyMainViewManager> provideGifMainManagerProvider;

    private MembersInjector<GiphyMainFragment> giphyMainFragmentMembersInjector;

    private GifListUIComponentImpl(GifListUIModule gifListUIModuleParam) {
      this.gifListUIModule = Preconditions.checkNotNull(gifListUIModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view model reads images through the root GiphyImageRepository, which is backed by the
      // cache handler and CacheManager wired in the root initialize().
      this.provideGiphyMainViewModelProvider =
          DoubleCheck.provider(
              GifListUIModule_ProvideGiphyMainViewModelFactory.create(
                  gifListUIModule,
                  provideGiphyImageManagerProvider,
                  provideAppConfigManagerProvider));
      // The MissingCreditCheckerManager is built from the root user credit repository, so it sees
      // the same credit state as the user credit screen.
      this.provideMissingCreditCheckerManagerProvider =
          DoubleCheck.provider(
              GifListUIModule_ProvideMissingCreditCheckerManagerFactory.create(
                  gifListUIModule, provideUserCreditManagerProvider));
      // Despite the provider's name, this binds a BlockActionManager, built from the same three
      // root providers as the launcher and content list versions but scoped to this component.
      this.provideContentViewHelperProvider =
          DoubleCheck.provider(
              GifListUIModule_ProvideContentViewHelperFactory.create(
                  gifListUIModule,
                  provideAppConfigManagerProvider,
                  provideFirebaseAnalyticsManagerProvider,
                  provideAdDecisionMakerProvider));
      // The view manager combines the credit checker and BlockActionManager from this component
      // with the root config and CacheManager; it is created on first request, together with
      // whichever of these are not yet cached.
      this.provideGifMainManagerProvider =
          DoubleCheck.provider(
              GifListUIModule_ProvideGifMainManagerFactory.create(
                  gifListUIModule,
                  provideMissingCreditCheckerManagerProvider,
                  provideAppConfigManagerProvider,
                  provideContentViewHelperProvider,
                  provideCacheManagerProvider));
      // Unlike the content and news screens, this fragment receives both the view model and the
      // view manager directly, so the view model is injected independently of the manager.
      this.giphyMainFragmentMembersInjector =
          GiphyMainFragment_MembersInjector.create(
              provideGiphyMainViewModelProvider, provideGifMainManagerProvider);
    }

    @Override
    public void inject(GiphyMainFragment giphyMainFragment) {
      giphyMainFragmentMembersInjector.injectMembers(giphyMainFragment);
    }
  }
}
