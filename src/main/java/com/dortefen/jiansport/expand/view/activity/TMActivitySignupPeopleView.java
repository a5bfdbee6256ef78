/*
 * Adds one avatar item per user to this LinearLayout. The constructor reads the avatar size and
 * the spacing margin from dimension resources. setData inflates an item for each TMUserVo, loads
 * its head image sized itemW by itemW, and adds the item. Every item after the first gets a left
 * margin of maginLeft.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivitySignupPeopleView extends LinearLayout {

    Context context;
    int maginLeft = 0;
    int itemW = 0;

    public TMActivitySignupPeopleView(Context context) {
        this(context, null);
    }

    public TMActivitySignupPeopleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMActivitySignupPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        maginLeft = (int) getResources().getDimension(R.dimen.dimen_fu_10_dip);
        itemW = (int) getResources().getDimension(R.dimen.dimen_46_dip);
    }

    public void setData(List<TMUserVo> userList) {

        // Existing children are not removed, so each call appends to whatever is already shown.
        for (int i = 0; i < userList.size(); i++) {
            View recyclerView = LayoutInflater.from(context).inflate(R.layout.tm_activity_signup_people_item, null);
            ImageView img = recyclerView.findViewById(R.id.acitivity_signup_people_item_img);
            String imgUrl = userList.get(i).getHeadImg();
            String bigImgUrl = TMImageUrlUtils.getImgUrl(imgUrl, itemW, itemW);
            ImgUtils.imgLoadPic(context, bigImgUrl, img, "net-p");

            // The item was inflated with no parent, so it has no layout params until addView
            // attaches default ones; its margins can only be read and changed after this call.
            addView(recyclerView);
            if (i != 0) {
                LayoutParams param = (LayoutParams) recyclerView.getLayoutParams();
                param.setMargins(maginLeft, 0, 0, 0);
            }
        }
    }

}
