/*
 * Plays a watch against the app with Robolectric's Bluetooth adapter, devices and GATT shadows.
 * The test discovers devices, connects to the watch and builds its GATT services, returns the name
 * to the Mine tab, reads the watch's serial number on the health-week page and takes a
 * blood-pressure measurement that is uploaded. The second test checks that a failed upload still
 * closes the waiting dialog. A @Before resets the watch helper singleton so each test starts from
 * a new one.
 */
package com.dortefen.jiansport.view.activity.blue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.blue.BlueToothHelper;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.bluefunc.HealthExamineActivity;
import com.dortefen.jiansport.view.activity.bluefunc.HealthWeekActivity;
import com.dortefen.jiansport.view.activity.bluefunc.SportAssessActivity;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.server.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 手表（E6_ 开头的蓝牙设备）由 Robolectric 的蓝牙适配器、设备和 GATT 扮演 */
@RunWith(RobolectricTestRunner.class)
public class BlueToothListActivityTest {

    /**
     * The watch's Bluetooth address; both tests look its device up again by this value.
     */
    static final String WATCH = "AA:BB:CC:DD:EE:01";

    /**
     * Both this adapter and the app use the adapter from the same BluetoothManager service.
     */
    static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Names a remote device and broadcasts ACTION_FOUND for it, as the system does during
     * discovery.
     */
    static void found(String address, String name) {
        BluetoothDevice device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /**
     * Adds a characteristic with a starting value to the service and returns it, so the test can
     * change its value later and send notifications.
     */
    static BluetoothGattCharacteristic chara(BluetoothGattService service, String uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value);
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null if there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from the text view to the nearest ancestor that has a click listener, which is the
     * tapped row.
     */
    static void clickRowOf(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void theWatchIsFoundConnectedAndMeasuresBloodPressure() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        // Canned replies for the recommendation list, the health history and the upload.
        app.server.answerObject("/tmContentController/postContentList", "{\"quadrant\":\"2\",\"tmRespContentVOList\":"
                + "[{\"title\":\"饭后慢走三十分钟\",\"nickName\":\"小简\",\"browseNumFormat\":\"12\"}]}");
        app.server.answerObject("/tmUserSportsOrderController/getUserHealthStateList", "{\"tmResUserHealthStateList\":"
                + "[{\"heartReat\":\"70\",\"diaPressure\":\"78\",\"sysPressure\":\"118\",\"createTimeFormat\":\"12-13 08:00\"}]}");
        app.server.answerObject("/tmUserSportsOrderController/postUserHealthState", "{\"createTimeFormat\":\"12-14 07:30\"}");
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // Consumes every activity the home page started (the permission page) so later lookups see
        // only new starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // 首页先申请权限，那一页这里不跟
        }
        home.findViewById(R.id.tab_home_tab_mine_ll).performClick();
        app.idleUntil(() -> false, 300);

        // 我的 → 添加设备
        home.findViewById(R.id.txt_add_equipment).performClick();
        // get, unlike peek, removes the intent from the queue; the page is started directly and
        // the intent is kept for receiveResult.
        ShadowActivity.IntentForResult addDevice = shadowOf(home).getNextStartedActivityForResult();
        Activity list = app.start(addDevice.intent);
        assertTrue(list instanceof BlueToothListActivity);
        assertTrue(adapter().isEnabled());

        // 搜索：只列出手表
        list.findViewById(R.id.btn_search_equipment).performClick();
        // The search button started discovery.
        assertTrue(adapter().isDiscovering());
        found("AA:BB:CC:DD:EE:02", "MiBand");
        found(WATCH, "E6_8F2A");
        app.idleUntil(() -> false, 200);
        assertTrue(TMAppRunner.texts(list).contains("E6_8F2A"));
        // Only names starting "E6_" are listed, so "MiBand" is dropped.
        assertTrue(!TMAppRunner.texts(list).contains("MiBand"));

        // 点手表：连上后找到它的服务，带名字返回
        clickRowOf(find(list.getWindow().getDecorView(), "E6_8F2A"));
        BluetoothDevice watch = adapter().getRemoteDevice(WATCH);
        // The first GATT recorded on the device is the connection the page opened after the tap.
        BluetoothGatt gatt = shadowOf(watch).getBluetoothGatts().get(0);
        // Device Information service (0x180A) with the Serial Number String characteristic
        // (0x2A25), both standard Bluetooth SIG UUIDs.
        BluetoothGattService info = new BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        chara(info, "00002a25-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_READ, "E6-8F2A".getBytes("UTF-8"));
        // Blood Pressure service (0x1810) with its Measurement characteristic (0x2A35), which
        // sends notifications.
        BluetoothGattService blood = new BluetoothGattService(UUID.fromString("00001810-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measure = chara(blood, "00002a35-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        BluetoothGattService mess = new BluetoothGattService(UUID.fromString("0000ffc0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = chara(mess, "0000ff12-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).addDiscoverableService(blood);
        shadowOf(gatt).addDiscoverableService(mess);
        // The simulated connection lets the page discover the three services added above.
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertTrue(app.idleUntil(list::isFinishing, 6000));
        // Result code 200 and the device name are what the Mine tab receives.
        assertEquals(200, shadowOf(list).getResultCode());
        assertEquals("E6_8F2A", shadowOf(list).getResultIntent().getStringExtra("name"));

        // 我的手表：已连接 → 健康一周（读出手表编号，取推荐）
        shadowOf(home).receiveResult(addDevice.intent, 200, shadowOf(list).getResultIntent());
        // The Mine tab shows "已连接" once the result arrives.
        assertTrue(TMAppRunner.texts(home).contains("已连接"));
        home.findViewById(R.id.linear_my_watch).performClick();
        Activity week = app.follow(home, 5000);
        assertTrue(week instanceof HealthWeekActivity);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(week).contains("饭后慢走三十分钟"), 5000));
        assertTrue(week.findViewById(R.id.img_rt_ok).isSelected());
        // The recommendation request goes out with contentType "1".
        assertEquals("1", app.server.lastRequest("/tmContentController/postContentList").param("contentType"));
        // MAC_ADDRESS holds the serial string read from 0x2A25 ("E6-8F2A"), not the Bluetooth
        // address.
        assertEquals("E6-8F2A", TMShareSqlUtils.getIntance(week).getString("MAC_ADDRESS"));

        // 健康测试：历史记录，测一次血压
        week.findViewById(R.id.txt_test_health).performClick();
        Activity examine = app.follow(week, 5000);
        assertTrue(examine instanceof HealthExamineActivity);
        // 118 is the systolic value from the canned history.
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(examine).contains("118"), 5000));
        examine.findViewById(R.id.txt_start_examine).performClick();
        assertTrue(app.idleUntil(() -> shadowOf(gatt).getLatestWrittenBytes() != null, 3000));
        // Byte 2 of the command written to the write characteristic is 1 here and 3 when the
        // measurement ends.
        assertEquals(1, shadowOf(gatt).getLatestWrittenBytes()[2]); // 开始测量
        // 手表通知：标志、收缩压 121、舒张压 79、（跳过）、心率 72，小端
        measure.setValue(new byte[]{0, 121, 0, 79, 0, 0, 0, 72, 0});
        // The notification goes in through the GATT callback the page registered.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measure);
        // The upload is awaited only after the app's clock has moved 30 s forward.
        app.advance(30000);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserSportsOrderController/postUserHealthState") != null, 5000));
        BackendStandIn.Request sent = app.server.lastRequest("/tmUserSportsOrderController/postUserHealthState");
        assertEquals("E6-8F2A", sent.param("mac"));
        assertEquals("72", sent.param("heartReat"));
        assertEquals("79", sent.param("diaPressure"));
        // The three values decoded from the notification reach the upload unchanged.
        assertEquals("121", sent.param("sysPressure"));
        // The heart-rate field shows 72 after the upload.
        assertTrue(app.idleUntil(() -> "72".equals(((TextView) examine.findViewById(R.id.txt_heart_examine)).getText().toString()), 5000));
        assertEquals(3, shadowOf(gatt).getLatestWrittenBytes()[2]); // 结束测量

        // 运动测试页
        week.findViewById(R.id.txt_test_exercise).performClick();
        // The sport-test button opens SportAssessActivity.
        assertTrue(app.follow(week, 5000) instanceof SportAssessActivity);
    }

    /** 手表助手是单例：每个用例从新的开始（它记着上一个用例的蓝牙适配器） */
    @Before
    public void aFreshWatchHelper() throws Exception {
        // The singleton is held in the static field blueToothHelper; setting it to null (static,
        // so the receiver is null) makes the next getter build a new one.
        java.lang.reflect.Field helper = BlueToothHelper.class.getDeclaredField("blueToothHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void aMeasurementWhoseUploadFailsClosesTheWaitingDialog() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("41", "小简", "13800000000");
        // Every upload in this test fails.
        app.server.answerFail("/tmUserSportsOrderController/postUserHealthState", "服务器开小差了");
        Activity list = app.start(new Intent(RuntimeEnvironment.getApplication(), BlueToothListActivity.class));
        list.findViewById(R.id.btn_search_equipment).performClick();
        found(WATCH, "E6_8F2A");
        app.idleUntil(() -> false, 200);
        // The same discovery and connection as the first test, with only the blood-pressure and
        // command services.
        clickRowOf(find(list.getWindow().getDecorView(), "E6_8F2A"));
        BluetoothDevice watch = adapter().getRemoteDevice(WATCH);
        BluetoothGatt gatt = shadowOf(watch).getBluetoothGatts().get(0);
        BluetoothGattService blood = new BluetoothGattService(UUID.fromString("00001810-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measure = chara(blood, "00002a35-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        BluetoothGattService mess = new BluetoothGattService(UUID.fromString("0000ffc0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        chara(mess, "0000ff12-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        shadowOf(gatt).addDiscoverableService(blood);
        shadowOf(gatt).addDiscoverableService(mess);
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertTrue(app.idleUntil(list::isFinishing, 6000));

        // 测一次血压，上传失败：等待框关掉（失败提示由请求层弹出）
        Activity examine = app.start(new Intent(RuntimeEnvironment.getApplication(), HealthExamineActivity.class));
        examine.findViewById(R.id.txt_start_examine).performClick();
        // The newest dialog is the waiting box that the measurement opened.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        measure.setValue(new byte[]{0, 121, 0, 79, 0, 0, 0, 72, 0});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measure);
        app.advance(30000);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmUserSportsOrderController/postUserHealthState") != null, 5000));
        // The dialog closes even though the upload failed.
        assertTrue(app.idleUntil(() -> !waiting.isShowing(), 3000));
        // This class has no @After, so the test closes app itself.
        app.close();
    }
}
