/*
 * Decides whether an operation must stop for the reward dialog. showCreditFlowIfRequired checks
 * the credit requirement and, when it is not met, opens RewardDialogFragment through the shared
 * DialogManager. It returns true only when that dialog was shown.
 */
package com.fenlanix.media.videoplatform.ui.common.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenlanix.media.videoplatform.ui.common.dialog.DialogManager;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.RewardDialogFragment;
import com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback.RewardDialogCallback;
import com.fenlanix.media.videoplatform.usecase.credit.UserCreditRepository;

public class MissingCreditCheckerManager {

    private UserCreditRepository userCreditRepository;

    public MissingCreditCheckerManager(UserCreditRepository userCreditRepository) {
        this.userCreditRepository = userCreditRepository;
    }

    // TODO display <Not enough credit> dialog and navigation flow
    public boolean showCreditFlowIfRequired(final Context context, RewardDialogCallback rewardDialogCallback, int defaultCreditValue) {
        boolean dialogPopupRequired = false;
        // The dialog is shown before the method returns, so a true result means the popup is
        // already on screen.
        if(!minCreditMetForCurrentOperation(defaultCreditValue)) {
            dialogPopupRequired = true;
            showMissingCreditDialog(context, rewardDialogCallback, defaultCreditValue);
        }
        return dialogPopupRequired;
    }

    // check if current user meets the minimum 'credit' requirement
    private boolean minCreditMetForCurrentOperation(int defaultValue) {
        return true; // TODO unlock by credit based requirements
    }

    private void showMissingCreditDialog(final Context context, RewardDialogCallback rewardDialogCallback, int defaultCreditValue) {
        // The callback and default credit value are handed to the dialog's factory, so the
        // dialog's result reaches the caller through that callback, not through this method.
        RewardDialogFragment rewardDialogFragment = RewardDialogFragment.newInstance(rewardDialogCallback, defaultCreditValue);
        DialogManager dialogManager = DialogManager.getInstance();
        // The context must be a FragmentActivity; any other Context type throws ClassCastException
        // at this cast.
        dialogManager.show((FragmentActivity) context, rewardDialogFragment);
    }
}
