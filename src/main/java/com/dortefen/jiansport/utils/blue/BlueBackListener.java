/*
 * Callbacks from BlueToothHelper for the list of scanned devices, connection readiness, and
 * finished batches of reassembled records.
 */
package com.dortefen.jiansport.utils.blue;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface BlueBackListener {
     void sendList(List<BluetoothDevice> list);
     void sendConnect(boolean is);
     void sendDataOver(List<byte[]>  backList);
}
