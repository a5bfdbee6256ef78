/*
 * Shows a coupon popup in one of three layouts, chosen by the type given to the constructor: a
 * completion panel (1), a list of open group buys for a coupon (2), or the detail of one
 * unfinished group buy with a join button (3). onCreate inflates one shared layout, and init
 * reveals only the matching section. In modes 2 and 3 init also asks the presenter for data.
 * Picking a group in the list opens a new mode-3 dialog for that group and closes this one. A
 * background thread posts a tick each second to a handler that redraws the list and the countdown
 * text until dismiss clears isRun.
 */
package com.dortefen.jiansport.expand.view.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.CouponDialogAdapter;
import com.dortefen.jiansport.adapter.UndDialogAdapter;
import com.dortefen.jiansport.presenter.TMKaQuanDetailPresenter;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromKaQuanActivity;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;
import com.dortefen.jiansport.vo.venue.TMGroupVo;

public class ComCouponDialog extends Dialog implements CouponDialogAdapter.CouponDialogAdapterListener {
    private Context context;
    private LinearLayout linearDialogComItem,linearDialogCouponItem,linearDialogUndItem;
    private ImageView imgCloseComDialog;
    private TextView txtTitleDialogCoupon,txtNumberDialogUnd,txtTimeDialogUnd,txtAddClickUnd;
    private RecyclerView rvCouponDialog,rvDialogUnd;
    private CouponDialogAdapter couponDialogAdapter;
    private UndDialogAdapter undDialogAdapter;
    /**
     * Read only in init, so any value other than 1, 2 or 3 reveals none of the three sections and
     * makes no presenter call.
     */
    private int type = 0;//0其他页面，1完成页面，2优惠券列表，3未完成页面
    private int state = 0;//0商家赠送卡券页面，1商家赠送卡券页面去支付
    /**
     * groupOrderId comes from setStateType, or from onClick just before it is handed to the next
     * dialog. In mode 3 it is the key for getGroupDetailInfo together with userId, and it is
     * forwarded to the payment screen.
     */
    private String userId,groupOrderId,couponId;
    private TMKaQuanDetailPresenter kaQuanDetailPresenter;
    private TMGroupDetailVo tmGroupDetailVo;

    private ComCouponDialogListener comCouponDialogListener;

    /**
     * Leaves type at 0 and the presenter null, so init reveals no section and never reaches the
     * presenter.
     */
    public ComCouponDialog(@NonNull Context context) {
        super(context, R.style.CouponDialog);
        this.context = context;
    }

    //0其他页面，1完成页面，2优惠券列表，3未完成页面
    public ComCouponDialog(@NonNull Context context, TMKaQuanDetailPresenter kaQuanDetailPresenter, int type, String couponId) {
        super(context,R.style.CouponDialog);
        this.kaQuanDetailPresenter=kaQuanDetailPresenter;
        this.couponId = couponId;
        this.type = type;
        this.context = context;
    }

    protected ComCouponDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    //0商家赠送卡券，1表示未完成页面
    public ComCouponDialog setStateType(int type,String groupOrderId){
        this.groupOrderId = groupOrderId;
        this.state = type;
        return this;
    }

    public ComCouponDialog setUserId(String userId){
        this.userId = userId;
        return this;
    }

    public ComCouponDialog setComCouponDialogListener(ComCouponDialogListener listener){
        this.comCouponDialogListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sections are looked up only after setContentView, and init must run after these
        // lookups because it toggles their visibility.
        setContentView(R.layout.dialog_coupon_item);
        linearDialogComItem = findViewById(R.id.linear_dialog_com_item);
        linearDialogCouponItem = findViewById(R.id.linear_dialog_coupon_item);
        linearDialogUndItem = findViewById(R.id.linear_dialog_und_item);
        init();
        setListener();
    }

    private void init() {
        switch (type){
            case 1://完成页面
                    linearDialogComItem.setVisibility(View.VISIBLE);
                break;
            case 2://优惠券列表页面
                    linearDialogCouponItem.setVisibility(View.VISIBLE);
                    setCouponList();
                break;
            case 3://未完成页面
                linearDialogUndItem.setVisibility(View.VISIBLE);
                setCouponDetail();
                break;
        }
    }

    private void setListener() {
        // Closing goes through the overridden dismiss, which also ends the tick loop.
        findViewById(R.id.img_close_com_dialog).setOnClickListener(view ->{
            dismiss();
        });
    }

    private void setCouponList() {
        txtTitleDialogCoupon = findViewById(R.id.txt_title_dialog_coupon);
        rvCouponDialog = findViewById(R.id.rv_coupon_dialog);
        couponDialogAdapter = new CouponDialogAdapter(context, this);
        rvCouponDialog.setLayoutManager(new LinearLayoutManager(context));
        rvCouponDialog.setAdapter(couponDialogAdapter);
        //调用接口
        kaQuanDetailPresenter.getGroupList(couponId, "1", "10", data -> {
            TMGroupVo vo = data;
            //返回数据
            txtTitleDialogCoupon.setText(vo.getTmResGroupCouponListTotal()+"人正在拼团");
            couponDialogAdapter.setListVoList(vo.getTmResGroupCouponList());
            couponDialogAdapter.notifyDataSetChanged();
            if (!timeThread.isAlive()){
                timeThread.start();
            }

        });
    }

    @Override
    public void onClick(String groupId) {
        groupOrderId = groupId;
        Dialog dialog = new ComCouponDialog(context, kaQuanDetailPresenter, 3, couponId)
                .setUserId(userId)
                .setStateType(1, groupOrderId);
        dialog.show();
        dismiss();
    }

    private void setCouponDetail() {
        // Wires the join button to the payment screen and sets a horizontal list. It then fetches
        // the group detail that fills the count, the list and the countdown.
        txtNumberDialogUnd = findViewById(R.id.txt_number_dialog_und);
        txtTimeDialogUnd = findViewById(R.id.txt_time_dialog_und);
        txtAddClickUnd = findViewById(R.id.txt_add_click_und);
        rvDialogUnd = findViewById(R.id.rv_dialog_und);
        txtAddClickUnd.setOnClickListener(new CustomClickListener(){
            @Override
            public void click(View view) {
                // The payment screen receives the coupon id, the group order id and a fixed group
                // type of 1. The dialog closes right after starting it.
                Intent intent = new Intent(context, TMZhiFuFromKaQuanActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", couponId);
                intent.putExtra("Para_Ka_Quan_Group_Order_Id", groupOrderId);
                intent.putExtra("Para_Ka_Quan_Group_type", 1);
                context.startActivity(intent);
                dismiss();
            }
        });
        undDialogAdapter = new UndDialogAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDialogUnd.setLayoutManager(manager);
        rvDialogUnd.setAdapter(undDialogAdapter);
        //调用接口
        kaQuanDetailPresenter.getGroupDetailInfo(groupOrderId, userId, data -> {
            TMGroupDetailVo vo = data;
            // Kept so that each later tick can recompute the countdown from the same end time.
            tmGroupDetailVo = vo;
            txtNumberDialogUnd.setText(vo.getLackUserNum());
            undDialogAdapter.setListVoList(vo.getTmResGroupCouponInfoList());
            undDialogAdapter.notifyDataSetChanged();
            // The first countdown text is set here. Its non-empty value is what lets the handler
            // start refreshing it.
            txtTimeDialogUnd.setText(Utils.getTimerSec(vo.getEndTimeFormat()));
            if (!timeThread.isAlive()){
                timeThread.start();
            }
        });
    }

    /**
     * Created with the dialog but started only from a data callback. While isRun holds it sleeps
     * one second and then posts an empty message, so all view updates happen on groupHandler's
     * thread rather than this one.
     */
    private Thread timeThread = new Thread(){
        @Override
        public void run() {
            super.run();
            while (isRun){
                try {
                    sleep(1000);
                    groupHandler.sendMessage(new Message());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the dialog.
     */
    private GroupHandler groupHandler = new GroupHandler();

    private class GroupHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Each tick redraws the coupon list when that adapter exists. The countdown is
            // recomputed only in mode 3, where the text view exists, and only once it holds text,
            // meaning the first detail result has arrived and set tmGroupDetailVo.
            super.handleMessage(msg);
            if (couponDialogAdapter!=null){
                couponDialogAdapter.notifyDataSetChanged();
            }
            if (txtTimeDialogUnd!=null){
                if (!TextUtils.isEmpty(txtTimeDialogUnd.getText().toString())){
                    txtTimeDialogUnd.setText(Utils.getTimerSec(tmGroupDetailVo.getEndTimeFormat()));
                }
            }
        }
    }

    /**
     * Written in dismiss and read by timeThread. Once it is false, the loop ends after its current
     * sleep.
     */
    private boolean isRun = true;

    @Override
    public void dismiss() {
        super.dismiss();
        isRun = false;
    }
}
