/*
 * Shows a horizontally scrolling row of user entries, each with a cover image and a nickname;
 * tapping an entry opens that user's detail screen. initData swaps in a new list, then creates the
 * adapter on its first call and only asks it to refresh on later calls. The inner adapter reads
 * the shared vo list for counting, binding and clicks, while the width and height fixed in the
 * constructor set the size of each image request.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.ArrayList;
import java.util.List;

public class TMVenueDaRenListRecycler extends RecyclerView {
    /**
     * Starts as an empty list, so the row shows nothing until initData supplies data.
     */
    List<TMDaRenVo> vo = new ArrayList<>();
    Context context;
    int itemWidth;
    int itemHeight;

    public TMVenueDaRenListRecycler(Context context) {
        this(context, null);
    }

    public TMVenueDaRenListRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueDaRenListRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The horizontal orientation is what turns the entries into a single sideways-scrolling
        // row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        // Width and height come from the same 180dip dimension, so every cover image is requested
        // as a square.
        itemWidth = (int) getResources().getDimension(R.dimen.dimen_180_dip);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_180_dip);
    }

    /**
     * Stays null until the first initData call; its null check decides between creating the
     * adapter and refreshing it.
     */
    MyAdapter adapter;

    public void initData(List<TMDaRenVo> vo) {
        // The caller's list is stored by reference, not copied, and must not be null, since
        // getItemCount calls size() on it.
        this.vo = vo;
        if (adapter == null) {
            adapter = new MyAdapter();
            setAdapter(adapter);
        } else {
            // A full refresh rebinds every visible row from the newly stored list.
            adapter.notifyDataSetChanged();
        }
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bigLl;
        ImageView img;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            bigLl = (LinearLayout) itemView.findViewById(R.id.venue_daren_recycler_item_ll);
            img = (ImageView) itemView.findViewById(R.id.venue_daren_recycler_item_img);
            titleText = (TextView) itemView.findViewById(R.id.venue_daren_recycler_item_text);
            // Centers the nickname vertically whatever gravity the layout sets.
            titleText.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tm_venue_daren_recycler_item, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The raw cover URL is rewritten for the item's size before the "net" load.
            String url = vo.get(position).getCoverImg();
            url = TMImageUrlUtils.getImgUrl2(url, itemWidth, itemHeight);
            Utils.imgLoadPic(context, url, holder.img, "net");
            holder.titleText.setText(vo.get(position).getNickName());

            // The click reads the list at the position captured when the row was bound and sends
            // that entry's user id as "Para_User_Id".
            holder.bigLl.setOnClickListener(v -> {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", vo.get(position).getUserId());
                context.startActivity(intent);
                // The cast requires an Activity context.
                TMPageAnimUtils.skipDefailAnim(((Activity) context));
            });
        }

        @Override
        public int getItemCount() {
            return vo.size();
        }

    }
}
