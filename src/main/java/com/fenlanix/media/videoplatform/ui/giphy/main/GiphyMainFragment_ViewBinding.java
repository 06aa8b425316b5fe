/*
 * ButterKnife binding that finds the fragment's five views in the inflated layout and assigns them
 * to its fields, then clears them on unbind. The constructor throws if any required id is missing
 * or has the wrong type. unbind may be called only once because it clears its own target first.
 */
package com.fenlanix.media.videoplatform.ui.giphy.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.media.videoplatform.R;

public class GiphyMainFragment_ViewBinding implements Unbinder {
  private GiphyMainFragment target;

  @UiThread
  public GiphyMainFragment_ViewBinding(GiphyMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view is not of the given class.
    target.mainGifImageView = Utils.findRequiredViewAsType(source, R.id.mainGifImage, "field 'mainGifImageView'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gif_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.whatsAppShareImageView = Utils.findRequiredViewAsType(source, R.id.gif_whatsapp_share_image, "field 'whatsAppShareImageView'", ImageView.class);
    target.twitterShareImageView = Utils.findRequiredViewAsType(source, R.id.gif_twitter_block_share_image, "field 'twitterShareImageView'", ImageView.class);
    target.facebookShareImageView = Utils.findRequiredViewAsType(source, R.id.gif_fb_block_share_image, "field 'facebookShareImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiphyMainFragment target = this.target;
    // A second unbind throws, so the fragment's onDestroy must call it at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the binding no longer holds the fragment once its fields
    // are nulled.
    this.target = null;

    target.mainGifImageView = null;
    target.swipeRefreshLayout = null;
    target.whatsAppShareImageView = null;
    target.twitterShareImageView = null;
    target.facebookShareImageView = null;
  }
}
