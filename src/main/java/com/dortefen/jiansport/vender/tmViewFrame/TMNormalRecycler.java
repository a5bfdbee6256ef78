/*
 * Hosts a RecyclerView and an empty-state view inside a RelativeLayout, and keeps the list data in
 * the inner MyAdapter. The constructor runs onCreate and then initView. initView builds the list
 * and lets createListGroupView wrap it, and subclasses supply the item count, view types, view
 * holders and binding. Data arrives through setData. The first call creates the adapter; later
 * calls replace or append according to adapterState, and then the empty view is updated. page and
 * adapterState are shared with TMRefreshRecycler, which sets them before asking for data and reads
 * them when the result comes back.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerItemClickListner;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerNoDataBtnClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRequestListDataListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 普通列表（没有下拉刷新）：RecyclerView + 没有数据时的提示页，数据由内部的 adapter 管理。
 * 构造时依次调用 onCreate、initView，此时子类的字段初始值还没有赋上。
 * 子类实现条目数量、类型、ViewHolder 和绑定；TMRefreshRecycler 在此基础上加刷新和分页。
 */
public abstract class TMNormalRecycler<T> extends RelativeLayout {

    /**
     * Compared with equals in setData; any adapterState other than ADAPTER_LOAD_MORE is handled
     * like a refresh.
     */
    public static final String ADAPTER_REFRESH = "AdapterRefresh";//下拉刷新
    public static final String ADAPTER_LOAD_MORE = "AdapterLoadMore";//上拉加载

    public Context context;
    public int screenH;//屏幕高度
    public RecyclerView recyclerView;
    public MyAdapter adapter;
    public TMBaseReccylerNoDataView noDataView;//没有数据时展示
    public TMBasePresenter basePresenter;
    public TMBaseDataObservable dataObservable;
    /**
     * Starts as refresh, so once the adapter exists a plain setData replaces the list unless a
     * load-more was requested.
     */
    public String adapterState = ADAPTER_REFRESH;
    /**
     * Package-private so TMRefreshRecycler can advance it; setData moves it back by one after an
     * empty load-more page.
     */
    int page = 1;//当前页，从 1 开始
    private String listType = "";
    /**
     * Set on every item click in onBindViewHolder and reset to -1 only by a successful
     * MyAdapter.refreshItem.
     */
    private int dataChangePosition = -1;//被点击（可能需要刷新）的条目，-1 表示没有
    /**
     * When false the empty view stays hidden whatever the data; see setNoDataViewIsGone.
     */
    private boolean noDataViewIsShow = true;
    ITMRecyclerItemClickListner<TMBaseView, T> itemClickListener;
    ITMRequestListDataListener requestDataListener;

    public TMNormalRecycler(Context context) {
        this(context, null);
    }

    public TMNormalRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMNormalRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Read once here; nothing in this class updates it later.
        this.screenH = getResources().getDisplayMetrics().heightPixels;
        onCreate();
        initView();
    }

    /*===========================子类实现=====================================*/

    public abstract void onCreate();

    //默认竖直列表
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    //条目类型，0 为默认类型
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    //默认条目数即数据条数
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    public abstract TMBaseViewHolderFromRecycler<T> getViewHolder(ViewGroup parent, int viewType);

    public abstract void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<T> data, int viewType);

    /*===========================布局=====================================*/

    /**
     * 创建列表和无数据提示页
     */
    public void initView() {
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers. A null result only shows a toast and leaves the RecyclerView with no
        // layout manager.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            showToast("recycler--layoutManager为空");
        }
        // Created before createListGroupView so a subclass can place it inside its own layout; if
        // it does, it gets a parent and the overlay below is skipped.
        noDataView = new TMBaseReccylerNoDataView(context);
        noDataView.setVisibility(GONE);
        addView(createListGroupView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 子类没有把提示页放进自己的布局时，盖在列表上面
        if (noDataView.getParent() == null) {
            addView(noDataView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 放在本 view 里的列表部分，子类可以包一层（如刷新控件），也可以把 noDataView 放进去
     */
    protected View createListGroupView() {
        return recyclerView;
    }

    /*===========================数据=====================================*/

    /**
     * 第一次建 adapter；之后按 adapterState 刷新或加载更多。刷新到空数据时保留原来的条目
     */
    public void setData(Collection<T> datas) {
        setData(datas, false);
    }

    /**
     * 同 setData，但刷新到空数据时也清空列表
     */
    public void setDataRetart(Collection<T> datas) {
        setData(datas, true);
    }

    /**
     * A null collection is ignored entirely, and the empty view is not updated either. On the
     * first call adapterState is not consulted, so even a load-more state creates the adapter with
     * these items.
     */
    void setData(Collection<T> datas, boolean refreshWhenEmpty) {
        if (datas == null) return;
        if (adapter == null) {
            // MyAdapter copies the collection into its own ArrayList, so later changes to the
            // caller's collection do not reach the list.
            adapter = new MyAdapter(datas);
            recyclerView.setAdapter(adapter);
        } else if (ADAPTER_LOAD_MORE.equals(adapterState)) {
            adapter.loadmore(datas);
            // Example: adapterState is load-more, page is 3 and the batch is empty. Nothing is
            // appended, a toast shows and page becomes 2, so the next load-more asks for page 3
            // again. Page 1 is never lowered.
            if (datas.size() == 0) {
                showToast("亲，没有更多数据了");
                // 空的一页：下次再请求同一页
                if (page > 1) page--;
            }
        } else {
            // With setData, an empty refresh leaves the earlier items on screen, so the empty view
            // stays hidden; setDataRetart clears them and the empty view can appear.
            if (datas.size() > 0 || refreshWhenEmpty) {
                adapter.refresh(datas);
            }
        }
        // Runs for every non-null batch, including empty ones that changed nothing.
        setNoDataViewIsGone();
    }

    /**
     * 列表为空时展示无数据提示页
     */
    public void setNoDataViewIsGone() {
        if (!noDataViewIsShow) {
            noDataView.setVisibility(GONE);
            return;
        }
        noDataView.dataJudgeNoDataViewShowState();
        // Uses the data size, not getBaseRecyclerItemCount, so extra non-data rows do not hide the
        // empty view. Before the first setData the adapter is null and the view stays hidden.
        noDataView.setVisibility(adapter != null && getData().size() == 0 ? VISIBLE : GONE);
    }

    /**
     * Unlike setData, these ignore adapterState, do nothing before the first setData and leave the
     * empty view as it was.
     */
    public TMNormalRecycler<T> refresh(Collection<T> datas) {
        if (adapter != null) adapter.refresh(datas);
        return this;
    }

    public TMNormalRecycler<T> loadMore(Collection<T> datas) {
        if (adapter != null) adapter.loadmore(datas);
        return this;
    }

    /**
     * 替换某一条数据，position 为 -1 时不处理
     */
    public TMNormalRecycler<T> refreshItem(T data, int position) {
        if (adapter != null) adapter.refreshItem(data, position);
        return this;
    }

    /**
     * With no adapter yet, position is ignored and the item becomes the first batch through
     * setData. Otherwise position must lie between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public TMNormalRecycler<T> addItem(int position, T data) {
        if (adapter == null) {
            List<T> list = new ArrayList<>();
            list.add(data);
            setData(list);
        } else {
            adapter.addItem(position, data);
            setNoDataViewIsGone();
        }
        return this;
    }

    /**
     * Before the first setData this does nothing; afterwards an out-of-range position makes
     * ArrayList.remove throw.
     */
    public TMNormalRecycler<T> removeItem(int position) {
        if (adapter != null) {
            adapter.removeItem(position);
            setNoDataViewIsGone();
        }
        return this;
    }

    //数据改了之后只通知刷新
    public TMNormalRecycler<T> onlyRefresh() {
        if (adapter != null) adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * adapter 里的数据（不是拷贝）；还没有数据时返回新的空列表
     */
    public List<T> getData() {
        // Changing the returned list and then calling onlyRefresh is how items are edited in
        // place; the fresh empty list returned before the adapter exists is not kept anywhere.
        return adapter == null ? new ArrayList<T>() : adapter.getDatas();
    }

    public int getDataChangePotion() {
        return dataChangePosition;
    }

    public TMNormalRecycler<T> setDataChangePosition(int dataChangePosition) {
        this.dataChangePosition = dataChangePosition;
        return this;
    }

    /*===========================设置=====================================*/

    public TMNormalRecycler<T> setListType(String listType) {
        // Null is stored as an empty string, so getListType never returns null.
        this.listType = listType == null ? "" : listType;
        return this;
    }

    public String getListType() {
        return listType;
    }

    /**
     * Only setData reads this value. A string other than the two constants behaves as a refresh.
     */
    public TMNormalRecycler<T> setAdapterState(String adapterState) {
        this.adapterState = adapterState;
        return this;
    }

    public TMNormalRecycler<T> setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPage() {
        return page;
    }

    public TMNormalRecycler<T> setBasePresenter(TMBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
        return this;
    }

    public TMNormalRecycler<T> setDataObservable(TMBaseDataObservable dataObservable) {
        this.dataObservable = dataObservable;
        return this;
    }

    public TMBaseDataObservable getDataObservable() {
        return dataObservable;
    }

    public void setItemClickListener(ITMRecyclerItemClickListner<TMBaseView, T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * 列表需要某页数据时回调（页数，adapterState）
     */
    public TMNormalRecycler<T> setRequestListDataListener(ITMRequestListDataListener listener) {
        this.requestDataListener = listener;
        return this;
    }

    public TMNormalRecycler<T> setOuterMostLayerBkColor(@ColorRes int colorRes) {
        setBackgroundResource(colorRes);
        return this;
    }

    /*===========================没有数据时的提示页=====================================*/

    public TMNormalRecycler<T> setNoDataViewIsShow(boolean isShow) {
        // Before the first setData the flag is only stored; it takes effect in the next
        // setNoDataViewIsGone.
        this.noDataViewIsShow = isShow;
        if (adapter != null) setNoDataViewIsGone();
        return this;
    }

    public TMNormalRecycler<T> setFailViewIsShow(boolean isShow) {
        return setNoDataViewIsShow(isShow);
    }

    /**
     * 提示文字和副提示文字
     */
    public TMNormalRecycler<T> setNoDataStr(String noDataTopStr, String noDataBottomStr) {
        // noDataView is created in initView during construction, so these setters work as soon as
        // the constructor has returned.
        noDataView.setNoDataStr(noDataTopStr, noDataBottomStr).dataJudgeNoDataViewShowState();
        return this;
    }

    public TMNormalRecycler<T> setFailStr(String failTopStr, String failBottomStr) {
        return setNoDataStr(failTopStr, failBottomStr);
    }

    public TMNormalRecycler<T> setNoDataIconRes(int iconRes) {
        noDataView.setNoDataIconRel(iconRes).dataJudgeNoDataViewShowState();
        return this;
    }

    public TMNormalRecycler<T> setNoDataBtnContentStr(String btnStr) {
        noDataView.setNoDataBtnContentStr(btnStr).dataJudgeNoDataViewShowState();
        return this;
    }

    public TMNormalRecycler<T> setNoDataBtnClickListener(ITMRecyclerNoDataBtnClickListener listener) {
        noDataView.setNoDataBtnClickListener(listener);
        return this;
    }

    public TMNormalRecycler<T> setNoDataBkColor(int color) {
        noDataView.setBackgroundColor(color);
        return this;
    }

    public void showToast(String content) {
        WYToast.showShortToast(context, content);
    }

    /**
     * 所在页面销毁时调用，子类按需重写
     */
    public void onDestory() {
    }

    //===========================adapter=====================================================
    public class MyAdapter extends RecyclerView.Adapter<TMBaseViewHolderFromRecycler> {
        /**
         * The adapter's own list, created in the constructor and shared by reference through
         * getDatas.
         */
        List<T> datas;

        public MyAdapter(Collection<T> datas) {
            this.datas = new ArrayList<T>(datas);
        }

        public void refresh(Collection<T> datas) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * An out-of-range position, including -1, or null data returns early and leaves
         * dataChangePosition unchanged. Success resets it to -1 and rebinds every row.
         */
        public void refreshItem(T data, int position) {
            if (position < 0 || position >= datas.size() || data == null) return;
            this.datas.set(position, data);
            dataChangePosition = -1;
            notifyDataSetChanged();
        }

        public void loadmore(Collection<T> datas) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }

        public void addItem(int position, T data) {
            this.datas.add(position, data);
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            this.datas.remove(position);
            notifyDataSetChanged();
        }

        public List<T> getDatas() {
            return datas;
        }

        @Override
        public int getItemViewType(int position) {
            int type = getBaseRecyclerItemViewType(position);
            // RecyclerView.Adapter returns 0 by default, so type 0 passes through unchanged and
            // every other value is used as given.
            return type == 0 ? super.getItemViewType(position) : type;
        }

        @Override
        public TMBaseViewHolderFromRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(TMBaseViewHolderFromRecycler holder, int position) {
            // The live data list is passed along. When getBaseRecyclerItemCount is larger than the
            // data size, initItemView must check the position before indexing.
            initItemView(holder, position, datas, getItemViewType(position));
            if (holder.baseItemView != null) {
                // The listener is set again on every bind and captures the position from that
                // bind; each change made through this adapter calls notifyDataSetChanged, which
                // rebinds all rows.
                holder.baseItemView.setOnClickListener(v -> {
                    // 记下点击的条目，返回页面时可以只刷新这一条
                    dataChangePosition = position;
                    if (itemClickListener != null) {
                        // getData() gives the adapter's live list, so the listener sees the same
                        // items the rows were bound from.
                        itemClickListener.click(holder.baseItemView, getData(), position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // 数量由子类决定（可以比数据多，如头部条目）
            return getBaseRecyclerItemCount();
        }
    }
}
