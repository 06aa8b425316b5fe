/*
 * Serializable single-method reward callback; Type selects video or GIF content.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.adapter.video.dialog.callback;

import java.io.Serializable;

public interface RewardDialogCallback extends Serializable {
	enum Type {
		VIDEO,
		GIF
	}

	void onSuccess();
}
