/*
 * Fills ContentListActivity's view pager and bottom navigation fields from a view tree, and unbind
 * sets them back to null. The one-argument constructor searches the window's decor view, so both
 * views must already be in the content view when it runs.
 */
package com.fenlanix.media.videoplatform.ui.contentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.media.videoplatform.R;

public class ContentListActivity_ViewBinding implements Unbinder {
  private ContentListActivity target;

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentListActivity_ViewBinding(ContentListActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has another type; the string names the field in that
    // error message.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_bottom, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentListActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
    target.bottomNavigationView = null;
  }
}
