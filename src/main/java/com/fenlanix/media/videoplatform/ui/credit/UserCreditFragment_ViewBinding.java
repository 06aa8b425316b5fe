/*
 * Looks up the fragment's three views by id in the inflated layout and stores them in its fields,
 * and unbind clears them again. ButterKnife.bind in onCreateView returns this object as the
 * fragment's Unbinder.
 */
package com.fenlanix.media.videoplatform.ui.credit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.media.videoplatform.R;

public class UserCreditFragment_ViewBinding implements Unbinder {
  private UserCreditFragment target;

  public UserCreditFragment_ViewBinding(UserCreditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in the message.
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.currentCredit, "field 'currentScore'", TextView.class);
    target.creditExpirationTime = Utils.findRequiredViewAsType(source, R.id.creditExpirationTime, "field 'creditExpirationTime'", TextView.class);
    target.showVideoAd = Utils.findRequiredViewAsType(source, R.id.showVideoAd, "field 'showVideoAd'", Button.class);
  }

  @Override
  public void unbind() {
    UserCreditFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentScore = null;
    target.creditExpirationTime = null;
    target.showVideoAd = null;
  }
}
