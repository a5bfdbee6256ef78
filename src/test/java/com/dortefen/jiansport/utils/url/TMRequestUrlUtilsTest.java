/*
 * Checks that TMRequestUrlUtils.getUserInfo joins the configured server address, the controller
 * path and the userId query into one complete URL, here for user 42.
 */
package com.dortefen.jiansport.utils.url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** R, the resource package and Robolectric's resource loading working together. */
@RunWith(RobolectricTestRunner.class)
public class TMRequestUrlUtilsTest {

    @Test
    public void urlComesOutWholeFromServerAndEndpointStrings() {
        assertEquals("http://127.0.0.1:18086/tmUserController/getUserInfo?userId=42",
                TMRequestUrlUtils.getUserInfo("42"));
    }
}
