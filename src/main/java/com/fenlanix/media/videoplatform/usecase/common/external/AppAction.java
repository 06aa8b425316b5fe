/*
 * Push-payload type strings, matched case-insensitively by ExternalActionManager, plus the typed
 * Type enum.
 */
package com.fenlanix.media.videoplatform.usecase.common.external;

public class AppAction {

    public static final String PLAY_VIDEO = "playVideo";

    public static final String PLAY_GAME = "playGame";

    public static final String RATE_APP = "rateApp";

    public enum Type {
        VIDEO,
        GAME,
        RATE_APP
    }
}
