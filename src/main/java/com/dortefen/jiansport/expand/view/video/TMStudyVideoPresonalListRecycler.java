/*
 * Shows coaches' study videos in a two-column grid built from inflated rows rather than a custom
 * item view. The constructor sets a tile width from the screen and an image height from dimen_333.
 * Each ViewHolder then forces those sizes onto its row and image, and onBindViewHolder loads the
 * cover at the matching size and sets the title. A tap on a tile opens the personal detail page
 * for that entry's coach. newAdapter is the only way to supply data, and it always installs a new
 * adapter.
 */
package com.dortefen.jiansport.expand.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoPersonalDetailActivity;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMStudyVideoPresonalListRecycler extends RecyclerView {

    Context context;

    List<TMStudyVideoVo> list = new ArrayList<>();

    int itemWidth;
    int itemHeight;

    public TMStudyVideoPresonalListRecycler(Context context) {
        this(context, null);
    }

    public TMStudyVideoPresonalListRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStudyVideoPresonalListRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        setLayoutManager(manager);
        setNestedScrollingEnabled(false);
        // Uses the same half-screen width as the other video grid, but the images here are taller
        // because the height comes from dimen_333 instead of dimen_222.
        itemWidth = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)) / 2);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_333_dip);
    }

    public void newAdapter(List<TMStudyVideoVo> list) {
        this.list = list;
        setAdapter(new MyAdapter());
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        LinearLayout bigLl;
        TextView nameText;
        TextView indentText;

        public ViewHolder(View itemView) {
            super(itemView);
            bigLl = (LinearLayout) itemView.findViewById(R.id.study_video_list_big_ll);
            img = (ImageView) itemView.findViewById(R.id.study_video_list_item_img);
            indentText = (TextView) itemView.findViewById(R.id.study_video_list_item_indent_text);
            nameText = (TextView) itemView.findViewById(R.id.study_video_list_item_name_text);
            // The row's layout width is overridden with itemWidth, so each cell is half the screen
            // minus spacing whatever width the layout file sets.
            ViewGroup.LayoutParams params = bigLl.getLayoutParams();
            params.width = itemWidth;
            bigLl.setLayoutParams(params);

            // The image gets the parent's full width, the fixed itemHeight, and dimen_10 margins
            // on the left and right. The cover URL below asks for itemWidth minus dimen_20, which
            // equals those two margins together.
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight);
            imgParams.setMargins((int) getResources().getDimension(R.dimen.dimen_10_dip), 0,
                    (int) getResources().getDimension(R.dimen.dimen_10_dip), 0);
            img.setLayoutParams(imgParams);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent view, and the holder then sets the row and image
            // sizes itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_study_video_list_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String url = TMImageUrlUtils.getImgUrl2(list.get(position).getCoverImg(), (int) (itemWidth - getResources().getDimension(R.dimen.dimen_20_dip)), itemHeight);
            // The image is loaded through Utils.imgLoadPic with the net type into a plain
            // ImageView, not through the rounded-image item view that TMStudyVideoListRecycler
            // uses.
            Utils.imgLoadPic(context, url, holder.img, "net");
            holder.nameText.setText(list.get(position).getTitle());
            // A new listener is set on every bind, replacing the one left from the row's previous
            // position.
            holder.bigLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the coach id under Para_jiao_lian_id and a page type of 1. The context
                    // must be an Activity for the transition call's cast.
                    MobclickAgent.onEvent(context, "Team_Deatil_GoTo_MemberDetail");
                    Intent intent = new Intent(context, TMStudyVideoPersonalDetailActivity.class);
                    intent.putExtra("Para_jiao_lian_id", list.get(position).getCoachId());
                    intent.putExtra("Para_Page_Type", "1");
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
