/*
 * Callbacks for a pager page that becomes, or stops being, the selected page.
 */
package com.fenlanix.media.videoplatform.ui.common.lifecycle;

public interface FragmentPagerLifecycle {

    void onFragmentSelected();
    void onFragmentDeselected();

}
