/*
 * Draws one row of the topic ranking. The first three positions show a large layout with an image,
 * the topic title and an optional description. Later positions show only a compact title. Every
 * row shows its rank as index plus one. bindView looks up the child views, onCreate fixes a square
 * image size, and the three-argument initView fills the views for each bound topic.
 */
package com.dortefen.jiansport.moudle.community.topic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public class TMTopicMasterListRecyclerItem extends TMBaseItemView_FromRes<TMTopicVo> {
    TextView numText;
    ImageView img;
    TextView topic1Text;
    TextView topic2Text;
    TextView desText;
    LinearLayout groupXLl;
    /**
     * Target pixel size of the cover image; onCreate sets both from dimen_84_dip, making it
     * square.
     */
    int imgW;
    int imgH;

    public TMTopicMasterListRecyclerItem(Context context) {
        super(context);
    }

    public TMTopicMasterListRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicMasterListRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_topic_master_list_recycler_item;
    }

    @Override
    protected void initView(TMTopicVo data) {

    }

    @Override
    protected void initView(TMTopicVo data, List<TMTopicVo> dataAll, int index) {
        // The colour is reset on every bind because rows from index 3 on change it and row views
        // are reused. Index 0 shows "1", index 4 shows "5".
        numText.setTextColor(getResources().getColor(R.color.cff8f0a));
        numText.setText("" + (index + 1));

        // Indices 0, 1 and 2 take the large layout. Both branches set every visibility they touch,
        // so a reused row does not keep the other layout's state.
        if (index < 3) {
            img.setVisibility(VISIBLE);
            groupXLl.setVisibility(VISIBLE);
            topic2Text.setVisibility(GONE);

            topic1Text.setText(data.getTopic());
            String imgUrl = null;
            // A non-empty video string takes priority, and its frame URL is used. Otherwise the
            // first entry of the parsed image list is requested at imgW by imgH, which needs that
            // list to have at least one entry.
            if (!"".equals(data.getVideo())) {
                imgUrl = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
            } else {
                imgUrl = TMImageUrlUtils.getImgUrl(Utils.getStrList(data.getImg()).get(0), imgW, imgH);
            }

            ImgUtils.imgLoadPic(context, imgUrl, img, "net");

            String des = data.getDescription();
            // An empty description hides the text view instead of showing a blank line.
            if ("".equals(des)) {
                desText.setVisibility(GONE);
            } else {
                desText.setVisibility(VISIBLE);
                desText.setText(des);
            }
        } else {
            numText.setTextColor(Color.parseColor("#ffc592"));
            img.setVisibility(GONE);
            groupXLl.setVisibility(GONE);
            topic2Text.setVisibility(VISIBLE);
            topic2Text.setText(data.getTopic());
        }
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, truncated to int here.
        imgW = (int) getResources().getDimension(R.dimen.dimen_84_dip);
        imgH = imgW;
    }

    @Override
    protected void bindView(View v) {
        numText = (TextView) bind(R.id.topic_master_list_recycler_item_num_text);
        img = (ImageView) bind(R.id.topic_master_list_recycler_item_img);
        topic1Text = (TextView) bind(R.id.topic_master_list_recycler_item_topic_text);
        topic2Text = (TextView) bind(R.id.topic_master_list_recycler_item_topic_text2);
        desText = (TextView) bind(R.id.topic_master_list_recycler_item_des_text);
        groupXLl = (LinearLayout) bind(R.id.topic_master_list_recycler_item_group_ll);
    }
}
