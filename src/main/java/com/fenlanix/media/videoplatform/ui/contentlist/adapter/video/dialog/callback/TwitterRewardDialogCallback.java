/*
 * Carries the data for a Twitter share of either a video or a GIF image through the reward
 * dialog's arguments, and performs that share when onSuccess fires. The nested builder gathers the
 * context, BlockActionManager, ids and type, and build hands them to the private constructor. The
 * chosen type decides which BlockActionManager call runs.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback;

import android.content.Context;

import com.fenlanix.media.videoplatform.ui.common.actions.BlockActionManager;

import java.io.Serializable;

public class TwitterRewardDialogCallback implements RewardDialogCallback, Serializable {
	/**
	 * Transient, so Java serialization of the callback skips these two fields and writes only the
	 * strings and the type.
	 */
	private transient Context context;
	private transient BlockActionManager blockActionManager;

	private String videoID;
	private String videoTitle;
	private String giphyImageURL;
	private Type type;

	private TwitterRewardDialogCallback(Context context,
										BlockActionManager blockActionManager,
										String videoID,
										String videoTitle,
										String giphyImageURL,
										Type type) {
		this.context = context;
		this.blockActionManager = blockActionManager;

		this.videoID = videoID;
		this.videoTitle = videoTitle;
		this.giphyImageURL = giphyImageURL;
		this.type = type;
	}

	@Override
	public void onSuccess() {
		// type must be set, since switching on a null enum throws NullPointerException. VIDEO uses
		// videoID and videoTitle; GIF uses only giphyImageURL.
		switch (type) {
			case VIDEO:
				blockActionManager.shareVideoInTwitter(context, videoID, videoTitle);
				break;
			case GIF:
				blockActionManager.shareImageInTwitter(context, giphyImageURL);
				break;
		}
	}

	public static class TwitterRewardDialogCallbackBuilder {
		protected transient Context context;
		protected transient BlockActionManager blockActionManager;

		protected String videoID;
		protected String videoTitle;
		protected String giphyImageURL;
		protected Type type;

		/**
		 * Only the context is taken up front. Every other field stays null unless its setter is
		 * called.
		 */
		public TwitterRewardDialogCallbackBuilder(Context context) {
			this.context = context;
		}

		public TwitterRewardDialogCallbackBuilder blockActionManager(BlockActionManager blockActionManager) {
			this.blockActionManager = blockActionManager;
			return this;
		}

		public TwitterRewardDialogCallbackBuilder videoID(String videoID) {
			this.videoID = videoID;
			return this;
		}

		public TwitterRewardDialogCallbackBuilder videoTitle(String videoTitle) {
			this.videoTitle = videoTitle;
			return this;
		}

		public TwitterRewardDialogCallbackBuilder giphyImageURL(String giphyImageURL) {
			this.giphyImageURL = giphyImageURL;
			return this;
		}

		public TwitterRewardDialogCallbackBuilder type(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * Copies the current field values with no checks, so the same builder can produce further
		 * callbacks.
		 */
		public TwitterRewardDialogCallback build() {
			return new TwitterRewardDialogCallback(context, blockActionManager, videoID, videoTitle, giphyImageURL, type);
		}
	}
}
