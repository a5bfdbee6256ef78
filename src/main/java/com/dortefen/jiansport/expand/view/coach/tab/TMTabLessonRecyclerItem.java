/*
 * Row view for one lesson. It shows the title, distance, venue, time range, cover image, coach
 * nickname and fee. onCreate fixes the image request size once for each view. initView fills every
 * field from a TMLessonVo each time a row is bound, so a reused row shows no stale text.
 */
package com.dortefen.jiansport.expand.view.coach.tab;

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

public class TMTabLessonRecyclerItem extends TMBaseItemView_FromRes<TMLessonVo> {


    TextView nameText;
    TextView distanceText;
    TextView venueText;
    TextView timeText;
    ImageView bkImg;
    TextView coachNickText;
    TextView affirmText;


    /**
     * Image request size in pixels: the screen width less 40dip, and a fixed 300dip height. On a
     * 1080px screen at density 3, 40dip is 120px, so imgW is 960.
     */
    int imgW;
    int imgH;

    public TMTabLessonRecyclerItem(Context context) {
        super(context);
    }

    public TMTabLessonRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabLessonRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_lesson_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = screenWidth - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_300_dip);

    }

    @Override
    protected void initView(TMLessonVo data) {
        nameText.setText(data.getTitle());
        distanceText.setText(data.getDistance());
        venueText.setText(data.getVenueTitle());
        // The time is only set when both times are non-empty. Otherwise the time text is cleared.
        // The values must be numeric strings, because Long.parseLong
        // throws on anything else.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {
            timeText.setText(Utils.getTime4(Long.parseLong(data.getBeginTime())) + " - " + Utils.getTime4(Long.parseLong(data.getEndTime())));
        } else {
            timeText.setText("");
        }
        String imgUrl = Utils.getImgUrl(data.getCoverImg());
        // fall back to the coach head image when the lesson has no cover
        imgUrl = "".equals(imgUrl) ? data.getHeadImg() : imgUrl;
        // The chosen URL is sized for imgW by imgH before loading.
        imgUrl = TMImageUrlUtils.getImgUrl(imgUrl, imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, bkImg, "net");
        coachNickText.setText(data.getNickName());
        // The fee text is shown already formatted from the data object.
        affirmText.setText(data.getFeeFormat());
    }


    @Override
    protected void bindView(View view) {
        nameText = (TextView) bind(R.id.tab_class_recycler_item_name_text);
        distanceText = (TextView) bind(R.id.tab_class_recycler_item_distance_text);
        venueText = (TextView) bind(R.id.tab_class_recycler_item_venue_text);
        timeText = (TextView) bind(R.id.tab_class_recycler_item_time_text);
        bkImg = (ImageView) bind(R.id.tab_class_recycler_item_cover_img);
        coachNickText = (TextView) bind(R.id.tab_class_recycler_item_coach_nick_text);
        affirmText = (TextView) bind(R.id.tab_class_recycler_item_affirm_text);
    }

}
