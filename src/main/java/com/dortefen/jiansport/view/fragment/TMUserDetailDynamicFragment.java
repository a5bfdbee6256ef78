/*
 * Shows one user's paged list of dynamic items and lets the viewer like or delete them. Every load
 * goes through requestDate, which sends the shared page, a fixed size of 20 and requestJson to the
 * presenter; setData then hands the result to the recycler with the current adapterState. refresh,
 * loadMore and updateData change page and adapterState before requesting, and setData rolls page
 * back when a page comes back empty. Like and delete callbacks from the recycler change its data
 * in place and redraw it. The presenter field is assigned only in getBasePresenter, and recycler
 * only in initView, so both must run before any request or update.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.daRen.TMUserDynamicRecycler;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.presenter.TMUserDetailDynamicFragmentPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMUserDetailDynamicFragmentView;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

/**
 * 体育达人 动态 fragment
 */
public class TMUserDetailDynamicFragment extends TMBaseV4Fragment_old implements ITMUserDetailDynamicFragmentView {

    TMUserDynamicRecycler recycler;
    String daRenUserId;
    /**
     * One-based page number, sent with each request and given to the recycler in setData.
     */
    int page = 1;
    /**
     * Tells the recycler whether incoming data replaces the list (refresh) or is appended (load
     * more); it always changes together with page.
     */
    String adapterState = TMNormalRecycler.ADAPTER_REFRESH;
    TMUserDetailDynamicFragmentPresenter userDetailDynamicFragmentPresenter;
    String requestJson;

    /**
     * 当前选中的 position
     */
    int position = 0;

    public void setCurrentSelectPosition(int position) {
        this.position = position;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The only place the presenter field is assigned; initView, requestDate and onResume
        // depend on it.
        userDetailDynamicFragmentPresenter = new TMUserDetailDynamicFragmentPresenter(this);
        return userDetailDynamicFragmentPresenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_user_detail_dynamic_fragment;
    }

    /**
     * The two argument keys are read back in initView, so they must stay in step with it.
     */
    public static TMUserDetailDynamicFragment getInstance(String requestJson, String daRenUserId) {
        TMUserDetailDynamicFragment msf = new TMUserDetailDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_RequestJson", requestJson);
        bundle.putString("Para_User_Id", daRenUserId);
        msf.setArguments(bundle);
        return msf;
    }

    /**
     * Resets to a first-page refresh for new query values, both here and in the recycler, then
     * reloads; recycler must already exist from initView.
     */
    public void updateData(String requestJson, String daRenUserId) {
        this.daRenUserId = daRenUserId;
        this.requestJson = requestJson;
        this.page = 1;
        adapterState = TMNormalRecycler.ADAPTER_REFRESH;
        recycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        requestDate();
    }

    @Override
    public void initView() {
        daRenUserId = getArguments().getString("Para_User_Id");
        requestJson = getArguments().getString("Para_RequestJson");
        recycler = (TMUserDynamicRecycler) bind(R.id.user_detail_dynamic_f_recycler);
        recycler.setBeUserId(daRenUserId).setNoDataViewIsShow(true).setNoDataStr("咦？您还没有该动态哦..", "");
        recycler.setGuiJiItemPriseClickListener(new TMUserDynamicRecycler.GuiJiItemPriseClickListener() {
            @Override
            public void prise(String fromId, String fromType, int position, LinearLayout prisePopShowLayout) {
                // Viewers who are not logged in get no request and no local change.
                if (!userIsLogin(mContext)) {
                    return;
                }
                String userId = TMUserInfor.getInstance().getUserId();
                // 不能给自己点赞
                if (!userId.equals(daRenUserId)) {
                    // The callback toggles the local item instead of reloading. For example,
                    // likeNum "5" with isLike "0" becomes isLike "1" and likeNum "6"; a liked item
                    // with "6" becomes "0" and "5".
                    userDetailDynamicFragmentPresenter.postContentLike(userId, fromId, fromType, tmAwardValVo -> {
                        int likeNum = 0;
                        // An empty like count counts as 0; any other non-numeric text would make
                        // parseInt throw.
                        if (!"".equals(recycler.getData().get(position).getLikeNum())) {
                            likeNum = Integer.parseInt(recycler.getData().get(position).getLikeNum());
                        }
                        if ("0".equals(recycler.getData().get(position).getIsLike())) {
                            recycler.getData().get(position).setIsLike("1");
                            likeNum += 1;
                            recycler.getData().get(position).setLikeNum(likeNum + "");
                        } else {
                            recycler.getData().get(position).setIsLike("0");
                            // Keeps the count from going below zero; at zero only the flag flips
                            // and the count text is left as it was.
                            if (likeNum != 0) {
                                likeNum -= 1;
                                recycler.getData().get(position).setLikeNum(likeNum + "");
                            }
                        }
                        recycler.onlyRefresh();
                        // The award popup appears only when a value came back that is neither
                        // empty nor "0".
                        if (tmAwardValVo != null && !"".equals(tmAwardValVo.getVal()) && !"0".equals(tmAwardValVo.getVal())) {
                            TMAwardValPop awardValPop = new TMAwardValPop(mContext).setData(tmAwardValVo.getVal());
                            awardValPop.showPop(prisePopShowLayout);
                        }
                    });
                }
            }

            @Override
            public void delete(final TMActivityVo tmActivityVo, final int position, View view) {
                if (!userIsLogin(mContext)) {
                    return;
                }
                //--------删除 动态的弹窗--------
                new TMSystemDialog(mContext, "", "是否确认删除", "确认").setAffirmClickListener(() -> userDetailDynamicFragmentPresenter.postDeleteContent(tmActivityVo.getFromId(), vo -> new Handler().postDelayed(() -> recycler.removeItem(position), 300))).show();
            }
        });
        // First load, using page 1 in refresh mode from the field defaults.
        requestDate();
    }

    public void refresh() {
        this.page = 1;
        adapterState = TMNormalRecycler.ADAPTER_REFRESH;
        requestDate();
    }

    public void loadMore() {
        // page is raised before the request; setData undoes this if the new page is empty.
        this.page += 1;
        adapterState = TMNormalRecycler.ADAPTER_LOAD_MORE;
        requestDate();
    }

    private void requestDate() {
        userDetailDynamicFragmentPresenter.getDynamicContentList(daRenUserId, page + "", "20", requestJson, tmActivityVos -> setData(tmActivityVos));
    }

    private void setData(List<TMActivityVo> tmActivityVos) {
        if (tmActivityVos != null) {
            // A null result leaves the recycler untouched; an empty list is still passed on with
            // the page that was just requested.
            recycler.setAdapterState(adapterState).setPage(page).setDataRetart(tmActivityVos);
        }
        // Rolls back the page that returned nothing, so the next loadMore asks for it again. For
        // example, loadMore from 2 to 3 with an empty result sets page back to 2; falling back to
        // 1 also restores refresh mode.
        if (tmActivityVos == null || tmActivityVos.size() == 0) {
            if (page > 1) {
                page -= 1;
                if (page == 1) {
                    adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换回来刷新下 动态的数据
        if (!this.isFirstIntoPage) {
            // Only when the recycler reports a changed index inside the current data and the
            // stored user id is not "0".
            if (recycler.getDataChangePotion() >= 0 && recycler.getData().size() > recycler.getDataChangePotion() && !"0".equals(TMUserInfor.getInstance().getUserId())) {
                // Fetches just that one item by its fromTo, fromId and fromType, then replaces it
                // at the same index.
                userDetailDynamicFragmentPresenter.getDynamicContentList_Single(daRenUserId, recycler.getData().get(recycler.getDataChangePotion()).getFromTo(), recycler.getData().get(recycler.getDataChangePotion()).getFromId(), recycler.getData().get(recycler.getDataChangePotion()).getFromType(), requestJson, tmActivityVo -> recycler.singleDataRefresh(recycler.getDataChangePotion(), tmActivityVo));
            }
        }
    }

    /**
     * 获取recycler 高度
     */
    public int getRecyclerHeight(){
        // Total scrollable content height of the list, or 0 while the list view does not exist
        // yet.
        if(recycler != null && recycler.recyclerView != null){
            return recycler.recyclerView.computeVerticalScrollRange();
        }else {
            return 0;
        }
    }
}
