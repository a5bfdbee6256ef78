/*
 * A coach card that shows one image and a name line for a TMUserVo. onCreate sizes the image once
 * from the screen width and dimension resources. initView picks the first non-empty image among
 * coach cover, head image and cover image, then requests it at that size. The label is built from
 * title and type, falling back to the nickname.
 */
package com.dortefen.jiansport.moudle.venue.view;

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
import com.dortefen.jiansport.vo.TMUserVo;

public class TMWorkRoomCoachRecyclerItem extends TMBaseItemView_FromRes<TMUserVo>{

    ImageView oneImg;
    TextView nameText;

    /**
     * Target image size in pixels, passed to TMImageUrlUtils when the image URL is built; set in
     * onCreate before any data is bound.
     */
    int oneImgW,oneImgH;


    @Override
    protected void bindView(View view) {
        oneImg = (ImageView)bind(R.id.work_room_coach_recycler_item_one_img);
        nameText = (TextView)bind(R.id.work_room_coach_recycler_item_name_text);
    }

    public TMWorkRoomCoachRecyclerItem(Context context) {
        super(context);
    }

    public TMWorkRoomCoachRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWorkRoomCoachRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        int baseImgWid = screenWidth;
        int margin = (int)(getResources().getDimension(R.dimen.dimen_45_dip));

        // Width is the screen width minus a 40dip dimension and height is a fixed 440dip
        // dimension, both truncated to whole pixels.
        oneImgW = (int)(screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        oneImgH = (int)(getResources().getDimension(R.dimen.dimen_440_dip));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_work_room_coach_recycler_item;
    }

    @Override
    protected void initView(TMUserVo obj) {


        String oneImgUrl = Utils.getImgUrl(obj.getCoachCoverImg());
        // An empty string counts as no image, so the head image is tried next, then the plain
        // cover image.
        if ("".equals(oneImgUrl)) {
            oneImgUrl = Utils.getImgUrl(obj.getHeadImg());
        }

        if ("".equals(oneImgUrl)) {
            oneImgUrl = Utils.getImgUrl(obj.getCoverImg());
        }

        oneImgUrl = TMImageUrlUtils.getImgUrl(oneImgUrl,oneImgW,oneImgH);
        ImgUtils.imgLoadPic(context,oneImgUrl,oneImg,"net");

        // The nickname is used only when both title and type are empty. Otherwise the two are
        // joined, e.g. title "Senior" with type "Yoga" shows "Senior · Yoga".
        if ("".equals(obj.getCoachTitle()) && "".equals(obj.getCoachType())) {
            nameText.setText(obj.getNickName());
        }else{
            nameText.setText(obj.getCoachTitle() + " · " + obj.getCoachType());
        }

    }
}
