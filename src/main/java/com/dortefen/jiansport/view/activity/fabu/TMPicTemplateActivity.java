/*
 * Shows a list of sport-type cover picture groups so the user can pick a template picture, then
 * hands the choice back through the listener held by TMSelectPicTemplateUtil and closes. initView
 * reads the sport id and page type from the intent and loads the groups through one of two
 * requests, chosen by the page type. setData marks one group open, attaches the adapter and
 * scrolls to that group after a delay. The adapter keeps at most one group open and toggles groups
 * on tap.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.fabu.TMPicTemplateListItemView;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMSelectPicTemplateUtil;
import com.dortefen.jiansport.vo.pic.TMSportTypePicListVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMPicTemplateActivity extends TMBaseActivity {

    /**
     * These values are matched against the "Para_Page_Type" intent extra in initView; any other
     * value starts no request, so the list stays empty.
     */
    public static final String PageType_Activity = "0";
    public static final String PageType_Lesson = "1";

    RelativeLayout backRl;
    private String pageType = PageType_Activity;

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    RecyclerView listView;

    @Override
    public void initView() {

        backRl = (RelativeLayout) bind(R.id.activity_detail_back_rl);
        listView = (RecyclerView) bind(R.id.pic_template_listview);

        backRl.setOnClickListener(view -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // A missing or empty id becomes "-1", which setData treats as no preference, so the first
        // group is opened.
        sportId = getIntent().getStringExtra("Para_Sport_Category_Id");
        if(sportId == null || "".equals(sportId)){
            sportId = "-1";
        }

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setNestedScrollingEnabled(false);
        pageType = getIntent().getStringExtra("Para_Page_Type");
        switch (pageType){
            case PageType_Activity :
                // Activity covers come from the base class's connector, and the callback passes
                // the list to setData unchanged.
                connectorUtil.getActivityCoverMapList( list -> {
                    setData(list);
                });
                break;
            case PageType_Lesson :
                TMRequestUtil tmRequestUtil = new TMRequestUtil();
                WYRequestData wyRequestData = new WYRequestData();
                tmRequestUtil.getNeedCoverMapList(wyRequestData, new WYListener<TMSportTypePicListVo>() {
                    @Override
                    public void success(TMSportTypePicListVo vo) {
                        // A null response, or one that arrives after the activity is destroyed, is
                        // dropped so setData never touches a finished screen; fail does nothing,
                        // leaving the list empty.
                        if(vo == null || isDestory){
                            return;
                        }else{
                            if(vo.getTmResConfigCoverMapVOList() == null){
                                return;
                            }else{
                                setData(vo.getTmResConfigCoverMapVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String key, Throwable t) {

                    }
                });
                break;
        }

    }

    private String sportId;
    private void setData(List<TMSportTypePicVo> list){
        // open and scroll to the entry matching sportId, otherwise the first one
        int curPosition = 0;
        // The loop does not break, so with duplicate ids the last match wins: ids [3, 5, 3] with
        // sportId "3" give position 2. With no match the position stays 0.
        if(!"-1".equals(sportId)){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getSportTypeId().equals(sportId)){
                    curPosition = i;
                }
            }
        }

        // Every flag is set explicitly, so exactly one group starts open whenever the list is
        // non-empty.
        for(int i = 0; i<list.size(); i++){
            if(i != curPosition){
                list.get(i).setPicRecyclerIsOpen(false);
            }else{
                list.get(i).setPicRecyclerIsOpen(true);
            }
        }
        MyAdapter adapter = new MyAdapter(TMPicTemplateActivity.this, list);
        listView.setAdapter(adapter);

        final int position = curPosition;
        // The scroll waits 600 ms so the new adapter can lay out its rows first; it then puts the
        // chosen group at the top with no offset.
        handler.postDelayed(() -> {
            LinearLayoutManager  layoutManager = (LinearLayoutManager) listView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }, 600);

    }

    /**
     * Keeps the item view under its own type so onBindViewHolder can call its methods without a
     * cast; this field hides the inherited itemView.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        TMPicTemplateListItemView itemView;
        public ViewHolder(TMPicTemplateListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * The adapter holds the same list object that setData received, so open flags changed in
     * itemClick are the ones drawn on the next bind.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<TMSportTypePicVo> list = new ArrayList<>();
        public MyAdapter(Context context, List<TMSportTypePicVo> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TMPicTemplateListItemView mView = new TMPicTemplateListItemView(context);
            ViewHolder holder = new ViewHolder(mView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.itemView.setData(list.get(position));

            holder.itemView.setPicTemPlateListItemViewPicSelectListener(new TMPicTemplateListItemView.PicTemPlateListItemViewPicSelectListener() {
                @Override
                public void select(String picPath, String configId, String resName) {
                    // A pick only returns and closes the screen when a result listener is
                    // registered; otherwise the tap has no effect. The listener receives the
                    // resource name plus the group's title and id.
                    if(TMSelectPicTemplateUtil.getInstance(TMPicTemplateActivity.this).getPicResultListener() != null){
                        TMSelectPicTemplateUtil.getInstance(TMPicTemplateActivity.this).getPicResultListener().result(resName, list.get(position).getSportTypeTitle(), list.get(position).getSportTypeId());
                        TMPicTemplateActivity.this.finish();
                        WYPageAnimUtils.finishDefailAnim(TMPicTemplateActivity.this);
                    }
                }

                @Override
                public void itemClick() {
                    // The other groups are closed and the tapped one is flipped, so tapping an
                    // open group collapses it and leaves none open; notifyDataSetChanged then
                    // rebinds every row with the new flags.
                    for(int i =0;i<list.size();i++){
                        if(i != position){
                            list.get(i).setPicRecyclerIsOpen(false);
                        }else{
                            list.get(position).setPicRecyclerIsOpen(!list.get(position).getPicRecyclerIsOpen());
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported to the analytics helper under the label returned by
        // getPageLabel.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public String getPageLabel() {
        return "page_release_activity_select_pic";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_pic_template_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }
}
