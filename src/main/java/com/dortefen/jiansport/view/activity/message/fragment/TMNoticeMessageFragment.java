/*
 * Lists notice messages of one category, chosen by a page type in the fragment arguments, and
 * handles single and batch deletion. initView binds the views, sets the category's empty-list
 * text, requests page 1 and wires the recycler callbacks. requestData maps the category to a
 * presenter query, and setData tags the recycler with the category before passing it the list. The
 * delete bar shows when the recycler reports that delete icons are visible. Cancel clears every
 * item's icon flag and hides the bar, and Clear-all deletes the flagged items through removeAll.
 */
package com.dortefen.jiansport.view.activity.message.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.message.TMNoticeMessageRecycler;
import com.dortefen.jiansport.presenter.TMNoticeMessageFragmentPresenter;
import com.dortefen.jiansport.view.IView.ITMNoticeMessageFragmentView;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.ArrayList;
import java.util.List;

public class TMNoticeMessageFragment extends TMBaseV4Fragment_old implements ITMNoticeMessageFragmentView {

    /**
     * These codes are also the list type given to the recycler in setData, so changing a value
     * changes both the query branch and the recycler's list type.
     */
    public static final String NoticeType_MineReleaseLesson = "0"; // 我发布的课程
    public static final String NoticeType_MineJoinLesson = "1"; // 我参与的课程
    public static final String NoticeType_Coupon = "2"; // 卡券通知
    public static final String NoticeType_MineReleaseActivity = "3"; // 我发布的活动
    public static final String NoticeType_MineJoinActivity = "4"; // 我参与的活动
    public static final String NoticeType_System = "5"; // 系统通知
    public static final String NoticeType_Discount_Coupon = "6"; // 优惠券通知
    public static final String NoticeType_Venue = "7"; // 场馆通知

    TMNoticeMessageRecycler messageRecycler;
    TMNoticeMessageFragmentPresenter fragmentPresenter;
    LinearLayout deleteGroupLl;
    TextView cancleText;
    TextView clearAllText;
    /**
     * Shared by removeAll's delete callbacks so each success toast can show a running count. It is
     * reset to 0 at the start of every removeAll.
     */
    int index = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.tm_notice_message_fragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        fragmentPresenter = new TMNoticeMessageFragmentPresenter(this);
        return fragmentPresenter;
    }

    @Override
    public void initView() {
        messageRecycler = bind(R.id.notice_message_item_recycler);
        deleteGroupLl = bind(R.id.notice_message_item_delete_ll);
        cancleText = bind(R.id.notice_message_item_cancle_text);
        clearAllText = bind(R.id.notice_message_item_delete_all_text);

        // A type that matches no case leaves the empty-list text unset here.
        switch (getArguments().getString("Para_Page_Type")){
            case NoticeType_MineReleaseLesson:
                messageRecycler.setNoDataStr("咦？没有发布的课程消息哦","");
                break;
            case NoticeType_MineJoinLesson:
                messageRecycler.setNoDataStr("咦？没有参加的课程消息哦","");
                break;
            case NoticeType_Coupon:
                messageRecycler.setNoDataStr("咦？没有发现卡券消息哦","");
                break;
            case NoticeType_Discount_Coupon:
                messageRecycler.setNoDataStr("咦？没有发现优惠券消息哦","");
                break;
            case NoticeType_MineReleaseActivity:
                messageRecycler.setNoDataStr("咦？没有发布的活动消息哦","");
                break;
            case NoticeType_MineJoinActivity:
                messageRecycler.setNoDataStr("咦？没有参加的活动消息哦","");
                break;
            case NoticeType_System:
                messageRecycler.setNoDataStr("咦？没有发现系统消息哦","");
                break;
            case NoticeType_Venue:
                messageRecycler.setNoDataStr("咦？没有发现场馆消息哦","");
                break;
        }

        // Sent after the empty text is set. Later pages arrive through the listener below as
        // strings, for example page 3 becomes "3".
        requestData("1"); // first request

        messageRecycler.setRequestListDataListener((page, listType) -> {
            requestData(""+page);
        });

        // recycler delete btn
        messageRecycler.setDeleteListener(new TMNoticeMessageRecycler.NoticeMessageDeleteListener() {
            @Override
            public void delete(TMMessageVo vo,int i) {
                new TMSystemDialog(mContext, null, "是否删除此条信息", "确认")
                        .setAffirmClickListener(() -> fragmentPresenter.postDeleteMessage(vo.getMsgId(), vo1 -> {
                            // Removes by the position i captured when the row's delete was tapped,
                            // and only after the presenter reports success.
                            messageRecycler.getData().remove(i);
                            messageRecycler.onlyRefresh();
                            showToast("删除成功");
                        })).show();
            }

            @Override
            public void deleteIsShow(boolean isVisibility) {
                // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
                if (isVisibility){
                    deleteGroupLl.setVisibility(View.VISIBLE);
                }else {
                    deleteGroupLl.setVisibility(View.GONE);
                }
            }
        });
        // Only the local per-item flag is cleared and nothing is sent to the presenter. removeAll
        // picks its items by this same flag.
        cancleText.setOnClickListener(v -> {
            // 恢复图标
            for (int i = 0; i < messageRecycler.getData().size(); i++) {
                messageRecycler.getData().get(i).setDeleteIconShow(false);
            }
            messageRecycler.onlyRefresh();
            deleteGroupLl.setVisibility(View.GONE);
        });
        clearAllText.setOnClickListener(v -> removeAll());

    }

    @SuppressLint("ValidFragment")
    private TMNoticeMessageFragment(){ }

    public static TMNoticeMessageFragment getInstance(String pageType){
        TMNoticeMessageFragment fragment = new TMNoticeMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first argument separates own items ("1" for the release types) from joined ones ("2" for
     * the join types and venue), and coupon and discount pass null. The last argument names the
     * source. The system type sends no request and only shows a toast, so setData is never reached
     * for it.
     */
    private void requestData(String page){
        switch (getArguments().getString("Para_Page_Type")){
            case NoticeType_MineReleaseLesson:
                fragmentPresenter.getMessageList("1",page,listVos -> setData(listVos),"fromLesson");
                break;
            case NoticeType_MineJoinLesson:
                fragmentPresenter.getMessageList("2",page,listVos -> setData(listVos),"fromLesson");
                break;
            case NoticeType_Coupon:
                fragmentPresenter.getMessageList(null,page,listVos -> setData(listVos),"fromCoupon");
                break;
            case NoticeType_Discount_Coupon:
                fragmentPresenter.getMessageList(null,page,listVos -> setData(listVos),"fromDiscount");
                break;
            case NoticeType_MineReleaseActivity:
                fragmentPresenter.getMessageList("1",page,listVos -> setData(listVos),"fromActivity");
                break;
            case NoticeType_MineJoinActivity:
                fragmentPresenter.getMessageList("2",page,listVos -> setData(listVos),"fromActivity");
                break;
            case NoticeType_System:
                showToast("暂无系统消息");
                break;
            case NoticeType_Venue:
                fragmentPresenter.getMessageList("2",page,listVos -> setData(listVos),"fromVenue");
                break;
        }
    }

    /**
     * The list type is set to the same code as the page type, so page type "6" gives list type
     * "6". The list is then handed to setDataRetart.
     */
    private void setData(List<TMMessageVo> data){
        switch (getArguments().getString("Para_Page_Type")){
            case NoticeType_MineReleaseLesson:
                messageRecycler.setListType(NoticeType_MineReleaseLesson);
                break;
            case NoticeType_MineJoinLesson:
                messageRecycler.setListType(NoticeType_MineJoinLesson);
                break;
            case NoticeType_Coupon:
                messageRecycler.setListType(NoticeType_Coupon);
                break;
            case NoticeType_Discount_Coupon:
                messageRecycler.setListType(NoticeType_Discount_Coupon);
                break;
            case NoticeType_MineReleaseActivity:
                messageRecycler.setListType(NoticeType_MineReleaseActivity);
                break;
            case NoticeType_MineJoinActivity:
                messageRecycler.setListType(NoticeType_MineJoinActivity);
                break;
            case NoticeType_System:
                messageRecycler.setListType(NoticeType_System);
                break;
            case NoticeType_Venue:
                messageRecycler.setListType(NoticeType_Venue);
                break;
        }
        messageRecycler.setDataRetart(data);
    }

    //全部清理
    public void removeAll(){
        List<TMMessageVo> vos = new ArrayList<>();
        int size = 0;
        index = 0;
        for (int i = 0; i < messageRecycler.getData().size(); i++) {
            if (messageRecycler.getData().get(i).isDeleteIconShow()) {
                size++;
            }
        } // 是否有删除集合
        // Example: with 12 flagged items the dialog warns of the 10-item limit, and the loop below
        // sends only the first 10 flagged items in list order, so 2 stay flagged. With 10 or
        // fewer, say 4, all are sent after a plain confirmation.
        if (size>10){
            new TMSystemDialog(mContext,null,"一次最多只能删除10条\n是否确认删除？","确认").setAffirmClickListener(() -> {
                for (int i = 0; i < messageRecycler.getData().size(); i++) {
                    if (messageRecycler.getData().get(i).isDeleteIconShow()) {
                        // In this branch index rises when each request is sent, not when it
                        // succeeds. The toast therefore shows how many requests had been sent by
                        // the time that callback runs.
                        if (index<10) {
                            index++;
                            // 按对象移除，前面的删除会使下标错位
                            TMMessageVo item = messageRecycler.getData().get(i);
                            fragmentPresenter.postDeleteMessage(item.getMsgId(), vo -> {
                                showToast(index+"条信息删除成功");
                                messageRecycler.getData().remove(item);
                                messageRecycler.onlyRefresh();
                            });
                        }
                    }
                } // 请求删除
            }).show();
        }
        else {
            new TMSystemDialog(mContext,null,"是否确认删除？","确认").setAffirmClickListener(() -> {
                for (int i = 0; i < messageRecycler.getData().size(); i++) {
                    if (messageRecycler.getData().get(i).isDeleteIconShow()) {
                        // 按对象移除，前面的删除会使下标错位
                        TMMessageVo item = messageRecycler.getData().get(i);
                        fragmentPresenter.postDeleteMessage(item.getMsgId(), vo -> {
                            // In this branch index rises in the success callback, so the toasts
                            // count completed deletions, for example 1, 2, 3 for three flagged
                            // items.
                            index++;
                            showToast(index+"条信息删除成功");
                            messageRecycler.getData().remove(item);
                            messageRecycler.onlyRefresh();
                        });
                    }
                } // 请求删除
            }).show();
        }
    }

    private void recyclerUpadate(List<TMMessageVo> list,int index){
    }
}
