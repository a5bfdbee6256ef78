/*
 * Shows one interaction message list, either comments or likes, chosen by the page type stored in
 * the fragment's arguments. getBasePresenter creates the presenter and getContentView creates the
 * recycler, and initFragment uses both, so both must have run first. The first request and every
 * later page request go through requestData. It picks the presenter's source tag from the page
 * type and hands the result list to the recycler. Deletion asks for confirmation, posts the
 * delete, and removes the row only on success.
 */
package com.dortefen.jiansport.view.activity.message.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.message.TMJiaoHuMessageRecycler;
import com.dortefen.jiansport.presenter.TMJiaoHuMessageFragmentPresenter;
import com.dortefen.jiansport.view.IView.ITMJiaoHuMessageFragmentView;

public class TMJiaoHuMessageFragment extends TMBaseV4Fragment_FromView implements ITMJiaoHuMessageFragmentView {

    /**
     * Page types passed to getInstance, which initFragment and requestData compare against these
     * exact strings. Any other value matches no case, so no request is made and no empty-list text
     * is set.
     */
    public static final String MessageType_Comment = "0";
    public static final String MessageType_Prise = "1";

    TMJiaoHuMessageRecycler tmJiaoHuMessageRecycler;
    TMJiaoHuMessageFragmentPresenter tmJiaoHuMessageFragmentPresenter;

    @SuppressLint("ValidFragment")
    private TMJiaoHuMessageFragment(){ }

    // 实例化方法
    public static TMJiaoHuMessageFragment getInstance(String pageType){
        TMJiaoHuMessageFragment fragment = new TMJiaoHuMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        tmJiaoHuMessageFragmentPresenter = new TMJiaoHuMessageFragmentPresenter(this);
        return tmJiaoHuMessageFragmentPresenter;
    }

    @Override
    public View getContentView() {
        tmJiaoHuMessageRecycler = new TMJiaoHuMessageRecycler(mContext);

        return tmJiaoHuMessageRecycler;
    }

    @Override
    public void initFragment() {

        requestData("1"); // first request

        switch (getArguments().getString("Para_Page_Type")){
            case MessageType_Comment:
                tmJiaoHuMessageRecycler.setNoDataStr("咦？没有收到评论的新消息哦","").setListType(MessageType_Comment);
                break;
            case MessageType_Prise:
                tmJiaoHuMessageRecycler.setNoDataStr("咦？没有收到赞的新消息哦","").setListType(MessageType_Prise);
                break;
        }

        // The recycler reports the page number it needs, and this turns it into the string
        // requestData expects, for example page 2 becomes "2". listType is ignored.
        tmJiaoHuMessageRecycler.setRequestListDataListener((pageNum, listType) -> requestData("" + pageNum));

        tmJiaoHuMessageRecycler.setDeleteListener((vo,i) -> new TMSystemDialog(mContext, null, "是否删除此条信息", "确认")
                .setAffirmClickListener(() -> tmJiaoHuMessageFragmentPresenter.postDeleteMessage(vo.getMsgId(), vo1 -> {
                    // Removes by the position i given when the delete button was tapped, and only
                    // inside the presenter's success callback.
                    tmJiaoHuMessageRecycler.getData().remove(i);
                    tmJiaoHuMessageRecycler.onlyRefresh();
                    showToast("删除成功");
                })).show());
    }

    public void requestData(String pageNum){
        switch (getArguments().getString("Para_Page_Type")){
            case MessageType_Comment:
                tmJiaoHuMessageFragmentPresenter.getMessageList(null,pageNum,listVos -> tmJiaoHuMessageRecycler.setData(listVos),"fromCommon");
                break;
            case MessageType_Prise:
                tmJiaoHuMessageFragmentPresenter.getMessageList(null,pageNum,listVos -> tmJiaoHuMessageRecycler.setData(listVos),"fromLike");
                break;
        }
    }

}
