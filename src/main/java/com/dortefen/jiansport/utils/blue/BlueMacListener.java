/*
 * Receives the device address text that GattCallback reads from the MAC characteristic.
 */
package com.dortefen.jiansport.utils.blue;

public interface BlueMacListener {
     void backMacAddress(String macAddress);
}
