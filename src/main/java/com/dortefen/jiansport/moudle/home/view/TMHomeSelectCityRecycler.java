/*
 * Shows the city list as a vertical RecyclerView of TMHomeSelectCityRecyclerItem rows. On each
 * bind the row gets a small listener that adds the row's position to the tapped city and passes
 * both to the listener set on this recycler. Callers therefore receive a city and its position,
 * not just the city.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMCityVo;

import java.util.List;

public class  TMHomeSelectCityRecycler extends TMNormalRecycler<TMCityVo> {
    public TMHomeSelectCityRecycler(Context context) {
        super(context);
    }

    public TMHomeSelectCityRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMHomeSelectCityRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // LinearLayoutManager's default orientation is vertical, so rows stack top to bottom.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // There is one row per list element, and an empty list shows no rows.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses view type 0, so any recycled holder can show any city.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCityVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMCityVo>(new TMHomeSelectCityRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCityVo> data, int viewType) {
        // A new listener is set on every bind because holders are reused. It replaces the one left
        // from the row's earlier city, and position is captured as it was at bind time.
        holder.baseItemView.setData(data.get(position));
        ((TMHomeSelectCityRecyclerItem) holder.baseItemView).setTmHomeSelectCityRecyclerItemClickListener(new TMHomeSelectCityRecyclerItem.TMHomeSelectCityRecyclerItemClickListener() {
            @Override
            public void select(TMCityVo tmCityVo) {
                // Taps are dropped while no listener has been set on the recycler.
                if(tmHomeSelectCityRecyclerItemClickListener!=null){
                    tmHomeSelectCityRecyclerItemClickListener.select(tmCityVo,position);
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }

    public interface TMHomeSelectCityRecyclerItemClickListener {
        void select(TMCityVo tmCityVo, int position);
    }

    public void setTmHomeSelectCityRecyclerItemClickListener(TMHomeSelectCityRecyclerItemClickListener tmHomeSelectCityRecyclerItemClickListener) {
        this.tmHomeSelectCityRecyclerItemClickListener = tmHomeSelectCityRecyclerItemClickListener;
    }

    TMHomeSelectCityRecyclerItemClickListener tmHomeSelectCityRecyclerItemClickListener;
}
