/*
 * Shows district options from TMAppConfigItemVo in a three-column grid with at most one selected,
 * and reports the chosen title to an optional listener. A tap clears every item's select flag,
 * sets the tapped one, redraws through onlyRefresh and then sends that item's title. The cancel
 * area on a selected cell clears that item, redraws and sends an empty string. The select flags
 * live on the data objects from getData, so this grid and whoever supplies the list share that
 * state.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

public class TMClassFiltrateSelectDistrictRecycler extends TMNormalRecycler<TMAppConfigItemVo> {

    /**
     * Optional receiver of selection changes; both call sites check it for null, so leaving it
     * unset only skips notification.
     */
    ClassFiltrateSelectDistrictListener classFiltrateSelectSportListener;

    public TMClassFiltrateSelectDistrictRecycler(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectDistrictRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectDistrictRecycler(Context context, AttributeSet attrs, int defStyle) {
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
            // Clearing every item first keeps the single-choice rule, and the toggle below then
            // always turns the tapped item on: item 2 selected, tap 2, all become false, item 2
            // becomes true again.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
            getData().get(position).setSelect(!getData().get(position).isSelect());
            onlyRefresh();//调用刷新

            if (classFiltrateSelectSportListener != null) {
                classFiltrateSelectSportListener.selectChange(getData().get(position).getTitle());
            }
        }));
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMAppConfigItemVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMAppConfigItemVo> itemView = new TMBaseViewHolderFromRecycler<TMAppConfigItemVo>
                (new TMClassFiltrateSelectDistrictRecyclerItem(context));
        return itemView;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }


    @Override
    public void initItemView(TMBaseViewHolderFromRecycler viewHolder, int position, List<TMAppConfigItemVo> list, int viewType) {
        viewHolder.baseItemView.setData(list.get(position));

        ((TMClassFiltrateSelectDistrictRecyclerItem) viewHolder.baseItemView).setClassFiltrateCancleClickListener(() -> {
            getData().get(position).setSelect(false);
            onlyRefresh();//调用刷新

            if (classFiltrateSelectSportListener != null) {
                classFiltrateSelectSportListener.selectChange("");
            }
        });
    }

    public void setClassFiltrateSelectSportListener(ClassFiltrateSelectDistrictListener classFiltrateSelectSportListener) {
        this.classFiltrateSelectSportListener = classFiltrateSelectSportListener;
    }

    public interface ClassFiltrateSelectDistrictListener {
        void selectChange(String title);
    }
}
