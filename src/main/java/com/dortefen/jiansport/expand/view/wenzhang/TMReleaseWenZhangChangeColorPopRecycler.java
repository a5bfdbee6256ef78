/*
 * Lays out colour swatches in a six-column grid, so the 18 entries from the colour popup form
 * three rows. Each bound item view receives its data object and a tap callback. The callback keeps
 * exactly one swatch selected, refreshes the grid, and passes the colour and its index to the
 * registered listener. All items share one view type.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMWenZhangChangeColorVo;

import java.util.List;

public class TMReleaseWenZhangChangeColorPopRecycler extends TMNormalRecycler<TMWenZhangChangeColorVo> {
    ReleaseWenZhangChangeColorListener colorListener;

    public void setReleaseWenZhangChangeColorListener(ReleaseWenZhangChangeColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public interface ReleaseWenZhangChangeColorListener {
        void result(int color, int position);
    }

    public TMReleaseWenZhangChangeColorPopRecycler(Context context) {
        super(context);
    }

    public TMReleaseWenZhangChangeColorPopRecycler(Context context,
                                                   AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseWenZhangChangeColorPopRecycler(Context context,
                                                   AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Six columns, so swatch index i sits in row i / 6 and column i % 6. For example, index 14
        // is in row 2, column 2.
        return new GridLayoutManager(context,6);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count comes straight from getData(), so the grid shows exactly as many swatches as
        // setData supplied.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMWenZhangChangeColorVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMReleaseWenZhangChangeColorPopRecyclerItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMWenZhangChangeColorVo> dataList, int viewType) {
        holder.baseItemView.setData(dataList.get(position));
        ((TMReleaseWenZhangChangeColorPopRecyclerItemView) holder.baseItemView).setReleaseWenZhangChangeColorListener((color) -> {
            // Every flag is cleared before the tapped one is set, which keeps exactly one entry
            // selected, even if the list began with several.
            for(int i=0;i<getData().size();i++){
                getData().get(i).setSelect(false);
            }
            getData().get(position).setSelect(true);
            // The refresh rebinds the item views, so each one shows or hides its selection ring
            // from the updated flags.
            onlyRefresh();
            if (colorListener != null) {
                // The item view reports only the colour, and the index is added here from the
                // position captured when this item was bound.
                colorListener.result(color, position);
            }
        });
    }
}
