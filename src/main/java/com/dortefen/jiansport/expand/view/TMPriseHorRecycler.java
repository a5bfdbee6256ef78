/*
 * Shows up to four user avatars in a horizontal strip, and tapping an avatar opens
 * TMUserDetailActivity for that user. The first call to initData installs a horizontal
 * LinearLayoutManager and the adapter. Each later call refreshes the same adapter in place, so
 * scroll state and layout manager are kept. The adapter holds its own copy of the list, cut to at
 * most four entries both when it is built and on refresh. The click handler casts the context to
 * Activity, so this view has to live in an Activity.
 */
package com.dortefen.jiansport.expand.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.ArrayList;
import java.util.List;

public class TMPriseHorRecycler extends RecyclerView{

    Context context;
    /**
     * This stays null until the first initData. The null check on it is what chooses between
     * first-time setup and refresh.
     */
    MyAdapter myAdapter;
    PriseHorRecyclerItemClickListener listener;

    public TMPriseHorRecycler(Context context) {
        this(context,null);
    }

    public TMPriseHorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMPriseHorRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void initData(List<TMPriseVo> list){
        if(myAdapter==null) {
            // The layout manager is set only on the first call, together with the adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(linearLayoutManager);
            myAdapter = new MyAdapter(context, list);
            setAdapter(myAdapter);
        }else{
            myAdapter.refresh(list);
        }
    }

    /**
     * The adapter keeps its own list capped at four items, so at most four avatars are ever shown.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHoder>{
        List<TMPriseVo> list = new ArrayList<>();
        Context context;

        /**
         * Lists of four or fewer are copied whole; longer ones are copied down to the first
         * four items. A null list throws here, unlike in refresh.
         */
        public MyAdapter(Context context,List<TMPriseVo> list){
            this.context = context;
            if(list.size()<=4){
                this.list.addAll(list);
            }else{
                // A list of six entries keeps only indexes 0 to 3.
                for (int i = 0; i < 4; i++) {
                    this.list.add(list.get(i));
                }
            }
        }

        /**
         * A null list is ignored and leaves the current rows as they are. The adapter holds its
         * own copy, so clear() does not touch the caller's list.
         */
        public void refresh(List<TMPriseVo> list){
            if(list!=null) {
                // The copy is cleared before it is refilled, so rows from an earlier, longer list
                // do not remain.
                this.list.clear();
                if (list.size() <= 4) {
                    this.list.addAll(list);
                } else {
                    for (int i = 0; i < 4; i++) {
                        this.list.add(list.get(i));
                    }
                }
                // Every row is rebound, because the number of items can change by any amount up to
                // four.
                notifyDataSetChanged();
            }
        }

        @Override
        public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHoder(LayoutInflater.from(context).inflate(R.layout.tm_prise_hor_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHoder holder, final int position) {
            // The avatar is requested as a square whose side is the dimen_36 resource converted to
            // pixels.
            String url = TMImageUrlUtils.getImgUrl2(list.get(position).getHeadImg(),(int)getResources().getDimension(R.dimen.dimen_36_dip),(int)getResources().getDimension(R.dimen.dimen_36_dip));
            Utils.imgLoadPic(context, url,  holder.imageView, "net-p");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MyAdapter.this.context, TMUserDetailActivity.class);
                    // The tapped user's id goes to the detail screen under the extra key
                    // "Para_User_Id". The position is the one captured when this row was bound.
                    intent.putExtra("Para_User_Id",list.get(position).getUserId());
                    MyAdapter.this.context.startActivity(intent);

                    // This runs after startActivity so the transition applies to the screen just
                    // opened. The cast throws ClassCastException if the context is not an
                    // Activity.
                    TMPageAnimUtils.skipDefailAnim((Activity) MyAdapter.this.context);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHoder extends RecyclerView.ViewHolder{

        ImageView imageView;
        public ViewHoder(View itemView) {
            super(itemView);

            // The item layout has to contain an ImageView with this id, or imageView is null and
            // binding fails.
            imageView = (ImageView)itemView.findViewById(R.id.prise_hor_recycler_item_img);

        }
    }

    /**
     * This only stores the listener. Nothing in this view calls click() on it.
     */
    public void setPriseHorRecyclerItemClickListener(PriseHorRecyclerItemClickListener listener){
        this.listener=listener;

    }

    public interface PriseHorRecyclerItemClickListener{
        void click();
    }

}
