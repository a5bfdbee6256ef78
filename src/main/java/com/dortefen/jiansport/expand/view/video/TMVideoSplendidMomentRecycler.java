/*
 * Lists TMUserContentVo entries vertically on top of TMRefreshRecycler, with one
 * TMVideoSplendidMomentRecyclerItem per entry. Every row has view type 0, and the item count is
 * the size of getData(). Binding passes only the entry at that position to the item, which fills
 * itself from it.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoSplendidMomentRecycler extends TMRefreshRecycler<TMUserContentVo> {


    public TMVideoSplendidMomentRecycler(Context context) {
        super(context);
    }

    public TMVideoSplendidMomentRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoSplendidMomentRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMVideoSplendidMomentRecyclerItem(context));
    }

    /**
     * Unlike TMVideoDetailRecycler, no list, position or listener is passed, so every tap is
     * handled inside the item itself.
     */
    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        TMUserContentVo dData = data.get(position);
        holder.baseItemView.setData(dData);
    }


}
