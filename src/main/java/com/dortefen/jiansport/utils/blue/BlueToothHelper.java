/*
 * Singleton that runs the Bluetooth workflow: classic discovery filtered by device name, a GATT
 * connection, indexing of characteristics, enabling of notifications, command writes, and
 * reassembly of notified frames into records. Discovery results arrive through a broadcast
 * receiver registered in the constructor. GATT events go to GattCallback, which calls back into
 * the package-private methods here and shares mBluetoothGatt. The expected order is
 * startSearchList, connectBlue, then, after getBlueService has filled the characteristic map and
 * reported sendConnect(true), enabling notifications and writing commands. waitingDialog and
 * blueBackListener are used directly by connection and reassembly, so they must be set before
 * connectBlue.
 */
package com.dortefen.jiansport.utils.blue;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BlueToothHelper {

    /**
     * 单例
     */
    private static volatile BlueToothHelper blueToothHelper;
    /**
     * 蓝牙动态广播
     */
    private BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_FOUND arrives once per discovered device; only devices whose name is
            // non-empty and contains E6_ are kept, and a match closes the search dialog.
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // 从意图中获取设备
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (bluetoothDevice != null) {
                    String bluetoothName = bluetoothDevice.getName();
                    if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.contains("E6_")) {
                        if (waitingSearDialog != null) {
                            waitingSearDialog.dismiss();
                        }
                        // Nothing filters duplicates, so a device reported twice by discovery is
                        // added twice.
                        bluetoothDeviceList.add(bluetoothDevice);
                    }
                }
                // The listener gets the same list instance on every found event, including events
                // for devices that did not match, so it sees the list grow in place.
                if (blueBackListener != null) {
                    blueBackListener.sendList(bluetoothDeviceList);
                }
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                // A dialog that is still showing means no matching device dismissed it during this
                // round, so discovery restarts and scanning repeats until a match closes the
                // dialog.
                if (waitingSearDialog != null && waitingSearDialog.isShowing()) {
                    startSearchList();
                }
            }
        }
    };
    /**
     * 实时回调数据
     */
    private HeartRateListener heartRateListener;
    /**
     * 结束回调数据
     */
    private BlueBackListener blueBackListener;
    /**
     * 蓝牙mac地址
     */
    BlueMacListener blueMacListener;
    /**
     * GattCallback holds this helper and writes back into mBluetoothGatt, which is why that field
     * and blueMacListener are package-private.
     */
    private BluetoothGattCallback bluetoothGattCallback = new GattCallback(this);
    private BluetoothAdapter mBluetoothAdapter;
    BluetoothGatt mBluetoothGatt;
    private BluetoothManager bluetoothManager;
    //保存服务集合
    private List<BluetoothGattService> bluetoothGattServiceList;
    /**
     * Keyed by the lowercase UUID string from UUID.toString. getBlueService fills it and nothing
     * clears it, so entries from an earlier device stay until the same key is overwritten.
     */
    private Map<String, BluetoothGattCharacteristic> bluetoothGattCharacteristicMap;
    private List<BluetoothDevice> bluetoothDeviceList;
    private String mBluetoothDeviceAddress;
    /**
     * 接收的数据
     */
    private List<byte[]> dataList;
    private List<byte[]> ecgDataList;
    /**
     * 等待链接蓝牙框
     */
    private ProgressDialog waitingDialog;
    private ProgressDialog waitingSearDialog;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 缓存 数据
     */
    private byte[] backData;


    /**
     * Double-checked locking on the volatile field builds one instance. Later calls ignore their
     * context argument, and the receivers stay registered on the first context.
     */
    public static BlueToothHelper getInstance(Context context) {
        if (blueToothHelper == null) {
            synchronized (BlueToothHelper.class) {
                if (blueToothHelper == null) {
                    blueToothHelper = new BlueToothHelper(context);
                }
            }
        }
        return blueToothHelper;
    }

    /**
     * Only mContext changes; the broadcast receivers stay registered with the context given to the
     * constructor.
     */
    public void setMContext(Context context) {
        this.mContext = context;
    }

    private BlueToothHelper(Context context) {
        this.mContext = context;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a BluetoothManager, mBluetoothAdapter stays null; connect, disconnect and the
        // notification methods then return early.
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        dataList = new ArrayList<>();
        ecgDataList = new ArrayList<>();
        // init must run before receiverInit, because the receiver adds to bluetoothDeviceList as
        // soon as a device is found.
        init();
        receiverInit(context);
    }

    public void setWaitingDialog(ProgressDialog dialog) {
        waitingDialog = dialog;
    }

    public void setWaitingSearDialog(ProgressDialog dialog) {
        waitingSearDialog = dialog;
    }

    private void init() {
        bluetoothDeviceList = new ArrayList<>();
        bluetoothGattCharacteristicMap = new HashMap<>();
    }

    private void receiverInit(Context context) {
        IntentFilter filterFound = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver is registered twice, once for each action, and onReceive tells the two
        // apart by the action string.
        context.registerReceiver(searchReceiver, filterFound);
        IntentFilter intent = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(searchReceiver, intent);
    }

    /**
     * 搜索蓝牙设备
     */
    public void startSearchList() {
        // When the adapter is off, this only asks for it to be enabled and starts no discovery, so
        // the caller must call again once the adapter is on.
        if (mBluetoothAdapter.isEnabled()) {
            if (waitingSearDialog != null && !waitingSearDialog.isShowing()) {
                waitingSearDialog.show();
            }
            mBluetoothAdapter.startDiscovery();
        } else {
            mBluetoothAdapter.enable();
        }
    }

    /**
     * 链接蓝牙
     */
    public boolean connectBlue(Context context, String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // Any earlier GATT client is closed first, so only one connection and one stream of
        // callbacks is live.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        waitingDialog.show();
        // With autoConnect set to true, the system connects when the device becomes available;
        // events go to GattCallback, which later calls getBlueService.
        mBluetoothGatt = device.connectGatt(context, true, bluetoothGattCallback);
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * 断开链接
     */
    public void disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        // Only disconnects; the GATT object is kept and is closed by the next connectBlue.
        mBluetoothGatt.disconnect();
    }

    /**
     * 查找特殊服务
     */
    final void getBlueService() {
        //获取服务
        bluetoothGattServiceList = mBluetoothGatt.getServices();
        // Every characteristic of every service is added, and a UUID found in two services keeps
        // the one seen last.
        for (BluetoothGattService service : bluetoothGattServiceList) {
            List<BluetoothGattCharacteristic> list = service.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : list) {
                bluetoothGattCharacteristicMap.put(gattCharacteristic.getUuid().toString(), gattCharacteristic);
            }
        }
        // Runs on the delay thread that GattCallback starts; it closes the connect dialog and
        // reports that the connection is ready.
        waitingDialog.dismiss();
        blueBackListener.sendConnect(true);
    }

    /**
     * 特征值 读写数据
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        // Reading wins: a characteristic with both READ and NOTIFY is read once, and notifications
        // are not enabled here.
        final int charaProp = characteristic.getProperties();
        // 判断读取
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            mBluetoothGatt.readCharacteristic(characteristic);
        }
        // 接受Notify
        else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        }
    }

    /**
     * 通过蓝牙返回数据
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
                                              boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            mBluetoothGatt.requestMtu(20);
        }

        //通知特征数据有了改变
        if (mBluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            if (descriptors != null && descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }

    }


    /**
     * 通过蓝牙返回数据 读
     */
    public void setCharacteristicNotificationRead(final BluetoothGattCharacteristic characteristic,
                                                  boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            mBluetoothGatt.requestMtu(20);
        }
        // 设置数据通道
        if (mBluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            if (descriptors != null && descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // For each descriptor write that is accepted, a thread waits one second and
                    // then calls readCharacteristic; the read result arrives in
                    // GattCallback.onCharacteristicRead.
                    if (mBluetoothGatt.writeDescriptor(descriptor)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    readCharacteristic(characteristic);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                }
            }

        }

    }

    /**
     * 通过蓝牙写入数据
     */
    public void writeCharacteristic(String characteristicUUID, byte[] bytes) {
        // The characteristic is looked up inside the messDataService service of the connected
        // GATT, so services must already be discovered; GattCallback.onCharacteristicWrite
        // receives the write result and ignores it.
        BluetoothGattCharacteristic characteristicFind = mBluetoothGatt.getService(UUID.fromString(ServiceUUID.messDataService))
                .getCharacteristic(UUID.fromString(characteristicUUID));
        characteristicFind.setValue(bytes);
        mBluetoothGatt.writeCharacteristic(characteristicFind);
    }

    public boolean isBluetoothHeadsetConnected() {
        // True only when an adapter exists, it is on, and the headset profile reports connected.
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    final void setBlueBackData(byte[] values) {
        // Byte 2 chooses the branch below, so frames shorter than 3 bytes are dropped.
        if (values == null || values.length < 3) {
            return;
        }
        // An even byte 2, including a negative even value, closes a pair; an odd one opens a pair
        // by caching the frame in backData and replaces any earlier unmatched half.
        if (values[2] % 2 == 0) {
            // Example: a cached 20-byte frame A and a 20-byte frame B whose bytes 16 to 19 hold
            // the marker give A[4..19] followed by B[4..19], a 32-byte record; otherwise the pair
            // is discarded.
            boolean isOk = backData != null && backData.length >= 4 && OperationUtils.isByteOkData(values);
            if (isOk) {
                byte[] bytes = OperationUtils.byteInterception(backData, 4);
                byte[] bytes2 = OperationUtils.byteInterception(values, 4);
                bytes = OperationUtils.byteMerger(bytes, bytes2);
                dataList.add(bytes);
            }
            // Cleared after every even frame, so a later closing frame never pairs with a stale
            // first half.
            backData = null;
            // A values[2] of 0 marks the end; the whole list goes to the listener, and a new
            // list is started.
            if (values[2] == 0) {
                // The listener may keep the list it is given, because the field is replaced with a
                // new list instead of being cleared.
                blueBackListener.sendDataOver(dataList);
                dataList = new ArrayList<>();

            }
        } else {
            backData = values;
        }
    }

    final void setBlueBackEcgData(byte[] values) {
        if (values == null) {
            return;
        }
        // A frame too short for the fixed reads throws BufferUnderflowException from BeaconParser;
        // it is logged with the frame length instead of propagating into the GATT callback.
        try {
            logEcgData(values);
        } catch (BufferUnderflowException e) {
            Log.e("index_system", "incomplete ecg data, length " + values.length);
        }
    }

    private void logEcgData(byte[] values) {
        if (values.length < 11) {
            BeaconParser parser = new BeaconParser(values);
            Log.e("index_system", parser.readShort() + "");
            Log.e("index_system2", parser.readShort() + "");
            Log.e("index_system3", parser.readInt() + "");
            Log.e("index_system4", parser.readShort() + "");
            Log.e("index_system5", parser.readShort() + "");
        } else {
            // Frames of 11 bytes or more are logged as two unsigned shorts followed by eight
            // unsigned bytes, and bytes after the twelfth are not read.
            BeaconParser parser = new BeaconParser(values);
            Log.e("index_system", parser.readShort() + "");
            Log.e("index_system2", parser.readShort() + "");
            Log.e("index_system3", parser.readByte() + "");
            Log.e("index_system4", parser.readByte() + "");
            Log.e("index_system5", parser.readByte() + "");
            Log.e("index_system6", parser.readByte() + "");
            Log.e("index_system7", parser.readByte() + "");
            Log.e("index_system8", parser.readByte() + "");
            Log.e("index_system9", parser.readByte() + "");
            Log.e("index_system10", parser.readByte() + "");
        }
    }

    final void setHeartRate(byte[] values) {
        // Heart-rate and blood notifications both go raw to the same listener, which must be set
        // before those notifications are enabled.
        heartRateListener.backRate(values);
    }

    final void setBlood(byte[] values) {
        heartRateListener.backRate(values);
    }

    public BluetoothAdapter getMBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    /**
     * Returns the live map, not a copy, so callers see entries added later.
     */
    public Map<String, BluetoothGattCharacteristic> getBluetoothGattCharacteristicMap() {
        return bluetoothGattCharacteristicMap;
    }

    public void setBlueBackListener(BlueBackListener blueBackListener) {
        this.blueBackListener = blueBackListener;
    }

    public void setHeartRateListener(HeartRateListener heartRateListener) {
        this.heartRateListener = heartRateListener;
    }

    public void setBlueMacListener(BlueMacListener blueMacListener) {
        this.blueMacListener = blueMacListener;
    }

    public byte[] getHistory() {
        // Builds a 20-byte frame with bytes 0 to 2 set from hex strings and the rest left zero;
        // the three frame getters differ only in byte 2 (0x25, 0x01, 0x03).
        byte[] values = new byte[20];
        values[0] = (byte) Integer.parseInt("1", 16);
        values[1] = (byte) Integer.parseInt("2", 16);
        values[2] = (byte) Integer.parseInt("25", 16);
        return values;
    }

    public byte[] getHeartStart() {
        byte[] values = new byte[20];
        values[0] = (byte) Integer.parseInt("1", 16);
        values[1] = (byte) Integer.parseInt("2", 16);
        values[2] = (byte) Integer.parseInt("1", 16);
        return values;
    }

    public byte[] getHeartStop() {
        byte[] values = new byte[20];
        values[0] = (byte) Integer.parseInt("1", 16);
        values[1] = (byte) Integer.parseInt("2", 16);
        values[2] = (byte) Integer.parseInt("3", 16);
        return values;
    }
}
