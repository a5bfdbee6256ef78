/*
 * Receives GATT events for BlueToothHelper and routes them into its package-private methods. When
 * a connection is made, it starts service discovery and, after a fixed three-second wait on a new
 * thread, has the helper index the characteristics. A read of the MAC characteristic goes to the
 * MAC listener. Notifications are dispatched by characteristic UUID to frame reassembly, ECG
 * logging, or the heart-rate listener, and each one sets the helper's shared mBluetoothGatt field
 * to the delivering GATT.
 */
package com.dortefen.jiansport.utils.blue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import java.io.UnsupportedEncodingException;

class GattCallback extends BluetoothGattCallback {
    final BlueToothHelper helper;

    GattCallback(BlueToothHelper helper) {
        this.helper = helper;
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // 2 is the value of BluetoothProfile.STATE_CONNECTED; every other state, disconnect
        // included, is ignored here.
        if (newState == 2) {
            this.helper.mBluetoothGatt.discoverServices();
            // 等待服务发现完成后再读取服务
            (new Thread(() -> {
                try {
                    Thread.sleep(3000L);
                    this.helper.getBlueService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            })).start();
        }

    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
    }

    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        byte[] data = characteristic.getValue();
        String uuid = characteristic.getUuid().toString();
        byte index = -1;
        // The hash switch is a prefilter: an index is set only when the UUID string also equals
        // the constant, and any other characteristic keeps -1 and is ignored.
        switch (uuid.hashCode()) {
            case 641215880:
                if (uuid.equals(ServiceUUID.macAddress)) {
                    index = 0;
                }
                break;
            default:
                index = -1;
        }

        switch (index) {
            case 0:
                try {
                    // The value bytes are decoded as UTF-8 text and passed on unparsed;
                    // blueMacListener must be set before this read completes.
                    String macAddress = new String(data, "UTF-8");
                    this.helper.blueMacListener.backMacAddress(macAddress);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            default:
        }
    }

    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        this.helper.mBluetoothGatt = gatt;
        byte[] data = characteristic.getValue();
        byte index = -1;
        switch (characteristic.getUuid().toString().hashCode()) {
            case -1823375851:
                if (characteristic.getUuid().toString().equals(ServiceUUID.messageECGData)) {
                    index = 0;
                }
                break;
            case -1280201755:
                if (characteristic.getUuid().toString().equals(ServiceUUID.messageECG)) {
                    index = 1;
                }
                break;
            case 652532007:
                if (characteristic.getUuid().toString().equals(ServiceUUID.messageBlood)) {
                    index = 3;
                }
                break;
            case 2038735401:
                if (characteristic.getUuid().toString().equals(ServiceUUID.ecgHeartRate)) {
                    index = 2;
                }
        }

        // Index 0 goes to frame reassembly and 1 to ECG logging, while 2 and 3 both reach
        // heartRateListener.backRate with the raw bytes.
        switch (index) {
            case 0:
                this.helper.setBlueBackData(data);
                break;
            case 1:
                this.helper.setBlueBackEcgData(data);
                break;
            case 2:
                this.helper.setHeartRate(data);
                break;
            case 3:
                this.helper.setBlood(data);
        }

    }
}
