/*
 * Base list container: a RelativeLayout that inflates a subclass layout holding a RecyclerView, a
 * background image and an empty-state panel, and configures them through fluent setters that
 * return this. Rows live in the inner MyAdapter, which keeps its own copy of the data and calls
 * notifyDataSetChanged after each change. Holder creation, binding, row count and view type are
 * handed to getViewHolder, initItemView, getBaseRecyclerItemCount and getBaseRecyclerItemViewType.
 * Shared fields carry state between calls: adapterState and page steer how new pages are merged,
 * and dataChangePosition links an item tap to a later refreshItem.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.api.ITMBaseRefreshRecycler;
import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.listener.NoDataBtnClickListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基类recycler
 */
public  abstract class TMBaseRecycler<T> extends RelativeLayout implements ITMBaseRefreshRecycler<T> {
    /**
     * Root inflated from getLayoutResId; bind searches it for every child view, so bind only works
     * after initView has inflated it.
     */
    View itemView;
    public RecyclerView recyclerView;
    public MyAdapter adapter; // 列表的adapter
    public TMBaseDataObservable dataObservable;//  该列表的DataOBservable
    private LinearLayout bigLl; // 最外层布局ll
    private String listType; // liist类型
    private ImageView bkImg; // 页面背景图
    /**   ==========   没有数据最后展示的布局 [start]  ==============   */
    private RelativeLayout failRl; //没有数据时 展示的rl
    private TextView noDataFailText; // 没有数据时 头部提示文字
    private TextView noDataBtnText; // 没有数据时 底部按钮文字
    private TextView noDataIconText; // 没有数据时 图标提示文字
    /**   ==========   没有数据最后展示的布局 [end]  ==============   */
    public ITMRecyclerOrListItemClickListner itemClickListner;// itemClick的回调
    NoDataBtnClickListener noDataBtnClickListener; // 按钮点击的回调
    /**
     * A value of -1 means no position; an item tap stores the tapped row, and
     * MyAdapter.refreshItem resets it to -1.
     */
    private int dataChangePosition = -1; // 数据发生改变时 记录下标
    private String failTopStr = ""; // 没有数据（失败）时展示的头部文字
    private String failBottomStr = "";// 没有数据（失败）时展示的底部功能按钮文字
    /**
     * Starts at 1; setPage overwrites it, and TMBaseNormalRecycler lowers it after an empty
     * load-more page.
     */
    int page = 1; // 当前请求数据的页数
    public Context context;
    public String adapterState = TMNormalRecycler.ADAPTER_REFRESH;// adapter状态 下拉刷新=AdapterRefresh,上拉加载=AdapterLoadMore
    public TMBasePresenter basePresenter; //baseRecycler的所有网络请求的管理者
    /**
     * When false, setFailViewIsGone leaves the empty panel's visibility untouched.
     */
    private boolean failViewIsShow = true;

    public TMBaseRecycler(Context context) {
        this(context, null);
    }

    public TMBaseRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * onCreate and initView are called from the constructor, so their overrides and getLayoutResId
     * run before subclass fields are initialized.
     */
    public TMBaseRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        onCreate();
        initView();
    }
    @Override
    public ITMBaseRefreshRecycler setBasePresenter(TMBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        return this;
    }

    /**
     * 初始化view
     */
    public void initView() {
        // A zero layout id only logs. Nothing is inflated, and recyclerView, failRl and the other
        // bound views stay null, so later setters that touch them throw NullPointerException.
        if (getLayoutResId() == 0) {//赋值之后使用
            TMLogUtils.d("检查", "recyclerBase_id为空");
        } else {
            itemView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(itemView, lp);
            adapterState = TMNormalRecycler.ADAPTER_REFRESH;
            recyclerView =  bind(R.id.base_recycler_view_recycler);
            failRl =  bind(R.id.base_recycler_view_fail_rl);
            noDataFailText =  bind(R.id.list_no_data_view_fail_text);
            noDataBtnText =  bind(R.id.list_no_data_view_btn_text);
            noDataIconText =  bind(R.id.list_no_data_fial_icon_text);
            bigLl =  bind(R.id.tm_base_recycler_view_big_ll);
            bkImg =  bind(R.id.base_recycler_view_bk_img);
            // Turns off nested scrolling so the list does not dispatch nested scroll events to a
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            noDataBtnText.setOnClickListener(v -> {
                if (noDataBtnClickListener != null) noDataBtnClickListener.click();
                Utils.viewClickBigAnim(context, noDataBtnText);
            });
            failRl.setOnClickListener(v -> {
                //吃掉背部的点击事件
            });
        }
    }

    @Override
    public ITMBaseRefreshRecycler setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setListType(String listType) {
        this.listType = listType;
        return this;
    }

    public String getListType() {
        return listType;
    }

    @Override
    public ITMBaseRefreshRecycler setFailViewIsShow(boolean failViewIsShow) {
        this.failViewIsShow = failViewIsShow;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setAdapterState(String adapterState) {
        this.adapterState = adapterState;
        return this;
    }

    /**
     * datas must be non-null because size() is called on it. An empty collection makes the panel
     * visible, stretches it to fill this layout and shows failTopStr; a non-empty one hides the
     * panel.
     */
    public void setFailViewIsGone(Collection<T> datas) {
        if (failViewIsShow) {
            if (datas.size() == 0) {//如果数据为空
                failRl.setVisibility(VISIBLE);
                failRl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (!("").equals(noDataFailText)) {
                    noDataFailText.setText(failTopStr);
                }
            } else {
                failRl.setVisibility(GONE);
            }
        }
    }

    @Override
    public ITMBaseRefreshRecycler refresh(Collection<T> datas) {
        // This and the other adapter-forwarding methods do nothing until setData has created the
        // adapter.
        if (adapter != null) {
            adapter.refresh(datas);
        }
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler refreshItem(T data, int poisition) {
        if (adapter != null) {
            adapter.refreshItem(data, poisition);
        }
        return this;
    }

    @Override
    public int getDataChangePotion() {
        // Returns the position of the last tapped row, or -1 if no row has been tapped or
        // refreshItem has since cleared it.
        return dataChangePosition;
    }

    @Override
    public ITMBaseRefreshRecycler setDataChangePosition(int dataChangePosition) {
        this.dataChangePosition = dataChangePosition;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler loadMore(Collection<T> datas) {
        if (adapter != null) {
            adapter.loadmore(datas);
        }
        return this;
    }

    /**
     * 添加某一条数据
     */
    @Override
    public ITMBaseRefreshRecycler addItem(int position,T data) {
        if (adapter != null) {
            adapter.addItem(position,data);
        }
        return this;
    }

    /**
     * 移除某一条数据
     */
    @Override
    public ITMBaseRefreshRecycler removeItem(int poisition) {
        if (adapter != null) {
            adapter.removeItem(poisition);
        }
        return this;
    }

    @Override
    public List<T> getData() {
        // Before the adapter exists this returns a new empty list. Afterwards it returns the
        // adapter's live list, so edits to that list change the rows shown once the adapter is
        // notified.
        return adapter == null ? new ArrayList<T>() : adapter.getDatas();
    }

    @Override
    public void setItemClickListener(ITMRecyclerOrListItemClickListner<TMBaseView, T> listener) {
        this.itemClickListner = listener;
    }

    //===========================自定义adapter 开始=====================================================
    /**
     * 自定义adapter
     */
    public class MyAdapter extends RecyclerView.Adapter<TMBaseViewHolderFromRecycler> {
        List<T> datas;

        public MyAdapter(Collection<T> datas) {
            // Copies into its own ArrayList, so later changes to the caller's collection do not
            // reach the adapter.
            this.datas = new ArrayList<T>(datas);
        }

        /**
         * 刷新adapter
         */
        public void refresh(Collection<T> datas) {
            // Because the list is cleared before addAll, passing the adapter's own list (from
            // getData) leaves it empty.
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * 刷新某一条数据
         */
        public void refreshItem(T data, int position) {
            // -1 is the no-position value that dataChangePosition holds, so the call is skipped
            // when no row was tapped; null data also leaves the list alone. Otherwise the row is
            // replaced in place and the marker is cleared. An index outside the list throws
            // IndexOutOfBoundsException.
            if (position == -1) return;
            if (data != null) {
                this.datas.remove(position);
                this.datas.add(position, data);
                dataChangePosition = -1;
                notifyDataSetChanged();
            }
        }


        /**
         * 加载更多
         */
        public void loadmore(Collection<T> datas) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

        public void removeItem(int poisition) {
            // Removes by index and shifts later rows up; an index outside the list throws
            // IndexOutOfBoundsException.
            this.datas.remove(poisition);
            notifyDataSetChanged();
        }
        public void addItem(int position, T data) {
            this.datas.add(position, data);
            notifyDataSetChanged();
        }
        public List<T> getDatas() {
            return datas;
        }

        @Override
        public int getItemViewType(int position) {
            // A subclass value of 0 falls back to RecyclerView.Adapter's default, which is also 0.
            // A non-zero value causes getBaseRecyclerItemViewType to be called twice.
            return getBaseRecyclerItemViewType(position) == 0 ? super.getItemViewType(position) : getBaseRecyclerItemViewType(position);
        }

        @Override
        public TMBaseViewHolderFromRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final TMBaseViewHolderFromRecycler holder, final int position) {
            // Binding goes to initItemView with the whole list. The click listener is set again on
            // every bind, replacing the recycled holder's old one, and it captures this bind's
            // position.
            initItemView(holder, position, datas, getItemViewType(position));
            if (holder != null && holder.baseItemView != null)
                holder.baseItemView.setOnClickListener(v -> {
                    // The position is stored before the callback runs, so a later
                    // refreshItem(data, getDataChangePotion()) targets this row.
                    dataChangePosition = position;
                    if (itemClickListner != null) {
                        itemClickListner.click(holder.baseItemView, getData(), position);
                    }
                });
        }

        @Override
        public int getItemCount() {
            // The row count comes from getBaseRecyclerItemCount rather than datas.size(), so that
            // hook decides how many rows get bound.
            return getBaseRecyclerItemCount();
        }
    }
    //===========================自定义adapter 结束=====================================================

    @Override
    public ITMBaseRefreshRecycler setFailStr(String failTopStr, String failBottomStr) {
        // Null or empty arguments keep the current text, so one string can change alone; for
        // example, setFailStr(null, "Retry") updates only failBottomStr.
        if (failTopStr != null && !"".equals(failTopStr)) {
            this.failTopStr = failTopStr;
        }
        if (failBottomStr != null && !"".equals(failBottomStr)) {
            this.failBottomStr = failBottomStr;
        }
        return this;
    }
    @Override
    public ITMBaseRefreshRecycler onlyRefresh() {
        // Redraws the current rows without touching the list; does nothing before the adapter
        // exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;

    }

    @Override
    public ITMBaseRefreshRecycler setOuterMostLayerBkColor(@ColorRes int colorRes) {
        bigLl.setBackgroundResource(colorRes);
        return this;
    }

    /** 得到用户ID */
    public String getUserId() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userId = tmsp.getString ("userId");
        // An empty stored userId is reported as "0".
        if (userId.equals("")) userId = "0";
        return userId;
    }

    @Override
    public TMBaseDataObservable getDataObservable() {
        return dataObservable;
    }

    @Override
    public ITMBaseRefreshRecycler setDataObservable(TMBaseDataObservable dataObservable) {
        this.dataObservable = dataObservable;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setRefreshHeadBkColor(int color) {
        // This base does not support the pull-to-refresh options: each of these methods throws
        // RuntimeException, so they can only be used where a subclass overrides them.
        throw new RuntimeException("baseRecycler 方法调用异常");
    }

    @Override
    public ITMBaseRefreshRecycler setRefreshHeadContentColor(int color) {
        throw new RuntimeException("baseRecycler 方法调用异常");
    }

    @Override
    public void setRequestListDataListener(ITMRequestListDataListener requestListDataListener) {
        throw new RuntimeException("baseRecycler 方法调用异常");
    }


    //===========================方法没用=====================================================


    @Override
    public ITMBaseRefreshRecycler setEnableLoadMore(boolean loadmoreEnable) {
        throw new RuntimeException("baseRecycler 方法调用异常");
    }

    @Override
    public ITMBaseRefreshRecycler setEnableRefresh(boolean enableRefresh) {
        throw new RuntimeException("baseRecycler 方法调用异常");

    }

    @Override
    public ITMBaseRefreshRecycler setHeadViewRefreshStyle(SpinnerStyle spinnerStyle) {
        throw new RuntimeException("baseRecycler 方法调用异常");

    }

    @Override
    public ITMBaseRefreshRecycler autoRefresh() {
        throw new RuntimeException("baseRecycler 方法调用异常");

    }
    @Override
    public ITMBaseRefreshRecycler autoLoadMore() {
        throw new RuntimeException("baseRecycler 方法调用异常");

    }

    @Override
    public ITMBaseRefreshRecycler setBkImgUrl(int imgUrl) { // 页面背景图
        // The argument is a drawable resource id, applied as the background image view's
        // background.
        bkImg.setBackgroundResource(imgUrl);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setNoDataBtnContentStr(String btnStr) {
        // Setting the text also makes the button visible; without this call the button keeps the
        // visibility it has in the layout.
        noDataBtnText.setVisibility(VISIBLE);
        noDataBtnText.setText(btnStr);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setNoDataBtnClickListener(NoDataBtnClickListener noDataBtnClickListener) {
        this.noDataBtnClickListener = noDataBtnClickListener;
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setNoDataBkColor(int bkColor) {
        failRl.setBackgroundColor(bkColor);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setNoDataBkResId(int resId) {
        failRl.setBackgroundResource(resId);
        return this;
    }

    @Override
    public ITMBaseRefreshRecycler setNoDataIconRel(int rel) {
        noDataIconText.setBackgroundResource(rel);
        return this;
    }

    /**
     * 返回recyclerBase_id
     */
    public abstract int getLayoutResId();

    public <viewT extends View>viewT bind(int id){
        return itemView.findViewById(id);
    }
}
