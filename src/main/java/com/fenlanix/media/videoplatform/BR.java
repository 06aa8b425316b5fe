/*
 * Integer IDs of bindable variables, matching DataBinderMapper's name table.
 */
package com.fenlanix.media.videoplatform;

public class BR {
        public static final int _all = 0;
        public static final int newsDetails = 1;
}
