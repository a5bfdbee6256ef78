/*
 * Detail page for one saved indoor sport record, with delete and share. initView reads the
 * TMSportVo and its list position from the intent, formats the distance, duration, pace and
 * calorie values into the text views, then wires back, delete and share. Delete calls the server,
 * reports the position to the static listener in TMSportDetailShowRemoveListenerUtil and closes
 * the page. Share shows a pop with the same figures, renders it to a bitmap and shares that.
 * onPause and onDestroy tidy up the pop and the share listener.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sport.TMPeiSuText;
import com.dortefen.jiansport.expand.sport.TMSportSaveAndShareView;
import com.dortefen.jiansport.expand.view.other.TMSportShiNeiSharePop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vo.TMSportVo;
import com.wy.umlibrary.TMUmengHelper;

import java.text.DecimalFormat;

/**
 * @description 室内运动数据展示分享页
 */

public class TMSportShiNeiShowActivity extends TMBaseActivity{

    TMRequestConnectorUtil connectorUtil = new TMRequestConnectorUtil();
    TMSportSaveAndShareView shareView;
    RelativeLayout backRl;
    TextView distanceText;
    TextView liShiText;
    TextView daKaText;
    TMPeiSuText peiSuText;
    RelativeLayout removeRl;

    /**
     * The list position from "Para_Item_Position". It is kept as a string and handed back
     * unchanged to the remove listener after a delete.
     */
    String positon;

    TMSportVo data = null;

    /**
     * The raw meter string from the record. It is kept as a field because the share handler reuses
     * it.
     */
    String distance = "0";
    /**
     * At most two decimals, with trailing zeros dropped.
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    TMSportShiNeiSharePop sharePop = null;

    @Override
    public void initView() {
        shareView = (TMSportSaveAndShareView)bind(R.id.sport_shinei_show_share_view);
        backRl = (RelativeLayout)bind(R.id.sport_shinei_show_rl);
        distanceText = (TextView)bind(R.id.sport_shinei_show_distance_text);
        liShiText = (TextView)bind(R.id.sport_shinei_show_timer_text);
        daKaText = (TextView)bind(R.id.sport_shinei_show_daka_text);
        peiSuText = (TMPeiSuText)bind(R.id.sport_shinei_show_peisu_text);
        removeRl = (RelativeLayout)bind(R.id.sport_shinei_show_remove_jilu_rl);
        peiSuText.setTextSize(getResources().getDimension(R.dimen.dimen_36_dip));
        peiSuText.setTextColor(getResources().getColor(R.color.white));
        shareView.setData("#ff8f0a","#ffffff","分享");

        backRl.setOnClickListener((view)->{
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        data = (TMSportVo)getIntent().getSerializableExtra("Para_SportVo");
        positon = getIntent().getStringExtra("Para_Item_Position");
        distance = data.getMeter();
        // Metres become kilometres: "1234" gives 1.234 and shows "1.23", and "1500" shows "1.5".
        // An empty value or "0" shows the fixed "0.00" instead.
        if ("".equals(distance)||"0".equals(distance)) {
            distanceText.setText("0.00");
        } else {
            distanceText.setText(df.format(Double.parseDouble(distance) / 1000));
        }

        String time = data.getSecond();
        if ("".equals(time)||"0".equals(time)) {
            liShiText.setText("00:00:00");
        } else {
            // Seconds are formatted by Utils.getTimeHourStr. An empty value or "0" shows
            // "00:00:00".
            liShiText.setText(Utils.getTimeHourStr(Integer.parseInt(time)));
        }
        // The pace view receives the raw time and meter strings, not the formatted text.
        peiSuText.setPeiSu(time,distance);

        String daka = data.getCalorie();
        if ("".equals(daka)||"0".equals(daka)) {
            daKaText.setText("0");
        } else {
            // The cast binds before the division, so the value is truncated and then
            // integer-divided: "2500.7" becomes 2500 and then 2, and "999" becomes 0.
            daKaText.setText((int) Double.parseDouble(daka) / 1000 + "");
        }

        removeRl.setOnClickListener((view) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_sport_record_detail.get("event_delete_click"),"page_peisu_sport_record_detail");
            TMSystemDialog dialog = new TMSystemDialog(TMSportShiNeiShowActivity.this, "温馨提示", "是否确认删除", "确认");
            dialog.setAffirmClickListener(() -> {
                // The listener and finish run inside the postDelGameRun callback, after the
                // request returns, not when the dialog is confirmed.
                connectorUtil.postDelGameRun(data.getGameRunId(), vo -> {
                    // The listener is a static field that may be unset, hence the null check
                    // before passing back the position.
                    if(TMSportDetailShowRemoveListenerUtil.sportJiLuRemoveListener != null)
                        TMSportDetailShowRemoveListenerUtil.sportJiLuRemoveListener.result(positon);
                    finish();
                    WYPageAnimUtils.finishDefailAnim(TMSportShiNeiShowActivity.this);
                });
            }).show();
        });

        shareView.setOnClickListener((v)->{
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_sport_record_detail.get("event_share_click"),"page_peisu_sport_record_detail");
            sharePop = new TMSportShiNeiSharePop(this);
            String time_share = data.getSecond();
            // An empty duration is sent as "0". Distance goes in raw and calories as the text
            // already shown, so the pop matches this page.
            if ("".equals(time_share)){
                time_share = "0";
            }
            sharePop.setData(handler,time_share+"",distance,daKaText.getText().toString(),"室内",data.getCreateTime()).showPop(getBigView());
            // The one-second delay lets the pop be laid out first. Before layout, bigbkRL has zero
            // width and height, leaving nothing to render into the bitmap.
            handler.postDelayed(() -> {
                Bitmap bitmap = Utils.viewToBitMapFromCanvas(sharePop.bigbkRL, sharePop.bigbkRL.getWidth(), sharePop.bigbkRL.getHeight());
                new TMShareExpand(TMSportShiNeiShowActivity.this).setBitMap(bitmap).shareBitmap();
                // The pop is hidden once sharing starts, through a listener on the shared
                // TMShareListenerUtil instance.
                TMShareListenerUtil.getInstance().setTmShareStartListener(() -> {
                    sharePop.hidePop();
                });
            },1000);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_peisu_entrance");
        hideLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the share-start listener set in the share handler, on the same shared
        // instance.
        TMShareListenerUtil.getInstance().onDestory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_peisu_entrance");
        // sharePop stays null until the first share tap, hence the check.
        if(sharePop != null) sharePop.hidePop();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_nei_show_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_peisu_sport_record_detail";
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
