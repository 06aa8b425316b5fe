/*
 * Holds one external action: its type and, for VIDEO and GAME, the content id, plus extra params
 * that are set for games (forceScaling). The one-argument constructor, used for RATE_APP, leaves
 * id and params null.
 */
package com.fenlanix.media.videoplatform.usecase.common.external;

import java.util.Map;

public class AppActionData {
    private AppAction.Type type;
    private String contentID;
    private Map<String, Object> extendedParams;

    public AppActionData(AppAction.Type type) {
        this.type = type;
    }

    public AppActionData(AppAction.Type type, String contentID, Map<String, Object> extendedParams) {
        this.type = type;
        this.contentID = contentID;
        this.extendedParams = extendedParams;
    }

    public AppAction.Type getType() {
        return type;
    }

    public String getContentID() {
        return contentID;
    }

    public Map<String, Object> getExtendedParams() {
        return extendedParams;
    }
}
