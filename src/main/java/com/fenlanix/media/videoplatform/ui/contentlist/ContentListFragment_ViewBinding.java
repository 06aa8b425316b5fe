/*
 * Fills ContentListFragment's recycler and swipe-refresh fields from the fragment's view tree and
 * clears them again on unbind.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.media.videoplatform.R;

public class ContentListFragment_ViewBinding implements Unbinder {
  private ContentListFragment target;

  @UiThread
  public ContentListFragment_ViewBinding(ContentListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the ID is absent from source or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind reach the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
