/*
 * Shows a vertical list of money or value detail rows, choosing the row view from the list type
 * the base recycler reports rather than from each item. getViewHolder creates the item view and
 * getBaseRecyclerItemViewType reports a matching type code. initItemView then casts the holder's
 * view back to that class and fills it from the item at the given position.
 */
package com.dortefen.jiansport.expand.view.mingXi;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMMingXiVo;

import java.util.List;

public class TMMingXiRecycler extends TMRefreshRecycler<TMMingXiVo> {

    /**
     * These are the view type codes for the two row kinds; the money kind and any unrecognised
     * list type both report 1.
     */
    private final int MoneyMingXiType = 1;
    private final int VarMingXiType = 2;


    public TMMingXiRecycler(Context context) {
        super(context);
    }

    public TMMingXiRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMingXiRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        return layoutManager;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The type depends only on getListType, so every row in one list shares it. For example,
        // "VarMingXi" gives 2 for every position, and a null list type makes the string switch
        // throw NullPointerException.
        switch (getListType()){
            case "MoneyMingXi":
                return MoneyMingXiType;
            case "VarMingXi":
                return VarMingXiType;
            default:
                return MoneyMingXiType;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMingXiVo> getViewHolder(ViewGroup parent, int viewType) {

        switch (getListType()){
            case "MoneyMingXi":
                return new TMBaseViewHolderFromRecycler<TMMingXiVo>(new TMMoneyMingXiItemView(context));
            case "VarMingXi":
                return new TMBaseViewHolderFromRecycler<TMMingXiVo>(new TMVarMingXiItemView(context));
            default:
                return new TMBaseViewHolderFromRecycler<TMMingXiVo>(new TMMoneyMingXiItemView(context));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int position, List<TMMingXiVo> data, int viewType) {
        // Each cast relies on getViewHolder having taken the same case for the same list type. If
        // the list type changed between holder creation and binding, the cast would throw
        // ClassCastException.
        switch (getListType()){
            case "MoneyMingXi":
                TMMoneyMingXiItemView itemView = (TMMoneyMingXiItemView) recycler.baseItemView;
                itemView.setData(data.get(position));
                break;
            case "VarMingXi":
                TMVarMingXiItemView varMingXiItemView = (TMVarMingXiItemView) recycler.baseItemView;
                varMingXiItemView.setData(data.get(position));
                break;
        }
    }
}
