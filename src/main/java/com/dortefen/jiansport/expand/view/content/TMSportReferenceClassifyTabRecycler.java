/*
 * Shows a horizontal strip of category tabs built from TMAppConfigItemVo entries, one
 * TMSportReferenceClassifyTabRecyclerItem per entry. Selection is kept in each entry's select
 * flag. Tapping a tab clears the flag on every entry, sets it on the tapped one and refreshes so
 * each row redraws its colour and marker. It then tells the outside listener which position was
 * chosen.
 */
package com.dortefen.jiansport.expand.view.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

/**
 * 运动参考中的分类标签
 */

public class TMSportReferenceClassifyTabRecycler extends TMNormalRecycler<TMAppConfigItemVo>{

    /**
     * This outside listener is told the index of the chosen tab. It may stay null, and then taps
     * only change the highlight.
     */
    TMSportReferenceClassifyTitleTextRecyclerItemClickListener itemClickListener;

    public TMSportReferenceClassifyTabRecycler(Context context) {
        super(context);
    }

    public TMSportReferenceClassifyTabRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportReferenceClassifyTabRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The orientation is horizontal so the tabs sit in one row. The item view sets each tab's
        // width from the tab count.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // All tabs share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMAppConfigItemVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMAppConfigItemVo>(new TMSportReferenceClassifyTabRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, final List<TMAppConfigItemVo> data, int viewType) {
        // The row listener is set again on every bind because views are recycled and the lambda
        // captures this row's position.
        holder.baseItemView.setData(data.get(position), data, position);
        ((TMSportReferenceClassifyTabRecyclerItem) holder.baseItemView).setTMSportReferenceClassifyTitleTextRecyclerItemClickListener(() -> {
            //修改数据的选中状态，并刷新ui
            for(int i = 0;i < getData().size();i++){
                getData().get(i).setSelect(false);
            }
            getData().get(position).setSelect(true);
            // The highlight is refreshed before the callback runs, so the callback already sees
            // the new flags in getData().
            onlyRefresh();

            if(itemClickListener != null){
                itemClickListener.click(position);
            }

        });
    }

    public void setTMSportReferenceClassifyTitleTextRecyclerItemClickListener(TMSportReferenceClassifyTitleTextRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TMSportReferenceClassifyTitleTextRecyclerItemClickListener{
        void click(int position);
    }
}
