/*
 * Receives the raw notification bytes that BlueToothHelper forwards for the heart-rate and blood
 * characteristics.
 */
package com.dortefen.jiansport.utils.blue;

public interface HeartRateListener {
    void backRate(byte[] values);
}
