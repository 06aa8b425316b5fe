/*
 * Holds the reward dialog fragment passed in at construction; the class has no provider methods,
 * so the reference is only stored.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.di;

import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment;

public class RewardDialogFragmentUIModule {

    private RewardDialogFragment rewardDialogFragment;

    public RewardDialogFragmentUIModule(RewardDialogFragment rewardDialogFragment) {
        this.rewardDialogFragment = rewardDialogFragment;
    }

}
