/*
 * Dagger subcomponent that installs GifListUIModule and injects the objects it provides into a
 * GiphyMainFragment.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main.di;

import com.fenlanix.media.videoplatform.ui.giphy.main.GiphyMainFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {GifListUIModule.class})
public interface GifListUIComponent {

     void inject(GiphyMainFragment giphyMainFragment);
}
