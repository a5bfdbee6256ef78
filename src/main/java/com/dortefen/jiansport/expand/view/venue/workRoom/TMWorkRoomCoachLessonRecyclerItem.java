/*
 * Fills one lesson row with a cover image, a title, a time range and a price. imgW and imgH are
 * assigned only in onCreate, from two dimension resources, and every later bind reuses them when
 * building the image URL. initView then sets the title, builds the time text from the begin and
 * end values and puts a yuan sign in front of the formatted fee.
 */
package com.dortefen.jiansport.expand.view.venue.workRoom;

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
 * 在教课程选项卡
 */

public class TMWorkRoomCoachLessonRecyclerItem extends TMBaseItemView_FromRes<TMLessonVo> {

    ImageView img;
    TextView nameText;
    TextView timeText;
    TextView feeText;

    int imgW;
    int imgH;

    public TMWorkRoomCoachLessonRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomCoachLessonRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachLessonRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View parentView) {
        img = (ImageView) bind(R.id.work_room_coach_lesson_recycler_item_img);
        nameText = (TextView) bind(R.id.work_room_coach_lesson_recycler_item_name_text);
        timeText = (TextView) bind(R.id.work_room_coach_lesson_recycler_item_time_text);
        feeText = (TextView) bind(R.id.work_room_coach_lesson_recycler_item_fee_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension gives float pixels for the current density, and the int cast drops any
        // fraction, so 420.5 px becomes 420.
        imgW = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_140_dip);
    }

    @Override
    protected void initView(TMLessonVo data) {
        String url = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, url, img, "net");
        nameText.setText(data.getTitle());
        // Times are shown only when both are non-empty, and otherwise the text is cleared.
        // Non-numeric text would make parseLong throw.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {
            // Both time strings are parsed as long values and passed to Utils formatters. The
            // begin value appears twice, first through getTime7 and then through getTime4,
            // followed by a dash and the end value through getTime4.
            timeText.setText(Utils.getTime7(Long.parseLong(data.getBeginTime())) + "  " + Utils.getTime4(Long.parseLong(data.getBeginTime())) + " - " + Utils.getTime4(Long.parseLong(data.getEndTime())));
        } else {
            // Clearing the text matters because RecyclerView reuses item views; without it, a row
            // could keep an earlier lesson's time.
            timeText.setText("");
        }
        feeText.setText("￥" + data.getFeeFormat());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_coach_lesson_recycler_item;
    }
}
