/*
 * Shows one saved outdoor record, passed in as a TMSportVo, with its track image, distance, time,
 * pace and calories, and offers delete and share. Values arrive as strings; missing ones become
 * "0" so the pace view and share card still get usable text. Delete asks for confirmation and
 * calls the server. It then tells the record list which position to drop through a static
 * listener, and closes the page. Share captures the track image into a popup card, then shares a
 * capture of that card.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sport.TMPeiSuText;
import com.dortefen.jiansport.expand.sport.TMSportSaveAndShareView;
import com.dortefen.jiansport.expand.view.other.TMSportShiWaiSharePop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vo.TMSportVo;
import com.wy.umlibrary.TMUmengHelper;

import java.text.DecimalFormat;

/**
 * @description 户外运动（跑步、骑行、健步走）记录展示分享页：轨迹图 + 数据
 */
public class TMSportShiWaiShowActivity extends TMBaseActivity {

    /**
     * Points at the live instance while it exists and is cleared when that instance is destroyed.
     */
    public static Activity activity;

    RelativeLayout backRl;
    TextView titleText;
    RelativeLayout removeRl;
    ImageView guiJiImg;
    TextView distanceText;
    TextView liShiText;
    TextView daKaText;
    TMPeiSuText peiSuText;
    TMSportSaveAndShareView shareView;

    TMSportVo data;
    /**
     * The list position of this record, handed back on delete; when it is null, nothing is
     * reported.
     */
    String positon;
    /** 运动名称：跑步 / 骑行 / 健步走 */
    String sportName = "";
    String distance = "0";

    TMSportShiWaiSharePop sharePop;
    private DecimalFormat df = new DecimalFormat("#.##");

    @Override
    public void initView() {
        activity = this;
        backRl = bind(R.id.sport_shiwai_show_back_rl);
        titleText = bind(R.id.sport_shiwai_show_title_text);
        removeRl = bind(R.id.sport_shiwai_show_remove_jilu_rl);
        guiJiImg = bind(R.id.sport_shiwai_show_guiji_img);
        distanceText = bind(R.id.sport_shiwai_show_distance_text);
        liShiText = bind(R.id.sport_shiwai_show_timer_text);
        daKaText = bind(R.id.sport_shiwai_show_daka_text);
        peiSuText = bind(R.id.sport_shiwai_show_peisu_text);
        shareView = bind(R.id.sport_shiwai_show_share_view);
        peiSuText.setTextColor(getResources().getColor(R.color.white));
        shareView.setData("#ff8f0a", "#ffffff", "分享");

        data = (TMSportVo) getIntent().getSerializableExtra("Para_SportVo");
        positon = getIntent().getStringExtra("Para_Item_Position");
        String name = getIntent().getStringExtra("Para_Page_Type");
        // Without a type extra the name stays empty and the title reads just "户外".
        if (name != null) {
            sportName = name;
        }
        titleText.setText("户外" + sportName);

        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // With no record only the back button works; delete and share are never wired up.
        if (data == null) {
            return;
        }
        // 轨迹图是结束运动时上传的地图截图
        int w = Utils.screenWidth(this);
        // The image is requested as a square at the screen width.
        Utils.imgLoadPic(this, TMImageUrlUtils.getImgUrl2(data.getImg(), w, w), guiJiImg, "net");

        // 米显示为公里，最多两位小数
        distance = data.getMeter();
        // Example: "2500" shows as "2.5". A missing or "0" value shows "0.00" and sets distance to
        // "0" for pace and sharing.
        if (distance == null || "".equals(distance) || "0".equals(distance)) {
            distance = "0";
            distanceText.setText("0.00");
        } else {
            distanceText.setText(df.format(Double.parseDouble(distance) / 1000));
        }
        String time = data.getSecond();
        // Zero or missing time shows "00:00:00" and becomes "0" for pace; any other value is
        // parsed as whole seconds for Utils.getTimeHourStr.
        if (time == null || "".equals(time) || "0".equals(time)) {
            time = "0";
            liShiText.setText("00:00:00");
        } else {
            liShiText.setText(Utils.getTimeHourStr(Integer.parseInt(time)));
        }
        peiSuText.setPeiSu(time, distance);
        String daka = data.getCalorie();
        // The cast applies to the parsed value before the integer division, so "1500.7" becomes
        // 1500, then 1, shown as "1".
        daKaText.setText(daka == null || "".equals(daka) ? "0" : (int) Double.parseDouble(daka) / 1000 + "");

        removeRl.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_sport_record_detail.get("event_delete_click"), "page_peisu_sport_record_detail");
            // The server delete runs only after the dialog is confirmed.
            new TMSystemDialog(this, "温馨提示", "是否确认删除", "确认")
                    .setAffirmClickListener(() -> connectorUtil.postDelGameRun(data.getGameRunId(), vo -> {
                        // 删除成功：记录列表去掉这一项，关闭本页
                        if (TMSportDetailShowRemoveListenerUtil.sportJiLuRemoveListener != null && positon != null) {
                            // The list is told only when both the static listener and the position
                            // exist; the page closes either way.
                            TMSportDetailShowRemoveListenerUtil.sportJiLuRemoveListener.result(positon);
                        }
                        finish();
                        WYPageAnimUtils.finishDefailAnim(this);
                    }))
                    .show();
        });

        shareView.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_sport_record_detail.get("event_share_click"), "page_peisu_sport_record_detail");
            // Captures the track image as it is laid out now, so its width and height set the
            // bitmap size.
            Bitmap guiJi = Utils.viewToBitMapFromCanvas(guiJiImg, guiJiImg.getWidth(), guiJiImg.getHeight());
            String createTime = data.getCreateTime();
            // A record with no creation time is shared with the current time in millis.
            if (createTime == null || "".equals(createTime)) {
                createTime = System.currentTimeMillis() + "";
            }
            sharePop = new TMSportShiWaiSharePop(this);
            sharePop.setData(handler, distance, sportName, guiJi, createTime).showPop(getBigView());
            // 等分享卡片布局完成再截图
            handler.postDelayed(() -> {
                // After the delay the card is captured and shared, and the popup is hidden once
                // sharing starts.
                Bitmap bitmap = Utils.viewToBitMapFromCanvas(sharePop.bigbkRL, sharePop.bigbkRL.getWidth(), sharePop.bigbkRL.getHeight());
                new TMShareExpand(this).setBitMap(bitmap).shareBitmap();
                TMShareListenerUtil.getInstance().setTmShareStartListener(() -> sharePop.hidePop());
            }, 1000);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
        // Clears any loading indicator still showing when the page comes back to the front.
        hideLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
        // Leaving the page closes any share card that is still showing.
        if (sharePop != null) sharePop.hidePop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share listener helper is told this page is going away.
        TMShareListenerUtil.getInstance().onDestory();
        // The static reference is cleared only if it still points at this instance.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_wai_show_activity;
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
    public boolean isImersiveDark() {
        return false;
    }
}
