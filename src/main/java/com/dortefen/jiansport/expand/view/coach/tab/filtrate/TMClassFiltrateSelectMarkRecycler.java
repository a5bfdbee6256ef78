/*
 * Shows tag options from TMMarkVo in a three-column grid where any number can be selected, and
 * reports the joined labels of every selected tag after each change. A tap toggles only the tapped
 * item, redraws through onlyRefresh and sends getSelectMarkTitles. The cancel area on a selected
 * cell clears that item and sends the same joined string, so the listener always gets the whole
 * current selection rather than the single change. Selection state is the select flag on each data
 * object, shared with whoever supplies the list.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.coach.TMMarkVo;

import java.util.ArrayList;
import java.util.List;

public class TMClassFiltrateSelectMarkRecycler extends TMNormalRecycler<TMMarkVo> {

    /**
     * Optional receiver; both call sites check it for null, so leaving it unset only skips
     * notification.
     */
    ClassFiltrateMarkSelectChangeListener classFiltrateMarkSelectChangeListener;

    public TMClassFiltrateSelectMarkRecycler(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectMarkRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectMarkRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        return layoutManager;
    }

    @Override
    public void onCreate() {
        //设置item点击监听
        setItemClickListener(((view, list, position) -> {
            // Unlike the single-choice grids, other items are left untouched, so several tags stay
            // on together: tapping 0 and then 2 leaves both selected, and tapping 2 again turns
            // only 2 off.
            getData().get(position).setSelect(!getData().get(position).isSelect());
            onlyRefresh();//调用刷新

            if (classFiltrateMarkSelectChangeListener != null) {
                classFiltrateMarkSelectChangeListener.selectChange(getSelectMarkTitles());
            }
        }));
    }

    /**
     * Collects the labels of selected items in list order and hands them to Utils.getSelectStr for
     * joining; with nothing selected it passes an empty list.
     */
    public String getSelectMarkTitles() {
        List<String> selectList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                selectList.add(getData().get(i).getLabel());
            }
        }
        return Utils.getSelectStr(selectList);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMarkVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMMarkVo> itemView = new TMBaseViewHolderFromRecycler<TMMarkVo>
                (new TMClassFiltrateSelectMarkRecyclerItem(context));
        return itemView;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMMarkVo> list, int viewType) {
        viewHolder.baseItemView.setData(list.get(position));

        ((TMClassFiltrateSelectMarkRecyclerItem) viewHolder.baseItemView).setClassFiltrateCancleClickListener(() -> {
            getData().get(position).setSelect(false);
            onlyRefresh();//调用刷新

            if (classFiltrateMarkSelectChangeListener != null) {
                classFiltrateMarkSelectChangeListener.selectChange(getSelectMarkTitles());
            }
        });
    }

    public void setClassFiltrateMarkSelectChangeListener(ClassFiltrateMarkSelectChangeListener classFiltrateMarkSelectChangeListener) {
        this.classFiltrateMarkSelectChangeListener = classFiltrateMarkSelectChangeListener;
    }

    public interface ClassFiltrateMarkSelectChangeListener {
        void selectChange(String titles);
    }

    /**
     * 选中标签变化（回调拼接好的标签），可直接传给 setClassFiltrateMarkSelectChangeListener
     */
    public interface ClassFiltrateSelectMsrkChangeListener extends ClassFiltrateMarkSelectChangeListener {
        /**
         * Implementers write only this method; the default selectChange below passes the joined
         * string through unchanged, so select receives exactly what selectChange was given.
         */
        void select(String selectMarkTitle);

        @Override
        default void selectChange(String titles) {
            select(titles);
        }
    }
}
