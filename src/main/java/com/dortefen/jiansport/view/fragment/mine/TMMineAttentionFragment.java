/*
 * Lists the user's followed or saved items of one kind. The kind is a "Para_Page_Type" string that
 * getInstance stores in the fragment's arguments. Instead of inflating a layout, onCreateView
 * builds its own recycler. Page requests come from the recycler's load callback and from onResume,
 * and both go through requestData. There each kind picks a layout manager and an empty-list
 * message pair, then calls getUserAttentionList for 20 items a page and hands the result to the
 * recycler.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.view.mineAttention.TMMineAttentionRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

import java.util.List;

public class TMMineAttentionFragment extends TMBaseV4Fragment2 {
    Context myContent;
    /**
     * Build the fragment through this factory so its arguments carry the kind string that
     * requestData switches on.
     */
    public static TMMineAttentionFragment getInstance(String position) {
        TMMineAttentionFragment f = new TMMineAttentionFragment();
        Bundle b = new Bundle();
        b.putString("Para_Page_Type", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the recycler, its layout managers and the user-id lookup; onAttach
        // runs before onCreateView, so it is set by then.
        myContent = context;
    }

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    TMMineAttentionRecycler recycler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        recycler = new TMMineAttentionRecycler(myContent);
        // Binds against the recycler itself as the root view, since no layout is inflated.
        ButterKnife.bind(this, recycler);
        recycler.setEnableRefresh(true);
        recycler.setEnableLoadMore(true);
        recycler.setRequestListDataListener((index, adapterType) -> {
            requestData(index);
        });
        return recycler;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches page 1 again, so coming back shows the first page freshly loaded.
        requestData(1);
    }

    private void requestData(int index) {
        // Only "1", "2", "3", "4", "8", "9" and "10" are handled; any other string matches no case
        // and nothing is requested.
        switch (getArguments().getString("Para_Page_Type")) {
            case "1":
                // The layout manager is replaced only for the first page; later pages keep the
                // existing one.
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                // The page index goes as a string with a fixed size of "20", so index 3 sends "3"
                // and "20".
                presenter.getUserAttentionList("1", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("1").setFailStr("暂时没有关注活动", "快去关注活动吧!").setData((List) o);
                });
                break;
            case "4":
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                presenter.getUserAttentionList("4", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("4").setFailStr("暂时没有收藏的文章", "快去收藏文章吧!").setData((List) o);
                });
                break;
            case "2":
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                presenter.getUserAttentionList("2", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("2").setFailStr("暂时没有关注场馆", "快去关注场馆吧!").setData((List) o);
                });
                break;
            case "3":
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                presenter.getUserAttentionList("3", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("3").setFailStr("暂时没有关注达人", "快去关注达人吧!").setData((List) o);
                });
                break;
            case "9":
                // Kind "9" is the only one shown in a two-column grid; every other kind uses a
                // vertical linear list.
                if (index == 1) recycler.setLayoutManager(new GridLayoutManager(myContent, 2));
                presenter.getUserAttentionList("9", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("9").setFailStr("暂时没有关注视频", "快去关注视频吧!").setData((List) o);
                });
                break;
            case "10":
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                presenter.getUserAttentionList("10", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("10").setFailStr("暂时没有关注教练", "快去关注教练吧!").setData((List) o);
                });
                break;
            case "8":
                if (index == 1) recycler.setLayoutManager(new LinearLayoutManager(myContent));
                presenter.getUserAttentionList("8", getUserId(myContent), index + "", "20", o -> {
                    recycler.setListType("8").setFailStr("暂时没有收藏的话题", "快去收藏话题吧!").setData((List) o);
                });
                break;
        }
    }
}
