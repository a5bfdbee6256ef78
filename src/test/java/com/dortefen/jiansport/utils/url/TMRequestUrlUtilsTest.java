/*
 * Robolectric tests of the request layer: one checks that a user-info URL is built from the server
 * address, the controller path and a userId query, and one checks that the password-login call
 * delivers its password to app.server without changing it.
 */
package com.dortefen.jiansport.utils.url;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** R, the resource package and Robolectric's resource loading working together. */
@RunWith(RobolectricTestRunner.class)
public class TMRequestUrlUtilsTest {

    @Test
    public void urlComesOutWholeFromServerAndEndpointStrings() {
        // The expected string is the server address, then the controller path, then the query,
        // with "42" as the userId value.
        assertEquals("http://127.0.0.1:18086/tmUserController/getUserInfo?userId=42",
                TMRequestUrlUtils.getUserInfo("42"));
    }

    /** 账号密码登录: a password with & and # reaches the backend whole. */
    @Test
    public void passwordLoginSendsThePasswordWhole() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // The reply is registered before the call so that the login request gets an answer.
        app.server.answerObject("/tmLoginController/postUserAccountsLogin", "{\"userId\":\"7\"}");
        new TMRequestConnectorUtil().postUserAccountsLogin_FromPassword("xinghe", "a&b#1", null);
        // waitFor blocks for up to 5000 ms until a request reaches that path, then reads its
        // decoded parameter. Sent without encoding, a raw & would split the form at "a" and a #
        // would cut it short.
        assertEquals("a&b#1", app.server.waitFor("/tmLoginController/postUserAccountsLogin", 5000).param("uPassword"));
    }
}
