/*
 * One list row for a sport type: a header with the type title and an arrow, and below it a
 * three-column grid of cover images. initView binds the row to a TMSportTypePicVo, rebuilds the
 * grid adapter, and shows or hides the grid from the value's open flag. Header taps go to the
 * listener's itemClick, and image taps go to its select with the cover's id, title and image path.
 * The view changes neither the flag nor its own state on a tap.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.pic.TMPicVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicVo;

import java.util.List;

public class TMPicTemplateListItemView extends TMBaseItemView_FromRes<TMSportTypePicVo> implements View.OnClickListener {

    RecyclerView picRecycler;
    RelativeLayout sportRl;
    TextView jianTouText;
    TextView sportText;
    /**
     * Cell image size in pixels, computed once in onCreate and read by every ViewHolder, so it
     * must be set before initView attaches an adapter.
     */
    int imgWidth;
    int imgHeight;
    PicTemPlateListItemViewPicSelectListener listItemViewPicSelectListener;

    public TMPicTemplateListItemView(Context context) {
        super(context);
    }

    public TMPicTemplateListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPicTemplateListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        picRecycler = (RecyclerView) bind(R.id.pic_template_list_item_pic_recycler);
        sportRl = (RelativeLayout) bind(R.id.pic_template_list_item_sport_rl);
        jianTouText = (TextView) bind(R.id.pic_template_list_item_jiantou_text);
        sportText = (TextView) bind(R.id.pic_template_list_item_sport_text);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        picRecycler.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pic_template_list_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Three columns share the screen width minus a fixed margin: with a 1080px screen and a
        // 252px dimension, (1080 - 252) / 3 = 276px.
        imgWidth = (int) ((screenWidth - getResources().getDimension(R.dimen.dimen_84_dip)) / 3);
        // Height keeps the ratio of the two dimensions: if they resolve to 94 and 222, then 276 *
        // 94 / 222 = 116.9, truncated to 116.
        imgHeight = (int) ((imgWidth * getResources().getDimension(R.dimen.dimen_94_dip)) / getResources().getDimension(R.dimen.dimen_222_dip));
    }

    @Override
    protected void initView(TMSportTypePicVo picVo) {

        sportText.setText(picVo.getSportTypeTitle());
        sportRl.setOnClickListener(this);
        // A new adapter is built on every bind, holding the value's own list rather than a copy.
        picRecycler.setAdapter(new MyAdapter(picVo.getTmResConfigCoverVOList()));

        // An open row shows the upward arrow and the grid. A closed row shows the downward arrow
        // and no grid, and GONE also removes the grid's space from the layout.
        if (picVo.getPicRecyclerIsOpen()) {
            jianTouText.setBackgroundResource(R.mipmap.tm_black_top_sanjiao);
            picRecycler.setVisibility(VISIBLE);
        } else {
            jianTouText.setBackgroundResource(R.mipmap.tm_black_bottom_sanjiao);
            picRecycler.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pic_template_list_item_sport_rl:
                if (listItemViewPicSelectListener!=null){
                    listItemViewPicSelectListener.itemClick();
                }
                break;

        }
    }

    public void setPicTemPlateListItemViewPicSelectListener(PicTemPlateListItemViewPicSelectListener listItemViewPicSelectListener) {
        this.listItemViewPicSelectListener = listItemViewPicSelectListener;
    }

    public interface PicTemPlateListItemViewPicSelectListener {
        void itemClick();

        void select(String activityCoverId, String title, String img);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.pic_template_list_item_view_pic_item_view_img);
            // The parameters are non-null here because onCreateViewHolder inflates the cell with
            // its parent RecyclerView.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<TMPicVo> picVoList;

        public MyAdapter(List<TMPicVo> picVoList) {
            this.picVoList = picVoList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_pic_template_list_item_view_pic_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Asks for an image URL sized to the computed cell width and height.
            String url = TMImageUrlUtils.getImgUrl(picVoList.get(position).getImg(), imgWidth, imgHeight);
            ImgUtils.imgLoadPic(context, url, holder.imageView, "net");
            // The click handler uses the position captured at bind time to pick the cover passed
            // to select.
            holder.imageView.setOnClickListener((View v) -> {
                if (listItemViewPicSelectListener != null) {
                    listItemViewPicSelectListener.select(picVoList.get(position).getActivityCoverId(),picVoList.get(position).getTitle(), picVoList.get(position).getImg());
                }
            });
        }

        @Override
        public int getItemCount() {
            return picVoList.size();
        }
    }
}
