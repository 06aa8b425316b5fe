package com.fenlanix.media.videoplatform.ui.gamedetails.di;

import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;

import dagger.Subcomponent;

/**
 * Injects the game screen. Bindings not in GameUIModule come from the parent component.
 */
@Subcomponent(modules = {GameUIModule.class})
public interface GameUIComponent {

    void inject(GameActivity gameActivity);
}
