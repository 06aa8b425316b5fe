package com.fenlanix.media.videoplatform.usecase.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommonUtilTest {

    @Test
    public void ellipsisKeepsTextWithinLength() {
        assertEquals("Hello...", CommonUtil.StringUtil.ellipsis("Hello world", 8));
        assertEquals("Hello world", CommonUtil.StringUtil.ellipsis("Hello world", 11));
        assertEquals("Hi", CommonUtil.StringUtil.ellipsis("Hi", 3));
    }
}
