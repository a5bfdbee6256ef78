/*
 * Horizontal RecyclerView that shows one image per TMXunZhangVo. The first initView sets a
 * horizontal linear layout and wraps the given list in the inner adapter. Later calls pass their
 * list to refresh, which copies the items into the list the adapter already holds. Each row
 * inflates a layout with one ImageView and loads a URL built by TMImageUrlUtils at a square size
 * from dimen_74_dip.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMXunZhangVo;

import java.util.List;

public class TMDaRenDetailXunZhangListRecycler extends RecyclerView {

    Context context;
    LayoutInflater inflater;
    MyAdapter adapter;

    public TMDaRenDetailXunZhangListRecycler(Context context) {
        this(context, null);
    }

    public TMDaRenDetailXunZhangListRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMDaRenDetailXunZhangListRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Nothing shows until this is called. The first call's list becomes the adapter's backing list
     * itself, not a copy.
     */
    public void  initView( List<TMXunZhangVo> vos){
        if (adapter==null){
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new MyAdapter(context, vos);
            setAdapter(adapter);
        }else{
            adapter.refresh(vos);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.daren_detail_xunzhang_list_item_img);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<TMXunZhangVo> vos;
        Context context;

        /**
         * When the lists differ, the held list (the one first given to initView) is cleared and
         * refilled in place with the new items. A null argument fails at addAll.
         */
        public void refresh(List<TMXunZhangVo> vos) {
            // If vos is the same list the adapter already holds, it is kept as is and only
            // redrawn.
            if (this.vos != vos) {
                this.vos.clear();
                this.vos.addAll(vos);
            }
            notifyDataSetChanged();
        }

        public MyAdapter(Context context, List<TMXunZhangVo> vos) {
            this.context = context;
            this.vos = vos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Sets the outer inflater field on every row creation. The row is inflated with no
            // parent and tagged with its holder.
            inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.tm_daren_detail_xunzhang_list_item, null);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Requests the same pixel size for width and height, both from dimen_74_dip, using the
            // outer RecyclerView's resources.
            String url = TMImageUrlUtils.getImgUrl(
                    vos.get(position).getImg(),
                    (int) getResources().getDimension(R.dimen.dimen_74_dip),
                    (int) getResources().getDimension(R.dimen.dimen_74_dip));
            ImgUtils.imgLoadPic(context, url, holder.img, "net-p");
        }

        @Override
        public int getItemCount() {

            // The count follows the held list, so an empty list shows no rows.
            return vos.size();
        }
    }
}
