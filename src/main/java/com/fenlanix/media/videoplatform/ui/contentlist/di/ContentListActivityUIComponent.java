package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.ContentListActivity;

import dagger.Subcomponent;

/**
 * Injects the main screen. Bindings not in ContentListActivityUIModule come from the parent component.
 */
@Subcomponent(modules = {ContentListActivityUIModule.class})
public interface ContentListActivityUIComponent {

    void inject(ContentListActivity contentListActivity);
}
