package com.fenlanix.media.videoplatform.ui.videodetails.vm;

import com.fenlanix.media.videoplatform.ui.common.vm.CommonViewModel;

/**
 * Video viewer view model; the viewer only uses the connectivity check it inherits.
 */
public class VideoViewModel extends CommonViewModel {
}
