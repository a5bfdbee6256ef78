/*
 * Fills one row of an activity list from a TMActivityVo. getLayoutResId names the row layout,
 * bindView caches its child views into the fields, and initView writes one item into them. The row
 * shows titles and texts, a status badge whose colour depends on the status code, the cover and
 * album pictures, a fee range parsed from the signup-options JSON, and an optional label image. If
 * initView runs again before the label-size callback fires, boundLabelUrl holds the newer URL, so
 * the older callback is ignored.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMActivityListRecyclerItemView extends TMBaseItemView_FromRes<TMActivityVo> {

    TextView titleText;
    TextView miaoshuText;
    TextView zhubanfangText;
    TextView stateText;
    TextView timeText;
    TM15YuanJiaoImg img;
    TextView sportCategoryText;
    TextView sportStateText;
    TextView feeText;
    RelativeLayout addressLl;
    TextView addressText;
    TextView distanceText;
    TMActivityListItemPicRecycler picRecycler;
    RelativeLayout bigRl;
    ImageView labelImg;
    /**
     * Label URL from the latest initView call, or null when that item had no label; the size
     * callback compares against it to drop results from an earlier binding.
     */
    private String boundLabelUrl;

    public TMActivityListRecyclerItemView(Context context) {
        super(context);
    }

    public TMActivityListRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityListRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        titleText = bind(R.id.activity_list_item_title_text);
        miaoshuText = bind(R.id.activity_list_item_miaoshu_text);
        zhubanfangText = bind(R.id.activity_list_item_zhubanfang_text);
        stateText = bind(R.id.activity_list_item_state_text);
        timeText = bind(R.id.activity_list_item_time_text);
        img = bind(R.id.activity_list_item_img);
        sportCategoryText = (TextView) bind(R.id.activity_list_item_sport_category_text);
        sportStateText = (TextView) bind(R.id.activity_list_item_xianshang_state_text);
        addressLl = (RelativeLayout) bind(R.id.activity_list_item_address_rl);
        addressText = (TextView) bind(R.id.activity_list_item_address_text);
        distanceText = (TextView) bind(R.id.activity_list_item_address_distance_text);
        feeText = (TextView) bind(R.id.activity_list_item_fee_text);
        picRecycler = (TMActivityListItemPicRecycler) bind(R.id.activity_list_item_pic_recycler);
        bigRl = (RelativeLayout) bind(R.id.activity_list_item_big_rl);
        labelImg = (ImageView)bind(R.id.activity_list_item_label_Img);
    }

    @Override
    protected void initView(TMActivityVo data) {
        titleText.setText(data.getTitle());
        Utils.textOverStriking(titleText);
        miaoshuText.setText(data.getDescription());
        zhubanfangText.setText("主办方：" + data.getReleaseName());
        stateText.setText(data.getStatusStr(data.getStatus()));

        // An address of exactly 线上 is shown as 线上, and every other address as 线下; the result feeds
        // both the category line and the separate state text.
        String addressStr = "线上";
        if (data.getAddress().equals(addressStr)) {
            addressStr = "线上";
        } else {
            addressStr = "线下";
        }
        sportCategoryText.setText(data.getSportTypeTitle() + "·" + addressStr);
        sportStateText.setText(addressStr);
        // Status codes pick the badge background: 21 gets the ff8f0a drawable, 12 and 32 get the
        // 5b99ee one, and anything else, including null, gets the 999999 one; the text is white in
        // every case.
        String state = data.getStatus();
        if ("21".equals(state)) {
            stateText.setBackgroundResource(R.drawable.tm_ff8f0a_slod_4_rudie_bk);
            stateText.setTextColor(getResources().getColor(R.color.white));
        } else if ("12".equals(state) || "32".equals(state)) {
            stateText.setBackgroundResource(R.drawable.tm_5b99ee_sold_6ruid_bk);
            stateText.setTextColor(getResources().getColor(R.color.white));
        } else {
            stateText.setBackgroundResource(R.drawable.tm_999999_sold_6_rudio_bk);
            stateText.setTextColor(getResources().getColor(R.color.white));
        }
        // beginTime is a numeric string parsed as a long before formatting; a non-numeric value
        // throws NumberFormatException.
        timeText.setText(Utils.getActivityTimeFormate(Long.parseLong(data.getBeginTime())));

        // The cover URL is requested with bounds of screen width minus 40dip and a height of
        // 300dip, passed to getImgUrl0.
        int maxW = Utils.screenWidth(context) - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        int maxH = (int) context.getResources().getDimension(R.dimen.dimen_300_dip);
        String listImgUrl = TMImageUrlUtils.getImgUrl0(data.getCoverImg(), maxW, maxH);
        img.loadImg(listImgUrl);


        String jsonStr = data.getSignupOptions();
        Gson gson = new Gson();
        // signupOptions is a JSON array of option objects, each carrying a fee list. If the string
        // is empty or null, Gson returns null, which is treated as no options.
        List<TMSignupOptionsVo> optionsVoList = gson.fromJson(jsonStr, new TypeToken<List<TMSignupOptionsVo>>() {
        }.getType());
        if (optionsVoList == null) {
            optionsVoList = new ArrayList<>();
        }
        // Flattens every fee string of every option into one list, kept in option order.
        List<String> allString = new ArrayList<>();
        for (int i = 0; i < optionsVoList.size(); i++) {
            for (int j = 0; j < optionsVoList.get(i).getSignupFeeList().size(); j++) {
                allString.add(optionsVoList.get(i).getSignupFeeList().get(j).getFee());
            }
        }
        List<String> thisList = new ArrayList<>();
        for (int i = 0; i < allString.size(); i++) {
            // The (int) cast truncates before the zero test, so only fees whose whole part is
            // nonzero count as paid; both "0" and "0.5" drop out, and a list holding only such
            // fees shows 免费.
            if ((int) Double.parseDouble(allString.get(i)) != 0) {
                thisList.add(allString.get(i));
            }
        }
        // Fees are in hundredths of a yuan and are divided by 100 before formatting. For example,
        // fees 0, 1500 and 3000 leave 1500 and 3000, so min is 1500 and max is 3000, giving
        // feeFromate(15.0) + 元 - + feeFromate(30.0) + 元. A single paid fee, or several equal ones,
        // show one price.
        String feeStr = "免费";
        if (thisList.size() == 0) {
            feeStr = "免费";
        } else if (thisList.size() == 1) {
            feeStr = Utils.feeFromate(Double.parseDouble(thisList.get(0)) / 100) + "元";
        } else {
            // min starts from a large sentinel and max from 0, so the first fee replaces both.
            double min = 1000000000;
            double max = 0;
            for (int i = 0; i < thisList.size(); i++) {
                if (Double.parseDouble(thisList.get(i)) < min) {
                    min = Double.parseDouble(thisList.get(i));
                }
                if (Double.parseDouble(thisList.get(i)) > max) {
                    max = Double.parseDouble(thisList.get(i));
                }
            }
            if (min == max) {
                feeStr = Utils.feeFromate(min / 100) + "元";
            } else {
                feeStr = Utils.feeFromate(min / 100) + "元 - " + Utils.feeFromate(max / 100) + "元";
            }
        }
        feeText.setText(feeStr);


        String addressStrr = data.getAddress();
        String distanceStr = data.getDistance();
        addressText.setText(addressStrr);
        distanceText.setText(distanceStr);

        // albumImg is a comma-separated list of entries. An empty string hides the picture strip;
        // otherwise each part, or the whole string when it has no comma, is passed to picRecycler.
        String imgStr = data.getAlbumImg();
        if ("".equals(imgStr)) {
            picRecycler.setVisibility(GONE);
        } else {
            picRecycler.setVisibility(VISIBLE);
            String[] imgArr = null;
            if (imgStr.contains(",")) {
                imgArr = imgStr.split(",");
            } else {
                imgArr = new String[1];
                imgArr[0] = imgStr;
            }
            picRecycler.initData(Arrays.asList(imgArr));
        }

        String labelImgStr  = data.getLabelImg();
        if(labelImgStr!= null && !"".equals(labelImgStr)){
            labelImg.setVisibility(VISIBLE);
            String labelImgUrl = TMImageUrlUtils.getImgUrl(labelImgStr);
            // Recorded before the size request, so the callback can tell whether this row still
            // shows the same label.
            boundLabelUrl = labelImgUrl;
            new TMBitMapCacheUtils(context).getNetPictureSize(labelImgUrl, (w, h) -> {
                if (!labelImgUrl.equals(boundLabelUrl)) {
                    return;
                }
                // The label is drawn 32dip high, and its width keeps the picture's aspect ratio: a
                // 200×100 picture gives 32 × 200/100 = 64dip wide. It also gets a 10dip right
                // margin.
                float viewH = context.getResources().getDimension(R.dimen.dimen_32_dip);
                float viewW = w * (viewH/h);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)viewW,(int)viewH);
                lp.setMargins(0,0,(int)context.getResources().getDimension(R.dimen.dimen_10_dip),0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                labelImg.setLayoutParams(lp);
                labelImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImgUtils.imgLoadPic(context,labelImgUrl,labelImg, "net");
            });

        }else{
            // Cleared so that a pending callback from an earlier label binding finds no match and
            // leaves the hidden view alone.
            boundLabelUrl = null;
            labelImg.setVisibility(GONE);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_list_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

}
