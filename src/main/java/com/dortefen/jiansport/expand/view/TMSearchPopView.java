/*
 * Shows a full-width search popup with a text box and a list of past searches, then opens one of
 * four list screens with the chosen keyword. History is kept as a JSON string array under
 * "searchHistory" in TMShareSqlUtils. The constructor loads it into historyList and copies its
 * entries as keys into historyTempMap for duplicate checks. Submitting from the search text, the
 * confirm area or the keyboard action goes through affirm, which records the keyword and calls
 * skipActivity, while tapping a history row calls skipActivity directly. Callers create the popup
 * with a type from "0" to "3" and then call showPop.
 */
package com.dortefen.jiansport.expand.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityListActivity;
import com.dortefen.jiansport.view.activity.jianCircle.TMCircleListActivity;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoListActivity;
import com.dortefen.jiansport.view.activity.venue.TMVenueListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMSearchPopView extends PopupWindow {

    TextView searchText;
    RelativeLayout affirmRl;
    EditText contentEdt;
    RecyclerView recycler;
    Context context;
    MyAdapter adapter;
    LinearLayout bigLl, maginLl;
    RelativeLayout backRl;
    TextView clearHistoryText;
    /**
     * type picks both the hint text and the target screen; it must not be null, because switching
     * on a null String throws NullPointerException.
     */
    String type;// 0.活动 1.场馆 2.社区 3.课程视频

    List<String> historyList = new ArrayList<>();
    /**
     * Only the keys matter here, and every value is an empty string; affirm checks them to avoid
     * adding a keyword already in historyList.
     */
    Map<String, String> historyTempMap = new HashMap<>();

    TMShareSqlUtils tmsp;

    public TMSearchPopView(Context context, String type) {
        this(context, null, type);
    }

    public TMSearchPopView(Context context, AttributeSet attrs, String type) {
        this(context, attrs, 0, type);
    }

    public TMSearchPopView(Context context, final AttributeSet attrs, int defStyleAttr, String type) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.type = type;
        tmsp = TMShareSqlUtils.getIntance(context);
        String searchHistoryjson = tmsp.getString("searchHistory");
        // An empty stored string skips parsing, and a parsed null or empty list leaves historyList
        // as the empty list created at declaration.
        if (!"".equals(searchHistoryjson)) {
            List<String> tempList = new Gson().fromJson(searchHistoryjson, new TypeToken<List<String>>() {
            }.getType());
            if (tempList != null && tempList.size() != 0) {
                historyList = tempList;
            }
        }
        // Rebuilds the lookup keys from the loaded list, so an entry stored twice gives a single
        // key.
        for (int i = 0; i < historyList.size(); i++) {
            historyTempMap.put(historyList.get(i), "");
        }
        // initView must run before clearHistoryBtnIsShow, which reads clearHistoryText and only
        // gets it once the layout is inflated.
        initView();
        clearHistoryBtnIsShow();
    }

    // 清空按钮处理
    private void clearHistoryBtnIsShow() {
        // Called at construction, after clearing and after removing a row, so the clear button is
        // hidden whenever the history is empty.
        if (historyList.size() == 0) {
            clearHistoryText.setVisibility(View.GONE);
        } else {
            clearHistoryText.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_search_pop_view, null);
        searchText = (TextView) view.findViewById(R.id.search_pop_search_text);
        affirmRl = (RelativeLayout) view.findViewById(R.id.search_pop_affirm_rl);
        contentEdt = (EditText) view.findViewById(R.id.search_pop_edt);
        recycler = (RecyclerView) view.findViewById(R.id.search_pop_recycler);
        bigLl = (LinearLayout) view.findViewById(R.id.search_pop_big_ll);
        maginLl = (LinearLayout) view.findViewById(R.id.search_pop_search_magin_ll);
        backRl = (RelativeLayout) view.findViewById(R.id.search_pop_search_back_rl);
        clearHistoryText = (TextView) view.findViewById(R.id.search_pop_clear_text);

        setMaginLl();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyAdapter();
        recycler.setAdapter(adapter);

        // Width fills the screen and height wraps the content. Focusable plus INPUT_METHOD_NEEDED
        // lets the EditText take input with the soft keyboard over the popup. Outside touches
        // dismiss it, and the empty ColorDrawable background is what lets PopupWindow receive
        // those touches on older platform versions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_black_reminder_anim_style);

        setContentView(view);

        // Listeners are attached last because each one uses the view fields found above.
        setClickListener();
    }

    // 根据类型设置输入框的提示文字
    private void setMaginLl() {
        // Each case takes the first entry of the hint array TMAppConfig gives for that type; any
        // other type value leaves the box without a hint.
        switch (type) {
            case "0":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchActivityHint()[0]);
                break;
            case "1":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchVenueHint()[0]);
                break;
            case "2":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchCommunityHint()[0]);
                break;
            case "3":
                contentEdt.setHint(TMAppConfig.getInstance().getSearchVideoHint()[0]);
                break;
        }
    }

    private void setClickListener() {
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the search text and the confirm area submit the trimmed box contents, so
                // leading or trailing spaces never reach affirm or the history.
                affirm(contentEdt.getText().toString().trim());
            }
        });
        affirmRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                affirm(contentEdt.getText().toString().trim());
            }
        });
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true marks the action as consumed; other action ids such as DONE or
                // NEXT return false and are left to the default handling.
                boolean inputFinish = false;
                // An action from the soft keyboard's action button may carry a null event and is
                // handled the same way.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) { // 完成输入
                    affirm(contentEdt.getText().toString().trim());
                    inputFinish = true;
                }
                return inputFinish;
            }
        });
        // 拦截内容区域的点击
        bigLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first and the dismiss waits 300 ms so it can close before
                // the popup goes away. isShowing covers the popup having been dismissed in that
                // gap, for example by an outside touch.
                hideKeyBoard();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }, 300);
            }
        });
        clearHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the list and the lookup map are cleared, so later searches aren't treated
                // as duplicates of removed entries. The empty list is then saved, so the next
                // popup starts with no history.
                historyList.clear();
                historyTempMap.clear();
                clearHistoryBtnIsShow();
                tmsp.setString("searchHistory", new Gson().toJson(historyList));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 确认点击处理，保存本地记录数据，跳转对应列表界面
    private void affirm(String contentKey) {
        // Example: history ["b","a"] and input "c" gives ["c","b","a"]. Input "a" leaves the order
        // unchanged because the map already holds it, so a repeated keyword isn't moved to the
        // front.
        if (contentKey != null && !"".equals(contentKey)) {
            if (!historyTempMap.containsKey(contentKey.trim())) {
                historyList.add(0, contentKey);
            }
            // Only the first ten entries are saved, newest first; eleven entries in memory persist
            // as the first ten, dropping the oldest. The in-memory list itself is not trimmed.
            List<String> tempList = new ArrayList<>();
            for (int i = 0; i < historyList.size(); i++) {
                if (i < 10) {
                    tempList.add(historyList.get(i));
                }
            }
            tmsp.setString("searchHistory", new Gson().toJson(tempList));
            // 跳转界面
            skipActivity(contentKey);
        } else {
            // Empty or whitespace-only input only shows a toast, leaving the popup open and the
            // history untouched.
            WYToast.showShortToast(context, "请输入内容");
        }
    }

    // 根据类型跳转对应界面
    private void skipActivity(String contentKey) {
        // The popup is dismissed before navigating. Each case then sets the target list activity,
        // a page-type extra whose value differs per screen, and the keyword as both search word
        // and page title.
        if (isShowing()) {
            dismiss();
        }
        Intent intent = new Intent();
        // Type values other than "0" to "3" match no case, leaving the intent with no target class
        // or extras.
        switch (type) {
            // 活动
            case "0":
                intent.setClass(context, TMActivityListActivity.class);
                intent.putExtra("Para_Page_Type", "3");
                intent.putExtra("Para_Key_Word", contentKey);
                intent.putExtra("Para_Page_Title", contentKey);
                break;
            // 场馆
            case "1":
                intent.setClass(context, TMVenueListActivity.class);
                intent.putExtra("Para_Page_Type", "Keyword");
                intent.putExtra("Para_Key_Word", contentKey);
                intent.putExtra("Para_Page_Title", contentKey);
                break;
            // 社区
            case "2":
                intent.setClass(context, TMCircleListActivity.class);
                intent.putExtra("Para_Page_Type", "1");
                intent.putExtra("Para_Page_Title", contentKey);
                intent.putExtra("Para_Key_Word", contentKey);
                break;
            // 课程视频
            case "3":
                intent.setClass(context, TMStudyVideoListActivity.class);
                intent.putExtra("Para_Page_Type", "keyword");
                intent.putExtra("Para_Key_Word", contentKey);
                intent.putExtra("Para_Page_Title", contentKey);
                break;
        }
        context.startActivity(intent);
        // The cast means the popup must be built with an Activity context; TMPageAnimUtils applies
        // the page transition after startActivity.
        TMPageAnimUtils.skipDefailAnim((Activity) context);
    }

    public void showPop(View v) {
        // Placed at the window's top-left with no gravity; with MATCH_PARENT width and wrapped
        // height it spans the top of the screen.
        showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        // Focus and the keyboard are requested 600 ms later, once the popup window is shown, since
        // showSoftInput may have no effect on a view whose window has no focus yet. SHOW_FORCED
        // asks the keyboard to open without a user touch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(contentEdt, InputMethodManager.SHOW_FORCED);
            }
        }, 600);
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token identifies the popup window whose keyboard is closed.
        imm.hideSoftInputFromWindow(contentEdt.getWindowToken(), 0);
    }

    /**
     * Holds the keyword text, the row area that opens a search, and the remove control for one
     * history row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView, removeText;
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.search_history_text);
            rl = (RelativeLayout) itemView.findViewById(R.id.search_history_item_rl);
            removeText = (TextView) itemView.findViewById(R.id.search_history_remove_text);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        private MyAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_search_hestory_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Rows show historyList in its current order, newest first, the same list that affirm
            // and the remove control change.
            holder.textView.setText(historyList.get(position));
            // item的点击
            holder.rl.setOnClickListener(new View.OnClickListener() {
                // Tapping a history row opens the search directly through skipActivity, so the
                // history is neither reordered nor saved again.
                @Override
                public void onClick(View v) {
                    // 点击搜索历史的Item处理
                    skipActivity(historyList.get(position));
                }
            });
            // 移除按钮的Item处理
            holder.removeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map entry is removed first because it is looked up by the string at
                    // position, which the list removal shifts away. The full remaining list is
                    // then saved, and notifyDataSetChanged rebinds every row so each listener's
                    // captured position matches the new list.
                    historyTempMap.remove(historyList.get(position));
                    historyList.remove(position);
                    tmsp.setString("searchHistory", new Gson().toJson(historyList));
                    notifyDataSetChanged();
                    clearHistoryBtnIsShow();
                }
            });
        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }
    }

}
