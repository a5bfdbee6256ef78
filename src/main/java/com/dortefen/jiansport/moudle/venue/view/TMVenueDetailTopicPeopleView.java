/*
 * Draws a row of at most five images from a list of URLs, then sets its own width to fit them. The
 * constructor reads the item size and spacing from dimension resources once. setData inflates one
 * image layout per shown URL, requests a square image of that size and adds it as a child.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.List;

public class TMVenueDetailTopicPeopleView extends LinearLayout {
    Context context;

    public TMVenueDetailTopicPeopleView(Context context) {
        this(context,null);
    }

    public TMVenueDetailTopicPeopleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TMVenueDetailTopicPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Both values are read in pixels and truncated to int; the width calculation below uses
        // the absolute value of the spacing.
        maginLeft = (int) getResources().getDimension(R.dimen.dimen_fu_12_dip);
        itemW = (int) getResources().getDimension(R.dimen.dimen_42_dip);

    }

    int maginLeft = 0;
    int itemW = 0;

    public void setData(List<String> list){
        // An empty list leaves the view untouched: no children are added and its width does not
        // change.
        if(list.size()>0){
            int showPeopleCount;  //值只能够是0-5 控制显示示例
            if(list.size()>5){ //规定数据最多五条
                showPeopleCount = 5;
            }else{
                showPeopleCount = list.size();
            }

            // Each call appends new children after any that are already present.
            for(int i=0;i<showPeopleCount;i++){
                View imgV = LayoutInflater.from(context).inflate(R.layout.tm_venue_detail_topic_people_view,this,false);
                ImageView img = (ImageView)imgV.findViewById(R.id.tm_venue_detail_topic_people_view_img);
                String imgUrl = list.get(i);
                imgUrl = TMImageUrlUtils.getImgUrl(imgUrl,itemW,itemW);
                ImgUtils.imgLoadPic(context,imgUrl,img,"net-p");

                this.addView(imgV);

                // Only items after the first get the leading margin, so the first image starts at
                // the view's left edge.
                if(i!=0){
                    ((LinearLayout.LayoutParams)(imgV.getLayoutParams())).setMargins(maginLeft,0,0,0);
                }
            }

            if(list!=null&&list.size()>0){
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)this.getLayoutParams();
                // Width = (itemW − |margin|) × count + |margin|. For example, itemW 42, |margin|
                // 12 and 3 images give 30 × 3 + 12 = 102 pixels. The cast requires a LinearLayout
                // parent.
                lp.width = (itemW-Math.abs(maginLeft)) * showPeopleCount + Math.abs(maginLeft);

                this.setLayoutParams(lp);
            }

        }
    }

}
