/*
 * Shows lesson types from TMLessonVo in a horizontal single-row list with at most one selected,
 * and reports the tapped item's lesson type to an optional listener. A tap clears every flag,
 * toggles the tapped item, redraws through onlyRefresh and then notifies. The select flags live on
 * the data objects from getData, so they are shared with whoever supplies the list, and cells read
 * them back when redrawn.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMClassFiltrateSelectTypeRecycler extends TMNormalRecycler<TMLessonVo> {

    /**
     * Optional receiver; the click handler checks it for null, so leaving it unset only skips
     * notification.
     */
    LessonFiltrateSelectTypeListener lessonFiltrateSelectTypeListener;

    public TMClassFiltrateSelectTypeRecycler(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectTypeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectTypeRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置为横向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onCreate() {
        //设置item点击监听
        setItemClickListener(((view, list, position) -> {
            // Clearing first keeps the single-choice rule, and the toggle then always turns the
            // tapped item on: item 3 selected, tap 3, all become false, item 3 becomes true again.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
            getData().get(position).setSelect(!getData().get(position).isSelect());
            onlyRefresh();//调用刷新

            if (lessonFiltrateSelectTypeListener != null) {
                // Sends the item's getLessonType value; tapping the already selected item sends
                // the same value again.
                lessonFiltrateSelectTypeListener.selectChange(getData().get(position).getLessonType());
            }
        }));
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMLessonVo> itemView = new TMBaseViewHolderFromRecycler<TMLessonVo>
                (new TMClassFiltrateSelectTypeRecyclerItem(context));
        return itemView;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMLessonVo> list, int viewType) {
        // Only the data is bound; this list installs no cancel handler on its cells.
        viewHolder.baseItemView.setData(list.get(position));
    }

    public void setLessonFiltrateSelectTypeListener(LessonFiltrateSelectTypeListener lessonFiltrateSelectTypeListener) {
        this.lessonFiltrateSelectTypeListener = lessonFiltrateSelectTypeListener;
    }

    public interface LessonFiltrateSelectTypeListener {
        void selectChange(String title);
    }
}
