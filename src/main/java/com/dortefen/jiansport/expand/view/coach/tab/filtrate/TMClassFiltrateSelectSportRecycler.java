/*
 * Shows sport types from TMLessonSportVo in a three-column grid with at most one selected, and
 * passes the whole list plus the tapped index to an optional listener. A tap reads the tapped
 * item's flag, clears every flag, sets the tapped one to the opposite of what it was, stores the
 * index and redraws through onlyRefresh before notifying. The select flags sit on the data objects
 * from getData, shared with whoever supplies the list.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;

import java.util.List;

public class TMClassFiltrateSelectSportRecycler extends TMNormalRecycler<TMLessonSportVo> {

    ClassFiltrateSelectSportListener classFiltrateSelectSportListener;

    /**
     * Index of the last tapped item, or -1 before any tap unless setSelectPosition stores another
     * value; every tap overwrites it.
     */
    private int selectPosition = -1;

    public TMClassFiltrateSelectSportRecycler(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectSportRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectSportRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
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
            // Read before the loop clears it, so tapping the selected sport turns it off and
            // leaves nothing selected: item 1 on, tap 1, all become false, item 1 stays false.
            boolean selectState = list.get(position).isSelect();
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
            getData().get(position).setSelect(!selectState);
            selectPosition = position;
            onlyRefresh();//调用刷新

            if (classFiltrateSelectSportListener != null) {
                // Called for both selecting and deselecting, with the live list and index; the
                // listener can read the item's select flag to tell which happened.
                classFiltrateSelectSportListener.selectSport(getData(), position);
            }
        }));
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonSportVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMLessonSportVo> itemView = new TMBaseViewHolderFromRecycler<TMLessonSportVo>
                (new TMClassFiltrateSelectSportRecyclerItem(context));
        return itemView;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMLessonSportVo> list, int viewType) {
        // Only the data is bound; highlight and cancel-area visibility come from the cell's
        // initView.
        viewHolder.baseItemView.setData(list.get(position));
    }

    public void setClassFiltrateSelectSportListener(ClassFiltrateSelectSportListener classFiltrateSelectSportListener) {
        this.classFiltrateSelectSportListener = classFiltrateSelectSportListener;
    }

    public interface ClassFiltrateSelectSportListener {
        void selectSport(List<TMLessonSportVo> list, int position);

        void cancleSelectSport(List<TMLessonSportVo> list, int position);
    }
}
