/*
 * Draws one ranking row: rank, avatar, nickname, step count and an optional join-days line.
 * bindView looks up the child views. onCreate precomputes pixel sizes from dimension resources.
 * initView fills the views from a TMUserVo each time the row is bound to an entry.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * @description 排行榜列表的每一项
 */

public class TMSportRankingItemRecyclerItem extends TMBaseItemView_FromRes<TMUserVo>{
    public TMSportRankingItemRecyclerItem(Context context) {
        super(context);
    }

    public TMSportRankingItemRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportRankingItemRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    TextView sortText;
    TextView nickText;
    TextView dayText;
    TextView countText;
    ImageView headImg;
    ImageView sortImg;

    @Override
    protected void bindView(View view) {
        sortText = (TextView)bind(R.id.sport_ranking_item_sort_text);
        nickText = (TextView)bind(R.id.sport_ranking_item_nick_text);
        dayText = (TextView)bind(R.id.sport_ranking_item_day_text);
        countText = (TextView)bind(R.id.sport_ranking_item_count_text);
        headImg = (ImageView)bind(R.id.sport_ranking_item_head_img);
        sortImg = (ImageView) bind(R.id.sport_ranking_item_sort_img);
    }

    int sortW;
    int sortH;
    int headW;
    int headH;


    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each size is square: the width is read from a dimension resource in pixels, truncated to
        // int, and reused as the height.
        sortW = (int) getResources().getDimension(R.dimen.dimen_30_dip);
        sortH = sortW;
        headW = (int) getResources().getDimension(R.dimen.dimen_76_dip);
        headH = headW;
    }

    @Override
    protected void initView(TMUserVo data) {
        sortText.setText(data.getRanking());
        // The avatar URL is built from the stored head image and the headW by headH size computed
        // in onCreate, then loaded with the "net" flag.
        String realImgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(),headW,headH);
        ImgUtils.imgLoadPic(context,realImgUrl,headImg,"net");
        nickText.setText(data.getNickName());
        // The step unit is appended to the step value, so a value of 8000 shows as 8000步.
        countText.setText(data.getStep() + "步");
        // An empty join-days value hides the line with GONE so it takes no space. Otherwise the
        // days are placed inside the sentence, e.g. 30 ends in 30天. Rows are reused, so both
        // branches set the text and the visibility, and no earlier entry's state carries over.
        if("".equals(data.getJoinDays())){
            dayText.setText("");
            dayText.setVisibility(View.GONE);
        }else {
            dayText.setText("加入简动"+data.getJoinDays()+"天");
            dayText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_ranking_item_recycler_item;
    }
}
