/*
 * Callback that fetchConfig uses to report whether the fetched remote values took effect.
 */
package com.fenlanix.media.videoplatform.usecase.config;

public interface ConfigFetchedListener {
    void onSuccess();

    void onFailure();
}
