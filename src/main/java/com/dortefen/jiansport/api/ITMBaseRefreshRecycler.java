/*
 * The contract a refreshable list widget implements. The top hooks tell the subclass how to count,
 * type, create and bind rows. The rest are settings and data operations a page calls on the
 * widget. Most setters return the interface type so calls can be chained. The two default methods
 * map the no-data names onto the fail-view methods, so both spellings reach one implementation.
 */
package com.dortefen.jiansport.api;

import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.listener.NoDataBtnClickListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.Collection;
import java.util.List;

/**
 * base/view 下列表（TMBaseRecycler 及其子类）的接口：数据、分页、刷新、无数据页的设置，
 * 以及子类实现的列表条目钩子
 */
public interface ITMBaseRefreshRecycler<T> {

    /*===========================子类实现的钩子=====================================*/

    //构造时调用，在 initView 之前
    public void onCreate();

    //条目类型，0 为默认类型
    public int getBaseRecyclerItemViewType(int position);

    //条目数量
    public int getBaseRecyclerItemCount();

    //创建条目的 ViewHolder
    public TMBaseViewHolderFromRecycler<T> getViewHolder(ViewGroup parent, int viewType);

    //绑定条目数据
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<T> data, int viewType);

    /*===========================数据=====================================*/

    //按 adapterState 刷新或加载更多，刷新时空数据保留原列表
    public void setData(Collection<T> datas);

    //同 setData，刷新时空数据也会替换列表
    public void setDataRetart(Collection<T> datas);

    /**
     * Replaces the shown list with the given data.
     */
    public ITMBaseRefreshRecycler refresh(Collection<T> datas);

    /**
     * Replaces the item at the given position; "poisition" is the parameter name as written.
     */
    public ITMBaseRefreshRecycler refreshItem(T data, int poisition);

    /**
     * Appends the given data after the current items.
     */
    public ITMBaseRefreshRecycler loadMore(Collection<T> datas);

    /**
     * Inserts one item at the given position.
     */
    public ITMBaseRefreshRecycler addItem(int position, T data);

    /**
     * Removes the item at the given position.
     */
    public ITMBaseRefreshRecycler removeItem(int poisition);

    /**
     * Redraws the list without changing its data.
     */
    public ITMBaseRefreshRecycler onlyRefresh();

    /**
     * The list the widget currently shows.
     */
    public List<T> getData();

    /**
     * Pairs with setDataChangePosition below; the getter spells it "Potion".
     */
    public int getDataChangePotion();

    public ITMBaseRefreshRecycler setDataChangePosition(int dataChangePosition);

    /**
     * The data observable and presenter are set from outside, so the widget shares them with its
     * page.
     */
    public TMBaseDataObservable getDataObservable();

    public ITMBaseRefreshRecycler setDataObservable(TMBaseDataObservable dataObservable);

    public ITMBaseRefreshRecycler setBasePresenter(TMBasePresenter basePresenter);

    /*===========================列表设置=====================================*/

    public ITMBaseRefreshRecycler setLayoutManager(RecyclerView.LayoutManager layoutManager);

    /**
     * Setters here return the interface, so a page can chain them while building the list.
     */
    public ITMBaseRefreshRecycler setListType(String listType);

    //"AdapterRefresh" 下拉刷新，"AdapterLoadMore" 上拉加载
    public ITMBaseRefreshRecycler setAdapterState(String adapterState);

    /**
     * The page number the widget is on, paired with the adapter state for refresh or load-more.
     */
    public ITMBaseRefreshRecycler setPage(int page);

    /**
     * Clicks report the row view as TMBaseView along with its item of type T.
     */
    public void setItemClickListener(ITMRecyclerOrListItemClickListner<TMBaseView, T> listener);

    /**
     * Called when the list needs data from the page, for example on refresh or load-more.
     */
    public void setRequestListDataListener(ITMRequestListDataListener requestListDataListener);

    public ITMBaseRefreshRecycler setOuterMostLayerBkColor(@ColorRes int colorRes);

    /**
     * Takes an int resource id despite the Url in its name.
     */
    public ITMBaseRefreshRecycler setBkImgUrl(int imgUrl);

    /*===========================刷新控件=====================================*/

    public ITMBaseRefreshRecycler setRefreshHeadBkColor(int color);

    public ITMBaseRefreshRecycler setRefreshHeadContentColor(int color);

    /**
     * Turns the SmartRefresh load-more gesture on or off.
     */
    public ITMBaseRefreshRecycler setEnableLoadMore(boolean loadmoreEnable);

    public ITMBaseRefreshRecycler setEnableRefresh(boolean enableRefresh);

    /**
     * SpinnerStyle comes from the SmartRefresh library and sets how the header moves while
     * refreshing.
     */
    public ITMBaseRefreshRecycler setHeadViewRefreshStyle(SpinnerStyle spinnerStyle);

    /**
     * Starts a refresh or load-more from code rather than from a gesture.
     */
    public ITMBaseRefreshRecycler autoRefresh();

    public ITMBaseRefreshRecycler autoLoadMore();

    /*===========================没有数据时的页面=====================================*/

    public ITMBaseRefreshRecycler setFailViewIsShow(boolean failViewIsShow);

    /**
     * Two lines of text for the fail or no-data page, top and bottom.
     */
    public ITMBaseRefreshRecycler setFailStr(String failTopStr, String failBottomStr);

    //与 vender 列表同名的写法：无数据提示文字即失败提示文字
    public default ITMBaseRefreshRecycler setNoDataStr(String noDataTopStr, String noDataBottomStr) {
        // Forwards as-is, so implementations only need to handle setFailStr and both names give
        // the same result.
        return setFailStr(noDataTopStr, noDataBottomStr);
    }

    //与 vender 列表同名的写法：是否展示无数据页
    public default ITMBaseRefreshRecycler setNoDataViewIsShow(boolean isShow) {
        // Same forwarding for visibility: showing the no-data page is the fail view.
        return setFailViewIsShow(isShow);
    }

    /**
     * Text for the button on the no-data page; its clicks go to the listener set below.
     */
    public ITMBaseRefreshRecycler setNoDataBtnContentStr(String btnStr);

    public ITMBaseRefreshRecycler setNoDataBtnClickListener(NoDataBtnClickListener noDataBtnClickListener);

    public ITMBaseRefreshRecycler setNoDataBkColor(int bkColor);

    /**
     * A background resource id, the resource counterpart of setNoDataBkColor above.
     */
    public ITMBaseRefreshRecycler setNoDataBkResId(int resId);

    public ITMBaseRefreshRecycler setNoDataIconRel(int rel);
}
