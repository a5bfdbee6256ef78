/*
 * One cell of the avatar strip. It is sized to a seventh of the screen width, and its height
 * equals the avatar dimension. onCreate works out the sizes once. The three-argument initView
 * applies them on every bind. It then shows either the "to list" overlay, at position 6, or the
 * liker's head image. Both visibilities are set on each bind because recycled cells keep the state
 * of their last position.
 */
package com.dortefen.jiansport.moudle.common.view.userPirisList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.List;

public class TMUserPriseListViewRecyclerItem extends TMBaseItemView_FromRes<TMPriseVo> {
    RelativeLayout groupRl;
    ImageView img;
    RelativeLayout toListRl;
    /**
     * The avatar size in pixels, taken from dimen_68_dip; itemH reuses it.
     */
    int imgW;
    int imgH;
    int itemW;
    int itemH;

    public TMUserPriseListViewRecyclerItem(Context context) {
        super(context);
    }

    public TMUserPriseListViewRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserPriseListViewRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        groupRl = (RelativeLayout) bind(R.id.user_prise_list_view_recycler_item_group_rl);
        img = (ImageView) bind(R.id.user_prise_list_view_recycler_item_img);
        toListRl = (RelativeLayout) bind(R.id.user_prise_list_view_recycler_item_to_list_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        imgW = (int) context.getResources().getDimension(R.dimen.dimen_68_dip);
        imgH = imgW;
        // Integer division: a 1080 px screen gives 154 px cells, so seven cells take 1078 px.
        itemW = screenWidth / 7;
        itemH = imgH;
    }

    @Override
    protected void initView(TMPriseVo tmPriseVo, List<TMPriseVo> mList, int position) {
        // The cast needs groupRl's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) groupRl.getLayoutParams();
        layoutParams.width = itemW;
        layoutParams.height = itemH;
        groupRl.setLayoutParams(layoutParams);
        // Matches the recycler's click rule, so the seventh cell opens the full list rather than a
        // profile.
        if (position == 6) {
            toListRl.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        } else {
            toListRl.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            // The head image value is turned into a full URL before it is loaded from the network.
            String url = TMImageUrlUtils.getImgUrl(tmPriseVo.getHeadImg());
            ImgUtils.imgLoadPic(context, url, img, "net");
        }
    }

    /**
     * Left empty; this cell is bound only through the three-argument overload.
     */
    @Override
    protected void initView(TMPriseVo vo) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_prise_list_view_recycler_item;
    }
}
