/*
 * Dagger Factory that returns GameUIModule.provideGameActivity on each get and rejects a null
 * result through Preconditions.checkNotNull.
 */
package com.fenlanix.media.videoplatform.ui.gamedetails.di;

import com.fenlanix.media.videoplatform.ui.gamedetails.GameActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameUIModule_ProvideGameActivityFactory implements Factory<GameActivity> {
  private final GameUIModule module;

  public GameUIModule_ProvideGameActivityFactory(GameUIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameActivity get() {
    // Returns the activity the module was built with, so a module constructed with null fails here
    // rather than at construction.
    return Preconditions.checkNotNull(
        module.provideGameActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameActivity> create(GameUIModule module) {
    return new GameUIModule_ProvideGameActivityFactory(module);
  }
}
