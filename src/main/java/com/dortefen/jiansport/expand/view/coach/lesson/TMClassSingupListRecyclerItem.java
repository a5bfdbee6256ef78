/*
 * Binds one signup entry to a row: avatar, nickname, signup time and number of people. onCreate
 * reads the avatar size once. initView uses that size to request a square image, formats the time
 * only when it is positive, and adds the people suffix only when the count is not empty.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;

/**
 * 课程报名列表的一行：头像、昵称、报名时间、报名人数
 */
public class TMClassSingupListRecyclerItem extends TMBaseItemView_FromRes<TMLessonSignupListVo> {

    ImageView headImg;
    TextView nameText;
    TextView timeText;
    TextView numText;
    /**
     * The avatar edge in pixels, used for both width and height in the image request.
     */
    int imgSize;

    public TMClassSingupListRecyclerItem(Context context) {
        super(context);
    }

    public TMClassSingupListRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassSingupListRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_singup_list_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        headImg = bind(R.id.class_singup_list_item_head_img);
        nameText = bind(R.id.class_singup_list_item_name_text);
        timeText = bind(R.id.class_singup_list_item_time_text);
        numText = bind(R.id.class_singup_list_item_num_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // getDimension returns pixels as a float, and the cast drops the fractional part.
        imgSize = (int) getResources().getDimension(R.dimen.dimen_88_dip);
    }

    @Override
    protected void initView(TMLessonSignupListVo vo) {
        // A null entry returns early and leaves the row's old contents, so a recycled row may
        // still show earlier data.
        if (vo == null) return;
        // The image URL is built for a square of imgSize pixels. "net-z" is passed through as
        // Utils.imgLoadPic's mode argument.
        Utils.imgLoadPic(context, TMImageUrlUtils.getImgUrl2(vo.getHeadImg(), imgSize, imgSize), headImg, "net-z");
        nameText.setText(vo.getNickName());
        long createTime = Utils.getLong(vo.getCreateTime());
        // A time of zero or less, for example one that getLong could not read, leaves the time
        // label blank.
        timeText.setText(createTime > 0 ? Utils.getTime11(createTime) + " " + Utils.getTime4(createTime) + " 报名" : "");
        // An empty buyNum shows nothing, and a value of 2 shows as "2人".
        numText.setText("".equals(vo.getBuyNum()) ? "" : vo.getBuyNum() + "人");
    }
}
