/*
 * Shares one video to Messenger through BlockActionManager when the reward dialog reports success.
 * Unlike the other callbacks, it has a public constructor and no Type.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback;

import android.content.Context;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;

import java.io.Serializable;

public class RewardDialogMessengerCallback implements RewardDialogCallback, Serializable {
	/**
	 * Transient, so Java serialization writes only videoID and videoTitle.
	 */
	private transient Context context;
	private transient BlockActionManager blockActionManager;

	private String videoID;
	private String videoTitle;

	public RewardDialogMessengerCallback(Context context,
										 BlockActionManager blockActionManager,
										 String videoID,
										 String videoTitle) {
		this.context = context;
		this.blockActionManager = blockActionManager;
		this.videoID = videoID;
		this.videoTitle = videoTitle;
	}

	@Override
	public void onSuccess() {
		this.blockActionManager.shareVideoInMessenger(context, videoID, videoTitle);
	}
}
