/*
 * Single-method callback invoked when a request fails, with no details passed.
 */
package com.dortefen.jiansport.listener;

public interface ITMUnitRequestFailListener {
    void fail();
}
