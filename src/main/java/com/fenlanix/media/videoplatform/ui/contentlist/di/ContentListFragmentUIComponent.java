/*
 * Declares injection of dependencies into a ContentListFragment through its single inject method.
 */
package com.fenlanix.media.videoplatform.ui.contentlist.di;

import com.fenlanix.media.videoplatform.ui.contentlist.ContentListFragment;

public interface ContentListFragmentUIComponent {
    void inject(ContentListFragment contentListFragment);
}
