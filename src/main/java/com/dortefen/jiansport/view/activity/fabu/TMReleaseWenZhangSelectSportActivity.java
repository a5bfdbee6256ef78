/*
 * Shows a three-column grid of tags for a publishing flow, lets the user toggle any number of
 * them, and passes the selected ids, joined by commas, to the article editing screen. initView
 * binds the views and reads the page title and page type from the launching intent. It takes the
 * tag list from TMAppConfig according to the page type and copies each entry into an unselected
 * TMSportCategoryVo for MyAdapter. The adapter keeps the selection state inside those item
 * objects: each tap flips one item, redraws the grid and recolors the confirm text, and the
 * confirm handler reads getSelectStr to decide whether to go on. The title read in initView also
 * picks the analytics page label used in onResume and onPause.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseWenZhangSelectSportActivity extends TMBaseActivity{
    RecyclerView recyclerView;
    RelativeLayout backRl;
    TextView titleText;
    RelativeLayout affirmRl;
    TextView affirmText;
    /**
     * Holds the most recently initialized instance; it is assigned in initView and is not reset
     * anywhere in this class.
     */
    public static TMReleaseWenZhangSelectSportActivity activity;

    MyAdapter myAdapter;

    /**
     * Only a default; initView overwrites it with the Para_Page_Title extra before it is shown or
     * used.
     */
    String title = "发文章";
    public static final String PageType_Release_Exp = "1"; // 发经验
    public static final String PageType_Release_WenZhang = "0"; // 发文章

    /**
     * Stays as the article type unless the intent carries a non-empty Para_Page_Type extra.
     */
    private String pageType=PageType_Release_WenZhang;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_wen_zhang_select_sport_activity;
    }

    @Override
    public void initView() {
        activity = this;
        recyclerView = (RecyclerView)this.bind(R.id.release_wenzhang_select_sport_grid);
        backRl = (RelativeLayout)this.bind(R.id.release_wenzhang_select_sport_back_rl);
        titleText = (TextView)this.bind(R.id.release_wenzhang_title_text);
        affirmRl = (RelativeLayout)this.bind(R.id.release_wenzhang_select_sport_affirm_rl);
        affirmText = (TextView)this.bind(R.id.release_wenzhang_select_sport_affirm_text);

        backRl.setOnClickListener(view -> {
            this.finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // With no tags selected, a toast is shown and the screen stays open. Otherwise the editor
        // opens only when TMTimeRestraint allows the click, and the joined ids are sent under the
        // Para_Sport_Category_Title key together with the page title.
        affirmRl.setOnClickListener(view->{
            // 点击提交按钮
            String ids = myAdapter.getSelectStr();
            // getSelectStr returns an empty string, not null, when nothing is selected, so the
            // empty check is the case that matters here.
            if(ids==null || "".equals(ids)){
                this.showToast("请选择标签");
                return;
            }else{
                if(TMTimeRestraint.getInstance().isCanClick()){
                    Intent intent = new Intent(this, TMReleaseWenZhangActivity.class);
                    intent.putExtra("Para_Page_Title",this.title);
                    intent.putExtra("Para_Sport_Category_Title", ids);
                    this.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(this);
                }
            }


        });

        // This switch and the ones in onResume and onPause need a non-null title extra, because a
        // switch on a null String throws NullPointerException. Titles other than the two listed
        // get no page label.
        this.title = this.getIntent().getStringExtra("Para_Page_Title");
        switch (this.title) {
            case "发文章":
                this.setPageLabel("page_release_article_select_mark");
                break;
            case "发经验":
                this.setPageLabel("page_release_experence_select_mark");
                break;
            default:
                break;
        }
        titleText.setText(this.title);
        // An empty extra is treated like a missing one, so the default article type is kept.
        if(this.getIntent().getStringExtra("Para_Page_Type")!=null&&!"".equals(this.getIntent().getStringExtra("Para_Page_Type"))){
            pageType =this.getIntent().getStringExtra("Para_Page_Type");
        }

        // Three tags per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        List<TMAppConfigItemVo>list = new ArrayList<>();

        // Any other type value, for example "2", falls back to the article tag list.
        switch (pageType){
            case PageType_Release_WenZhang:
                list = TMAppConfig.getInstance().getWenZhangMark();
                break;
            case PageType_Release_Exp:
                list = TMAppConfig.getInstance().getExpMark();
                break;
            default:
                list = TMAppConfig.getInstance().getWenZhangMark();
                break;
        }
        List<TMSportCategoryVo> list1 = new ArrayList<>();
        // Every item starts unselected, so getSelectStr returns "" until the first tap.
        for(int i=0;i<list.size();i++){
            TMSportCategoryVo vo = new TMSportCategoryVo();
            vo.setSelect(false);
            vo.setTitle(list.get(i).getTitle());
            vo.setId(list.get(i).getId());
            list1.add(vo);
        }
        myAdapter = new MyAdapter(list1);
        recyclerView.setAdapter(myAdapter);

    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label string that initView passed to setPageLabel for this title, so the
        // resume and pause events pair up.
        switch (this.title) {
            case "发文章":
                TMUmengHelper.onlyActivityResume(this, "page_release_article_select_mark");
                break;
            case "发经验":
                TMUmengHelper.onlyActivityResume(this, "page_release_experence_select_mark");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (this.title) {
            case "发文章":
                TMUmengHelper.onlyActivityPause(this, "page_release_article_select_mark");
                break;
            case "发经验":
                TMUmengHelper.onlyActivityPause(this, "page_release_experence_select_mark");
                break;
            default:
                break;
        }
    }


    /**
     * Owns the selection state for the screen; the confirm handler and the tap handler both read
     * it through getSelectStr.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        List<TMSportCategoryVo> typeVoList = new ArrayList<>();

        public MyAdapter(List<TMSportCategoryVo> typeVoList) {
            this.typeVoList = typeVoList;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(TMReleaseWenZhangSelectSportActivity.this).inflate(R.layout.tm_select_wenzhang_sport_recycler_item,null);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Titles longer than three characters get the smaller size. A four-character tag uses
            // dimen_26_dip and a two-character tag uses dimen_30_dip.
            if(this.typeVoList.get(i).getTitle().length()>3){
                viewHolder.text.setTextSize(TMReleaseWenZhangSelectSportActivity.this.getResources().getDimension(R.dimen.dimen_26_dip));
            }else{
                viewHolder.text.setTextSize(TMReleaseWenZhangSelectSportActivity.this.getResources().getDimension(R.dimen.dimen_30_dip));
            }
            viewHolder.text.setText(this.typeVoList.get(i).getTitle());
            // Selected tags use the ff8f0a outline and text color, and unselected ones use the
            // a1a3b2 style.
            if(this.typeVoList.get(i).isSelect()){
                viewHolder.text.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
                viewHolder.text.setTextColor(TMReleaseWenZhangSelectSportActivity.this.getResources().getColor(R.color.cff8f0a));
            }else{
                viewHolder.text.setBackgroundResource(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk);
                viewHolder.text.setTextColor(TMReleaseWenZhangSelectSportActivity.this.getResources().getColor(R.color.ca1a3b2));
            }

            // The listener captures the position i from this bind. Because every tap triggers
            // notifyDataSetChanged, all cells are bound again and each listener matches its
            // current position.
            viewHolder.text.setOnClickListener(view->{
                // 多选：切换当前标签的选中状态
                typeVoList.get(i).setSelect(!typeVoList.get(i).isSelect());

                // Rebinds every cell, so the tapped cell redraws with its new background and
                // color.
                this.notifyDataSetChanged();
                String ids = this.getSelectStr();
                // The confirm text turns orange once at least one tag is selected and goes back to
                // grey when the last one is cleared.
                if(ids!=null && !"".equals(ids)){
                    this.getActivity().affirmText.setTextColor(this.getActivity().getResources().getColor(R.color.cff8f0a));
                }else{
                    this.getActivity().affirmText.setTextColor(this.getActivity().getResources().getColor(R.color.ccccccc));
                }
            });
        }

        // 选中标签的 id，以逗号拼接
        public String getSelectStr() {
            // Collects the ids of selected items in list order, then joins them with commas and no
            // trailing comma. For example, selected ids 3, 7 and 9 give "3,7,9", a single
            // selection gives just "3", and no selection gives "".
            List<String>jsonArray = new ArrayList<>();
            for(int x=0;x<this.typeVoList.size();x++){
                if(this.typeVoList.get(x).isSelect()){
                    jsonArray.add(this.typeVoList.get(x).getId());
                }
            }
            if(jsonArray.size()>0){
                if(jsonArray.size()==1){
                    return  jsonArray.get(0);
                }else{
                    String selectStr = "";
                    for(int j=0;j<jsonArray.size()-1;j++){
                        selectStr+=jsonArray.get(j)+",";
                    }
                    selectStr+=jsonArray.get(jsonArray.size()-1);
                    return selectStr;
                }
            }else{
                return  "";
            }
        }

        @Override
        public int getItemCount() {
            return this.typeVoList.size();
        }

        /**
         * Gives the tap listener access to the outer activity's affirmText and resources.
         */
        private TMReleaseWenZhangSelectSportActivity getActivity(){
            return TMReleaseWenZhangSelectSportActivity.this;
        }
    }

    /**
     * Each grid cell has a single text view; its text, size, background and color are all set in
     * onBindViewHolder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        TMTextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must use a TMTextView for this id, or the cast fails when the view
            // holder is created.
            text = (TMTextView) itemView.findViewById(R.id.tm_select_wenzhang_sport_recycler_item_text);
        }
    }
}
