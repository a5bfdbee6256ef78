/*
 * Search entry page shared by many screens; the Para_Page_Type extra picks the input hint and the
 * result page that opens. A history of past terms is loaded from a JSON list stored under
 * "searchHistory", shown in a RecyclerView, and written back whenever it changes. Searching from
 * the text, the confirm area or the keyboard action all go through affirm, which puts the term at
 * the front of the history and stores at most ten entries before calling skipActivity. A history
 * row opens its term directly. skipActivity builds a type-specific intent and closes this page
 * once the result page starts.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityListActivity;
import com.dortefen.jiansport.view.activity.content.TMSportReferAndDynamicSearchActivity;
import com.dortefen.jiansport.view.activity.search.TMFindAttentionSearchResultActivity;
import com.dortefen.jiansport.view.activity.search.TMFindCommunitySearchResultActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListActivity;
import com.dortefen.jiansport.view.activity.venue.TMVenueSearchResultActivity;
import com.dortefen.jiansport.view.activity.video.TMVideoListActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * --搜索页面 用于 各个页面搜索 可根据Type来判断是那个页面搜索 --
 */
public class TMSearchActivity extends TMBaseActivity {

    TextView searchText; //搜索文本控件
    RelativeLayout affirmRl; //确认搜索
    EditText contentEdt; //搜索输入框
    RecyclerView recycler; //搜索历史列表

    LinearLayout maginLl;

    RelativeLayout backRl;
    TextView clearHistoryText;

    MyAdapter adapter;

    /**
     * Key-value store that holds the history as JSON text under "searchHistory".
     */
    TMShareSqlUtils tmsp;

    List<String> historyList = new ArrayList<>(); //历史记录集合
    /**
     * Used only as a set of the terms loaded at start, with empty values; affirm checks its keys
     * so a stored term is not inserted again.
     */
    Map<String, String> historyTempMap = new HashMap<>();
    /**
     * Value of the Para_Page_Type extra. Both switches depend on it, so the intent must carry it,
     * because a switch on a null String throws NullPointerException.
     */
    String type;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_search_activity;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        searchText = bind(R.id.search_pop_search_text);
        affirmRl = bind(R.id.search_pop_affirm_rl);
        contentEdt = bind(R.id.search_pop_edt);
        recycler = bind(R.id.search_pop_recycler);
        maginLl = bind(R.id.search_pop_search_magin_ll);
        backRl = bind(R.id.search_pop_search_back_rl);
        clearHistoryText = bind(R.id.search_pop_clear_text);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        recycler.setAdapter(adapter);

        //判断搜索类型
        type = getIntent().getStringExtra("Para_Page_Type");

        tmsp = TMShareSqlUtils.getIntance(this);
        String str = tmsp.getString("searchHistory");
        // An empty stored string leaves the list empty. A parsed empty list also keeps the
        // original list, so historyList is never null.
        if (!"".equals(str)) {
            List<String> strList = new Gson().fromJson(str, new TypeToken<List<String>>() {
            }.getType());
            if (strList != null && strList.size() != 0) {
                historyList = strList;
            }
        }

        for (int i = 0; i < historyList.size(); i++) {
            historyTempMap.put(historyList.get(i), "");
        }

        clearHistoryBtnIsShow();
        setMaginLl();
        setClickListener();

        // After 800 ms the input is made focusable and focused, then the soft keyboard is
        // requested for it. showSoftInput acts on the view that has focus, so focusing comes
        // first.
        new Handler().postDelayed(new Runnable() { //自动弹出键盘
            @Override
            public void run() {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(contentEdt, 2);
            }
        }, 800);

    }

    private void clearHistoryBtnIsShow() {
        // The clear link is hidden while the history is empty and shown as soon as it has one
        // entry.
        if (historyList.size() == 0) {
            clearHistoryText.setVisibility(View.GONE);
        } else {
            clearHistoryText.setVisibility(View.VISIBLE);
        }
    }

    private void setMaginLl() {
        // Types "0" to "3" use the first entry of a hint array from the app config; "4" to "6" and
        // any other type keep the layout's hint.
        switch (type) {
            case "0":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchActivityHint()[0]);
                break;
            case "1":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchVenueHint()[0]);;
                break;
            case "2":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchCommunityHint()[0]);
                break;
            case "3":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchVideoHint()[0]);
                break;
            case "4": //搜索资讯

                break;
            case "5": //搜索关注话题

                break;
            case "6": //搜索已入驻场馆

                break;
        }
    }



    public void setClickListener() {
        //搜索栏按钮点击搜索回调
        searchText.setOnClickListener(v -> affirm(contentEdt.getText().toString().trim()));
        // Both the search text and the confirm area pass the trimmed input, so a blank entry
        // reaches affirm as "" and shows the prompt toast.
        affirmRl.setOnClickListener(v -> affirm(contentEdt.getText().toString().trim()));

        //输入框的 点击键盘内搜索回调
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // An action from the soft keyboard's search key may carry a null KeyEvent and is
                // handled the same way.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH || keyCode == EditorInfo.IME_ACTION_UNSPECIFIED
                        || keyCode == EditorInfo.IME_ACTION_GO) {
                    affirm(contentEdt.getText().toString().trim());
                    return true;
                }
                //return如果是false 则交给系统默认处理
                return false;
            }

        });

        backRl.setOnClickListener(v -> {  //" < " 点击返回
            // The keyboard is hidden before finishing, so it does not stay up over the previous
            // page.
            hideKeyBoard();
            finish();
            WYPageAnimUtils.closeToTop(TMSearchActivity.this);
        });

        clearHistoryText.setOnClickListener(v -> { //点击清除搜索历史
            historyList.clear();
            clearHistoryBtnIsShow();
            // Writes the JSON text of an empty list ("[]"), so the next launch loads no history.
            tmsp.setString("searchHistory", new Gson().toJson(historyList));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 按下返回键关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                finish();
                WYPageAnimUtils.closeToTop(TMSearchActivity.this);
                // The back key finishes with the same top animation as the back button, but
                // without hiding the keyboard first.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Holds the term text, the tappable row and its remove control for one history entry.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RelativeLayout rl;
        TextView removeText;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.search_history_text);
            rl = view.findViewById(R.id.search_history_item_rl);
            removeText = view.findViewById(R.id.search_history_remove_text);
        }

    }

    //适配器
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewHolder v = new ViewHolder(LayoutInflater.from(TMSearchActivity.this).inflate(R.layout.tm_search_hestory_item, null));

            return v;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows show historyList in order, so index 0 is the newest term.
            holder.textView.setText(historyList.get(position));

            holder.rl.setOnClickListener(view -> {
                // A row tap opens the result page for that term directly; neither the history
                // order nor the stored list changes.
                getActivity().skipActivity(getActivity().historyList.get(position));
            });

            //点击删除item
            holder.removeText.setOnClickListener(view -> {
                // The position was captured at bind time. notifyDataSetChanged rebinds every row,
                // so the rows after it get their new positions. The whole remaining list is
                // stored, without the ten-entry cap.
                getActivity().historyList.remove(position);
                tmsp.setString("searchHistory", new Gson().toJson(getActivity().historyList));
                notifyDataSetChanged();
                getActivity().clearHistoryBtnIsShow();
            });

        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }

        private TMSearchActivity getActivity() {
            return TMSearchActivity.this;
        }
    }

    /**
     * Only a non-empty term is searched. A term loaded at start is not inserted again. Otherwise
     * it goes to index 0, so after searching "run" with ["swim", "bike"] the list becomes ["run",
     * "swim", "bike"].
     */
    private void affirm(String v) {
        if (v != null && !"".equals(v)) {
            if (!historyTempMap.containsKey(v.trim())) {
                historyList.add(0, v);
            }

            //去掉历史记录中多下的
            List<String> strList = new ArrayList<>();
            // Only the first ten entries are stored: with 12 entries in memory, indexes 0 to 9 are
            // saved and the two oldest are dropped on the next launch.
            for (int i = 0; i < historyList.size(); i++) {
                if (i < 10) {
                    strList.add(historyList.get(i));
                }
            }
            tmsp.setString("searchHistory", new Gson().toJson(strList));

            skipActivity(v);
        } else {
            WYToast.showShortToast(TMSearchActivity.this, "请输入内容");
        }
    }

    private void skipActivity(String keyWord){
        // Proceeds only when TMTimeRestraint allows a click; otherwise the search is dropped, but
        // the history written by affirm stays.
        if (TMTimeRestraint.getInstance().isCanClick()) {
            Intent intent = new Intent();
            // Each type sets its result page and passes the term as Para_Key_Word. Some also set a
            // page type constant or use the term as the page title. Types "7" and "8" open the
            // same page with different page type constants.
            switch (type) {
                case "0":     //搜索活动
                    intent.setClass(TMSearchActivity.this, TMActivityListActivity.class);
                    intent.putExtra("Para_Page_Type", "3");
                    intent.putExtra("Para_Key_Word", keyWord);
                    intent.putExtra("Para_Page_Title", keyWord);
                    break;
                case "2": //搜索社区

                    break;
                case "1":
                    intent.setClass(TMSearchActivity.this, TMVenueSearchResultActivity.class);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "3": //搜索视频
                    intent.setClass(TMSearchActivity.this, TMVideoListActivity.class);
                    intent.putExtra("Para_Page_Type", TMVideoListActivity.PageType_KeyWord);
                    intent.putExtra("Para_Key_Word", keyWord);
                    intent.putExtra("Para_Page_Title", keyWord);
                    break;
                case "4": //搜索资讯页面
                    intent.setClass(TMSearchActivity.this, TMWenZhangListActivity.class);
                    intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_KeyWord);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "5": //搜索关注话题页面
                    //话题搜索结果页
                    intent.setClass(TMSearchActivity.this, TMTopicListActivity.class);
                    intent.putExtra("Para_Page_Type", TMTopicListActivity.Page_Type_KeyWord);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "6": //搜索已入驻场馆页面
                    intent.setClass(TMSearchActivity.this, TMKaQuanListActivity.class);
                    intent.putExtra("Para_Page_Type", TMKaQuanListActivity.PAGE_TYPE_KEYWORD);
                    intent.putExtra("Para_Page_Title", keyWord);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "7": //资料库-搜索
                    intent.setClass(TMSearchActivity.this, TMSportReferAndDynamicSearchActivity.class);
                    intent.putExtra("Para_Page_Type", TMSportReferAndDynamicSearchActivity.PageType_SportRefer);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "8": //动态-搜索
                    intent.setClass(TMSearchActivity.this, TMSportReferAndDynamicSearchActivity.class);
                    intent.putExtra("Para_Page_Type", TMSportReferAndDynamicSearchActivity.PageType_Dynamic);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "9": //发现 - 搜索
                    intent.setClass(TMSearchActivity.this, TMFindCommunitySearchResultActivity.class);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
                case "10": //发现 - 关注 - 搜索
                    intent.setClass(TMSearchActivity.this, TMFindAttentionSearchResultActivity.class);
                    intent.putExtra("Para_Key_Word", keyWord);
                    break;
            }
            // A type with no result page (such as "2") starts nothing and keeps this page open.
            if (intent.getComponent() == null) {
                return;
            }
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(TMSearchActivity.this);
            // Finishing after the start means back on the result page returns to the screen that
            // opened the search, not to this page.
            finish();
        }

    }

    private void hideKeyBoard() {
        //隐藏软键盘^
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
    }
}
