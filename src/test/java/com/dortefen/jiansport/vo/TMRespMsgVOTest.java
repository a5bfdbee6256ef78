/*
 * Checks that TMRespMsgVO.fromJson turns the backend's success, message and object fields into a
 * typed response, with object parsed as the class passed in. It also checks that a body that is
 * not JSON at all gives null.
 */
package com.dortefen.jiansport.vo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The backend envelope that every request of the app is read through. */
@RunWith(RobolectricTestRunner.class)
public class TMRespMsgVOTest {

    @Test
    public void successEnvelopeCarriesItsObjectAsTheRequestsClass() {
        TMRespMsgVO<TMUserVo> vo = TMRespMsgVO.fromJson(
                "{\"success\":1,\"message\":\"\",\"object\":{\"userId\":\"7\",\"nickName\":\"小林\"}}", TMUserVo.class);
        assertEquals(1, vo.getSuccess());
        assertEquals("7", vo.getObject().getUserId());
        assertEquals("小林", vo.getObject().getNickName());
    }

    @Test
    public void failureEnvelopeKeepsItsMessageAndNoObject() {
        TMRespMsgVO<TMUserVo> vo = TMRespMsgVO.fromJson(
                "{\"success\":0,\"message\":\"验证码错误\",\"object\":null}", TMUserVo.class);
        // success is 0 here and 1 in the case above, so a caller can tell the two envelopes apart
        // by that number alone.
        assertEquals(0, vo.getSuccess());
        assertEquals("验证码错误", vo.getMessage());
        assertNull(vo.getObject());
        // An HTML error page must give null rather than throw, or this test fails.
        assertNull(TMRespMsgVO.fromJson("<html>502</html>", TMUserVo.class));
    }
}
