/*
 * Related-lesson card on the pay-success page. onCreate fixes the cover width and height in pixels
 * once. initView fills the cover, title, time range, venue and fee from one lesson, requesting a
 * cover URL sized to those fixed pixels.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 课程支付成功页推荐的相关课程：封面、课程名、上课时间、场馆、费用（点击由页面设置）
 */
public class TMLessonPaySuccessAboutItem extends TMBaseItemView_FromRes<TMLessonVo> {

    ImageView coverImg;
    TextView titleText;
    TextView timeText;
    TextView venueText;
    TextView feeText;
    int imgW;
    int imgH;

    public TMLessonPaySuccessAboutItem(Context context) {
        super(context);
    }

    public TMLessonPaySuccessAboutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMLessonPaySuccessAboutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_lesson_pay_success_about_item;
    }

    @Override
    protected void bindView(View view) {
        coverImg = bind(R.id.lesson_pay_success_about_item_img);
        titleText = bind(R.id.lesson_pay_success_about_item_title_text);
        timeText = bind(R.id.lesson_pay_success_about_item_time_text);
        venueText = bind(R.id.lesson_pay_success_about_item_venue_text);
        feeText = bind(R.id.lesson_pay_success_about_item_fee_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_220_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_160_dip);
    }

    @Override
    protected void initView(TMLessonVo vo) {
        if (vo == null) return;
        // Falls back to the head image only when the cover is an empty string.
        String cover = "".equals(vo.getCoverImg()) ? vo.getHeadImg() : vo.getCoverImg();
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(cover, imgW, imgH), coverImg, "net");
        titleText.setText(vo.getTitle());
        // Both times must be non-empty; they are parsed as epoch milliseconds. The date is
        // formatted once from the begin time, followed by the begin and end clock times. Otherwise
        // the text is cleared, so a reused card does not keep an earlier lesson's time.
        if (!"".equals(vo.getBeginTime()) && !"".equals(vo.getEndTime())) {
            timeText.setText(Utils.getTime7(Long.parseLong(vo.getBeginTime())) + "  "
                    + Utils.getTime4(Long.parseLong(vo.getBeginTime())) + " - "
                    + Utils.getTime4(Long.parseLong(vo.getEndTime())));
        } else {
            timeText.setText("");
        }
        venueText.setText(vo.getVenueTitle());
        // The currency sign is always prefixed here, even when the formatted fee is empty, unlike
        // the booking label in the normal bottom bar.
        feeText.setText("￥" + vo.getFeeFormat());
    }
}
