/*
 * Shows one earn task as a list row (cover image, title, description, and some indicators) and,
 * when its big frame is tapped, opens a screen chosen by the task's type code and its isGet flag.
 * onCreate works out the cover image size, bindView looks up the child views into fields, and
 * initView fills those views from a TMEarnVarVo and installs the click handler. initView depends
 * on the fields that bindView sets and on imgW and imgH from onCreate. For types "5" and "6", a
 * user whose master level is below the required level is not sent to a new screen; the tap is
 * passed to the EarnJianVarItemClickListener instead.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMQianDaoActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityListActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListActivity;
import com.dortefen.jiansport.view.daRen.TMRecommendDaRenActivity;
import com.dortefen.jiansport.view.daRen.TMRecommendDaRenRecordActivity;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

public class TMEarnJianVarRecyclerItem2 extends TMBaseItemView_FromRes<TMEarnVarVo> {
    // 图片
    ImageView img;
    ImageView rightImg;
    // 标题
    TextView titleText;
    // 描述
    TextView desText;
    /**
     * Recommend row, shown only when the type is "3" and isGet is "1"; its text is then set to the
     * isGet value itself.
     */
    LinearLayout tuiJianGetVarLl;
    TextView tuiJianGetVarText;
    // 大框
    RelativeLayout bigRl;
    // 右箭头
    TextView rightJianTouText;

    /**
     * Square cover size in pixels, derived from dimen_80_dip, which is sent to TMImageUrlUtils so
     * the image is requested at the size it is shown.
     */
    private int imgW;
    private int imgH;

    /**
     * Receives "1" when a type "5" tap is blocked because the master level is below 1, and "3"
     * when a type "6" tap is blocked because the level is below 3.
     */
    public interface EarnJianVarItemClickListener {
        void click(String type);
    }
    /**
     * May stay null; every call site checks for null, so without a listener a blocked tap does
     * nothing.
     */
    EarnJianVarItemClickListener earnJianVarItemClickListener;
    public TMEarnJianVarRecyclerItem2(Context context) {
        super(context);
    }

    public TMEarnJianVarRecyclerItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnJianVarRecyclerItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_earn_jian_var_recycler_item;
    }

    @Override
    protected void onCreate(final Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns a float pixel value; the int cast truncates it, and the height
        // reuses the same value to keep the image square.
        imgW = (int)getResources().getDimension(R.dimen.dimen_80_dip);
        imgH = imgW;
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.earn_jian_var_recycler_item_img);
        rightImg = bind(R.id.earn_jian_var_recycler_item_right_img);
        titleText = bind(R.id.earn_jian_var_recycler_item_title_text);
        desText = bind(R.id.earn_jian_var_recycler_item_des_text);
        tuiJianGetVarLl = bind(R.id.earn_jian_var_recycler_item_get_var_ll);
        tuiJianGetVarText = bind(R.id.earn_jian_var_recycler_item_get_var_text);
        rightJianTouText = bind(R.id.earn_jian_var_recycler_item_right_jiantou_text);
        bigRl = bind(R.id.earn_jian_var_recycler_item_big_rl);
    }

    @Override
    protected void initView(final TMEarnVarVo early) {
        // The request URL carries the pixel size computed in onCreate, and the image is loaded
        // through ImgUtils with the "net" mode.
        String imgUrl = TMImageUrlUtils.getImgUrl(early.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(early.getTitle());
        desText.setText(early.getDescription());

        // isGet "0" hides the right image; for any other isGet it is shown, except for type "3",
        // where this block leaves its visibility as it was.
        if ("0".equals(early.getIsGet())){
            rightImg.setVisibility(GONE);
        }else {
            if ("3".equals(early.getType())){

            }else {
                rightImg.setVisibility(VISIBLE);
            }
        }

        // Example: type "3" with isGet "1" shows the recommend row with the text "1"; type "3"
        // with isGet "0", or any other type, hides it.
        if ("3".equals(early.getType())){
            if ("1".equals(early.getIsGet())){
                tuiJianGetVarLl.setVisibility(VISIBLE);
                tuiJianGetVarText.setText(early.getIsGet());
            }else {
                tuiJianGetVarLl.setVisibility(GONE);
            }
        }else {
            tuiJianGetVarLl.setVisibility(GONE);
        }

        // The arrow shows for every type "3" row, and for other rows only when isGet is "0" and
        // the type is not "2". For example, type "5" with isGet "1" hides it, and type "2" with
        // isGet "0" also hides it.
        if (("0".equals(early.getIsGet()) && !"2".equals(early.getType())) || "3".equals(early.getType())){
            rightJianTouText.setVisibility(VISIBLE);
        }else {
            rightJianTouText.setVisibility(GONE);
        }

        // A new handler replaces the old one on every bind and captures early, so a tap always
        // acts on the item currently bound. Type "2" and any code outside "1" to "9" do nothing,
        // and a null type throws NullPointerException at the String switch.
        bigRl.setOnClickListener((View v) -> {
            switch (early.getType()) {
                case "1":
                    if ("0".equals(early.getIsGet())){
                        context.startActivity(new Intent(context,TMQianDaoActivity.class));
                        // The cast needs the row to have been created with an Activity context;
                        // otherwise it throws ClassCastException.
                        WYPageAnimUtils.skipFromTop((Activity) context);
                    }
                    break;
                case "2":

                    break;
                case "3":
                    if ("1".equals(early.getIsGet())){
                        // For type "3", isGet "1" opens the record list. isGet "0" opens the
                        // recommend page with PageType_His. Any other value does nothing.
                        context.startActivity(new Intent(context,TMRecommendDaRenRecordActivity.class));
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }else if ("0".equals(early.getIsGet())){
                        Intent intent = new Intent(context,TMRecommendDaRenActivity.class);
                        intent.putExtra("Para_Page_Type",TMRecommendDaRenActivity.PageType_His);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                case "4":
                    // Navigation only happens when TMTimeRestraint.isCanClick returns true, so a
                    // false result ignores the tap silently.
                    if ("0".equals(early.getIsGet()) && TMTimeRestraint.getInstance().isCanClick()) {
                        Intent intent = new Intent(context,TMReleaseTopicActivity.class);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                case "5":
                    // An empty level is treated as "0" so that parseInt does not fail on it. A
                    // non-numeric level still throws NumberFormatException.
                    String userMasterLevel =  TMUserInfor.getInstance().getUserMasterLevel();
                    if ("".equals(userMasterLevel)){
                        userMasterLevel = "0";
                    }
                    if ("0".equals(early.getIsGet())){
                        // Example: the level "" becomes 0, which is below 1, so the listener gets
                        // "1"; level "2" opens the article sport selection page.
                        if (Integer.parseInt(userMasterLevel) >= 1){
                            if (TMTimeRestraint.getInstance().isCanClick()) {
                                Intent intent = new Intent(context,TMReleaseWenZhangSelectSportActivity.class);
                                intent.putExtra("Para_Page_Title","发文章");
                                context.startActivity(intent);
                                WYPageAnimUtils.skipDefailAnim((Activity) context);
                            }
                        }else {
                            if (earnJianVarItemClickListener != null){
                                earnJianVarItemClickListener.click("1");
                            }
                        }
                    }
                    break;
                case "6":
                    String userMasterLevel_2 =  TMUserInfor.getInstance().getUserMasterLevel();
                    if ("".equals(userMasterLevel_2)){
                        userMasterLevel_2 = "0";
                    }
                    if ("0".equals(early.getIsGet())){
                        // Same gate as type "5" but with threshold 3. Level "2" sends "3" to the
                        // listener, and level "3" opens the activity publish page with page type
                        // "1".
                        if (Integer.parseInt(userMasterLevel_2) >= 3){
                            if (TMTimeRestraint.getInstance().isCanClick()) {
                                Intent intent = new Intent(context,TMFaBuActivityActivity.class);
                                intent.putExtra("Para_Page_Type","1");
                                context.startActivity(intent);
                                WYPageAnimUtils.skipDefailAnim((Activity) context);
                            }
                        }else {
                            if (earnJianVarItemClickListener != null){
                                earnJianVarItemClickListener.click("3");
                            }
                        }
                    }
                    break;
                case "7":
                    if ("0".equals(early.getIsGet())) {
                        Intent intent = new Intent(context,TMActivityListActivity.class);
                        intent.putExtra("Para_Page_Type","4");
                        intent.putExtra("Para_Page_Title","活动");
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                case "8":
                    if ("0".equals(early.getIsGet())) {
                        Intent intent = new Intent(context,TMSportCountActivity.class);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                case "9":
                    if ("0".equals(early.getIsGet())) {
                        Intent intent = new Intent(context,TMKaQuanListActivity.class);
                        intent.putExtra("Para_Page_Type",TMKaQuanListActivity.PAGE_TYPE_ALL);
                        intent.putExtra("Para_Page_Title","卡券列表");
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
            }
        });
    }

    /**
     * Registers the handler for blocked type "5" and "6" taps; passing null turns those taps into
     * no-ops.
     */
    public void setEarnJianVarItemClickListener(EarnJianVarItemClickListener earnJianVarItemClickListener) {
        this.earnJianVarItemClickListener = earnJianVarItemClickListener;
    }
}
