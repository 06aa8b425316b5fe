package com.fenlanix.media.videoplatform.usecase.config;

import android.app.Activity;

public interface AppConfigManager {
    /**
     * The listener hears onSuccess once the fetched values are active, and onFailure otherwise.
     */
    void fetchConfig(Activity hostActivity, ConfigFetchedListener configFetchedListener);

    AppConfigModel appConfigModel();
}
