/*
 * Displays up to four avatar thumbnails from a list of TMPriseVo in a horizontal row. Tapping an
 * avatar opens TMUserDetailActivity for that user. The first initData call sets a horizontal
 * layout manager and creates the adapter. Later calls only refresh the adapter's own list, which
 * is again capped at four. Avatars load at a 36 dip square size with the "net-p" loader mode.
 */
package com.dortefen.jiansport.expand.view.other;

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
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.ArrayList;
import java.util.List;

public class TMPriseHorRecycler extends RecyclerView{

    PriseHorRecyclerItemClickListener listener;
    Context context;
    /**
     * Null until the first initData call. initData uses this to tell first setup from a refresh.
     */
    MyAdapter myAdapter;

    public TMPriseHorRecycler(Context context) {
        this(context,null);
    }

    public TMPriseHorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMPriseHorRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    public void initData(List<TMPriseVo>list){
        if(myAdapter==null){
            // The manager and adapter are created only on this branch, so each is attached to the
            // view a single time.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(manager);

            myAdapter = new MyAdapter(context,list);
            setAdapter(myAdapter);
        }else{
            myAdapter.refresh(list);
        }
    }

    public void setPriseHorRecyclerItemClickListener(PriseHorRecyclerItemClickListener listener){
        this.listener = listener;
    }

    public interface PriseHorRecyclerItemClickListener{
        void click();
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHoder>{
        Context context;
        /**
         * Owned by the adapter. The constructor and refresh add items into it instead of keeping
         * the caller's list, so later changes to that list appear only after refresh.
         */
        List<TMPriseVo> list = new ArrayList<>();

        public MyAdapter(Context context,List<TMPriseVo>list) {
            this.context = context;
            // Up to the first four items are copied into the adapter's own list.
            if(list.size()<=4){
                this.list.addAll(list);
            }else{
                for(int i=0;i<4;i++){
                    this.list.add(list.get(i));
                }
            }
        }

        /**
         * 刷新适配器
         */
        public void refresh(List<TMPriseVo>list){
            // A null list is ignored and the current items stay. A non-null list replaces them:
            // six items leave the first four, and an empty list leaves none.
            if(list!=null){
                this.list.clear();
                if(list.size()<=4){
                    this.list.addAll(list);
                }else{
                    for(int i=0;i<4;i++){
                        this.list.add(list.get(i));
                    }
                }
                // notifyDataSetChanged makes every visible cell rebind to the new items.
                notifyDataSetChanged();
            }
        }

        @Override
        public TMPriseHorRecycler.ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHoder hoder = new ViewHoder(LayoutInflater.from(context).inflate(R.layout.tm_prise_hor_recycler_item,null));

            return hoder;
        }

        @Override
        public void onBindViewHolder(TMPriseHorRecycler.ViewHoder hoder, final int position) {

            // The avatar URL is sized to dimen_36_dip on both sides.
            String imgUrl = TMImageUrlUtils.getImgUrl(list.get(position).getHeadImg(),(int) getResources().getDimension(R.dimen.dimen_36_dip),(int)getResources().getDimension(R.dimen.dimen_36_dip));
            ImgUtils.imgLoadPic(context,imgUrl,hoder.imageView,"net-p");

            hoder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, TMUserDetailActivity.class);
                    // The tapped user's id goes to the detail screen under the Para_User_Id extra.
                    // position is the value captured when this cell was bound.
                    intent.putExtra("Para_User_Id",list.get(position).getUserId());
                    context.startActivity(intent);
                    // The cast requires this view's context to be an Activity. Any other context
                    // throws ClassCastException here, after the activity has already been started.
                    WYPageAnimUtils.skipDefailAnim((Activity)context);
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

            imageView = itemView.findViewById(R.id.prise_hor_recycler_item_img);
        }
    }
}
