/*
 * Shows nearby Bluetooth devices and returns the one that connects. initView builds two
 * non-cancellable progress dialogs and hands them, plus itself as callback, to the shared
 * BlueToothHelper instance, then switches the adapter on. The search button starts a scan, and the
 * helper pushes results back through sendList. Tapping a row stores its position and asks the
 * helper to connect by address. When sendConnect reports success, the device name is returned with
 * result code 200 and the page closes.
 */
package com.dortefen.jiansport.view.activity.blue;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.BlueListAdapter;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.blue.BlueBackListener;
import com.dortefen.jiansport.utils.blue.BlueToothHelper;
import com.dortefen.jiansport.utils.click.CustomClickListener;

import java.util.ArrayList;
import java.util.List;

public class BlueToothListActivity extends TMBaseActivity implements BlueBackListener {
    private Button btnSearchEquipment;
    private RecyclerView rvBlueToothList;
    private BlueListAdapter blueListAdapter;
    private List<BluetoothDevice> deviceList;
    private BlueToothHelper blueToothHelper;
    private ProgressDialog waitingDialog;
    private ProgressDialog waitingSearDialog;
    /**
     * Index of the most recently tapped row; sendConnect reads it to look up the connected
     * device's name.
     */
    private int positions = 0;

    @Override
    public void initView() {
        // Both dialogs must exist before the setters below pass them to the helper; these methods
        // only build the dialogs and do not show them.
        showWaitingDialog();
        showWaitingSearDialog();
        blueToothHelper = BlueToothHelper.getInstance(context);
        blueToothHelper.setMContext(context);
        blueToothHelper.setBlueBackListener(this);
        blueToothHelper.getMBluetoothAdapter().enable();
        blueToothHelper.setWaitingDialog(waitingDialog);
        blueToothHelper.setWaitingSearDialog(waitingSearDialog);
        rvBlueToothList = bind(R.id.rv_blue_tooth_list);
        btnSearchEquipment = bind(R.id.btn_search_equipment);
        blueListAdapter = new BlueListAdapter(context);
        deviceList = new ArrayList<>();
        rvBlueToothList.setLayoutManager(new LinearLayoutManager(context));
        rvBlueToothList.setAdapter(blueListAdapter);
        btnSearchEquipment.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Clears the current list before a new scan, although sendList later replaces the
                // field with the helper's list anyway.
                deviceList.clear();
                blueToothHelper.startSearchList();
            }
        });
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bluetoothlist;
    }

    @Override
    public void sendList(List<BluetoothDevice> list) {
        // The field is replaced, not copied into, and the row-click lambda reads the field when
        // clicked. A later sendList therefore changes which device a stored position points to.
        deviceList = list;
        if (deviceList != null) {
            //接口回调
            blueListAdapter.setBlueList(deviceList
                    , position -> {
                        // Stored before connecting so that sendConnect can resolve the same row's
                        // name.
                        positions=position;
                        blueToothHelper.connectBlue(context
                                , deviceList.get(position).getAddress());
                    });
            blueListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 蓝牙状态
     *
     * @param state
     */
    @Override
    public void sendConnect(boolean state) {
        // A false state is ignored, so the page stays open and another device can be chosen.
        if (state) {
            Intent i = new Intent();
            i.putExtra("name", deviceList.get(positions).getName());
            setResult(200, i);
            finish();
        }
    }

    /**
     * 发送数据
     *
     * @param list
     */
    @Override
    public void sendDataOver(List<byte[]> list) {

    }

    private void showWaitingDialog() {
        waitingDialog = new ProgressDialog(context);
        waitingDialog.setTitle("连接设备中");
        waitingDialog.setMessage("连接中...");
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(false);
    }

    private void showWaitingSearDialog() {
        waitingSearDialog = new ProgressDialog(context);
        waitingSearDialog.setTitle("搜索设备中");
        waitingSearDialog.setMessage("搜索中...");
        waitingSearDialog.setIndeterminate(true);
        waitingSearDialog.setCancelable(false);
    }
}
