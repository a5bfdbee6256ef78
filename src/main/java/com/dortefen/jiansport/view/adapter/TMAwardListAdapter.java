/*
 * ListView adapter for award rows, backed by a caller-supplied list that it changes in place:
 * refresh replaces the contents and scrolls to the top, and loadMore appends. Each row is a
 * TMAwardRecyclerItem given the adapter's type. Its claim callback sends the claim request through
 * the connector with the current user's id, then calls GetAwardClickListener so the screen can
 * reload.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;
import com.dortefen.jiansport.moudle.mine.view.TMAwardRecyclerItem;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMAwardVo;

import java.util.List;

/**
 * 获奖名单 / 我的奖品 列表
 * type: "1" 活动获奖名单(可确认领取) "2" 我的奖品(不显示领取按钮)
 * 确认领取成功后回调 GetAwardClickListener, 由页面从第一页重新请求
 */
public class TMAwardListAdapter extends BaseAdapter {

    private List<TMAwardVo> list;
    private Context context;
    private TMRefreshListView listView;
    private TMRequestConnectorUtil presenter;
    private String type;
    private GetAwardClickListener getAwardClickListener;

    public TMAwardListAdapter(List<TMAwardVo> list, Context context, TMRefreshListView listView,
                              TMRequestConnectorUtil presenter, String type) {
        // The list is kept by reference, so refresh and loadMore change the caller's list;
        // getCount tolerates null, but those two need a non-null, modifiable list.
        this.list = list;
        this.context = context;
        this.listView = listView;
        this.presenter = presenter;
        this.type = type;
    }

    /**
     * 下拉刷新: 替换为第一页并回到顶部
     */
    public void refresh(List<TMAwardVo> data) {
        // Clearing first makes the new page replace the old rows instead of extending them.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
        // Scrolling back to row 0 after the data change puts the user at the top of the new first
        // page.
        listView.setSelection(0);
    }

    /**
     * 上拉加载: 追加下一页
     */
    public void loadMore(List<TMAwardVo> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setGetAwardClickListener(GetAwardClickListener getAwardClickListener) {
        this.getAwardClickListener = getAwardClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TMAwardRecyclerItem item;
        // A recycled row is reused only when it is an award item; any other view gets a fresh one.
        if (convertView instanceof TMAwardRecyclerItem) {
            item = (TMAwardRecyclerItem) convertView;
        } else {
            item = new TMAwardRecyclerItem(context);
        }
        // The type and the claim listener are set again on every bind. The listener works on the
        // vo the item hands it. Its result is not inspected: any reply triggers
        // getAwardClickListener, and nothing happens if that was never set.
        item.setType(type);
        // 用户在弹窗中确认后才请求领取
        item.setAwardListItemGetListener(vo -> presenter.getAwardActivityGameLottery(vo.getGameLotteryRecordId(),
                TMUserInfor.getInstance().getUserId(), result -> {
                    if (getAwardClickListener != null) {
                        getAwardClickListener.click();
                    }
                }));
        item.setData(list.get(position));
        return item;
    }

    /**
     * 领取成功
     */
    public interface GetAwardClickListener {
        void click();
    }
}
