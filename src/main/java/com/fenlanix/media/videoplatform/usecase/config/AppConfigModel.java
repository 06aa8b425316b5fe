/*
 * Value holder for app settings read from remote config: ad switches and limits, game options,
 * credit rules, a search query and promo text. Setters are package-private, so in the shown code
 * only AppConfigManagerImpl fills it, refilling the same instance on each appConfigModel call.
 * Getters are public and carry the field name without a get prefix. Fields keep Java defaults
 * (false, 0, null) until set.
 */
package com.fenlanix.media.videoplatform.usecase.config;

import com.fenlanix.media.videoplatform.usecase.contentlist.contentblock.Game;

import java.util.List;

public class AppConfigModel {
    private boolean enableAds;
    private boolean enableNavigationalAds;
    private boolean enableBannerAds;
    private boolean enableGames;
    private boolean frequentAdEnabled;
    private boolean retryLoadingVideoAds;
    private boolean shuffleContent;
    private boolean enableVideoAdsInSupport;
    private boolean enableVideoAdsInSupportV2;
    private boolean showRateAppInSupport;
    /**
     * Filled from a remote long through an int cast.
     */
    private int displayFullScreenAdPerSecs;
    private int maxRetryLoadingVideoAds;
    private int maxItemsForEmbedVideoAds;
    private int maxItemsForEmbedGame;
    /**
     * Kept as a long, unlike the other numeric settings.
     */
    private long creditExpiryTime;
    private int minRequiredCredit;
    /**
     * Whatever Converters.GamesConverter returned for GAMES_LIST; null until the model is filled.
     */
    private List<Game> gamesList;
    private String gifSearchQuery;
    private String promoMessage;
    private String promoAppPackage;

    /**
     * Filled from FREQUENT_AD_ENABLED_V2, not from an unsuffixed key.
     */
    public boolean frequentAdEnabled() {
        return frequentAdEnabled;
    }

    /**
     * Package-private like every setter here, so code outside the config package can only read
     * these values.
     */
    void setFrequentAdEnabled(boolean frequentAdEnabled) {
        this.frequentAdEnabled = frequentAdEnabled;
    }

    public boolean enableNavigationalAds() {
        return enableNavigationalAds;
    }

    void setEnableNavigationalAds(boolean enableNavigationalAds) {
        this.enableNavigationalAds = enableNavigationalAds;
    }

    void setRetryLoadingVideoAds(boolean retryLoadingVideoAds) {
        this.retryLoadingVideoAds = retryLoadingVideoAds;
    }

    void setShuffleContent(boolean shuffleContent) {
        this.shuffleContent = shuffleContent;
    }

    void setEnableVideoAdsInSupport(boolean enableVideoAdsInSupport) {
        this.enableVideoAdsInSupport = enableVideoAdsInSupport;
    }

    void setEnableVideoAdsInSupportV2(boolean enableVideoAdsInSupportV2) {
        this.enableVideoAdsInSupportV2 = enableVideoAdsInSupportV2;
    }

    void setShowRateAppInSupport(boolean showRateAppInSupport) {
        this.showRateAppInSupport = showRateAppInSupport;
    }

    void setDisplayFullScreenAdPerSecs(int displayFullScreenAdPerSecs) {
        this.displayFullScreenAdPerSecs = displayFullScreenAdPerSecs;
    }

    void setMaxRetryLoadingVideoAds(int maxRetryLoadingVideoAds) {
        this.maxRetryLoadingVideoAds = maxRetryLoadingVideoAds;
    }

    void setMaxItemsForEmbedVideoAds(int maxItemsForEmbedVideoAds) {
        this.maxItemsForEmbedVideoAds = maxItemsForEmbedVideoAds;
    }

    void setMaxItemsForEmbedGame(int maxItemsForEmbedGame) {
        this.maxItemsForEmbedGame = maxItemsForEmbedGame;
    }

    void setEnableGames(boolean enableGames) {
        this.enableGames = enableGames;
    }

    void setEnableAds(boolean enableAds) {
        this.enableAds = enableAds;
    }

    void setEnableBannerAds(boolean enableBannerAds) {
        this.enableBannerAds = enableBannerAds;
    }

    void setCreditExpiryTime(long creditExpiryTime) {
        this.creditExpiryTime = creditExpiryTime;
    }

    void setMinRequiredCredit(int minRequiredCredit) {
        this.minRequiredCredit = minRequiredCredit;
    }

    /**
     * Stores the list reference without copying it.
     */
    void setGamesList(List<Game> gamesList) {
        this.gamesList = gamesList;
    }

    void setGifSearchQuery(String gifSearchQuery) {
        this.gifSearchQuery = gifSearchQuery;
    }

    void setPromoMessage(String promoMessage) {
        this.promoMessage = promoMessage;
    }

    void setPromoAppPackage(String promoAppPackage) {
        this.promoAppPackage = promoAppPackage;
    }

    public boolean shuffleContent() {
        return shuffleContent;
    }

    public boolean showRateAppInSupport() {
        return showRateAppInSupport;
    }

    public boolean enableGames() {
        return enableGames;
    }

    public boolean enableAds() {
        return enableAds;
    }

    public boolean enableBannerAds() {
        return enableBannerAds;
    }

    public int displayFullScreenAdPerSecs() {
        return displayFullScreenAdPerSecs;
    }

    public int maxItemsForEmbedVideoAds() {
        return maxItemsForEmbedVideoAds;
    }

    /**
     * Raw CREDIT_EXPIRY_TIME value; no unit is applied in this class.
     */
    public long creditExpiryTime() {
        return creditExpiryTime;
    }

    public int minRequiredCredit() {
        return minRequiredCredit;
    }

    public int maxItemsForEmbedGame() {
        return maxItemsForEmbedGame;
    }

    public String promoMessage() {
        return promoMessage;
    }

    public String promoAppPackage() {
        return promoAppPackage;
    }

    /**
     * Returns the stored reference itself, so a change made through it is seen by every holder of
     * this model.
     */
    public List<Game> gamesList() {
        return gamesList;
    }
}
