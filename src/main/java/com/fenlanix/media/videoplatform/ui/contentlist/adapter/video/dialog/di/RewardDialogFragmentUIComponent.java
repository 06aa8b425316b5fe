package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di;

import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment;

import dagger.Subcomponent;

/**
 * Injects the reward dialog. Its bindings all come from the parent component.
 */
@Subcomponent(modules = {RewardDialogFragmentUIModule.class})
public interface RewardDialogFragmentUIComponent {

    void inject(RewardDialogFragment rewardDialogFragment);
}
