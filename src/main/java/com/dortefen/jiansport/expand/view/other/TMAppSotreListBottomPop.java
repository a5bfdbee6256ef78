/*
 * Shows a bottom popup that lists apps, where each row shows an app name and reports that app's
 * package name when tapped. Every constructor reaches the three-argument one, which inflates the
 * layout and configures the window once. Callers then set a title with settitleText, supply the
 * list and listener with initView(list, listener), and display the popup with showPop. Tapping a
 * row calls the listener and then dismisses the popup; the cancel text and the outer layout also
 * dismiss it, without calling the listener.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * 进入应用商店的弹窗
 */
public class TMAppSotreListBottomPop extends PopupWindow {

    public TMAppSotreListBottomPop(Context context) {
        this(context, null);
    }

    public TMAppSotreListBottomPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMAppSotreListBottomPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initView runs, because initView uses it to inflate the
        // layout.
        this.context = context;

        initView();
    }

    Context context;
    TextView calcelText;
    TextView titleText;
    RecyclerView recyclerView;
    RelativeLayout bigRl;

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_bottom_pop_view, null);

        calcelText = view.findViewById(R.id.bottom_pop_cancle_text);
        titleText = view.findViewById(R.id.bottom_pop_title_text);
        recyclerView = view.findViewById(R.id.bottom_pop_recycler);
        bigRl = view.findViewById(R.id.remove_pinglun_big_rl);

        /* 设置弹出窗口特征 */
        // 设置弹出窗体的宽和高
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable is transparent, so only the layout shows; PopupWindow also relies
        // on having a background for outside-touch dismissal on older Android releases.
        this.setBackgroundDrawable(new ColorDrawable());
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置外部可点击
        this.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED makes the popup always work with the soft keyboard, whether or not
        // it is focusable.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置弹出窗体动画效果，在style中设置
        this.setAnimationStyle(R.style.pop_from_bottom_anim_style);
        // 设置视图
        this.setContentView(view);

        calcelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the outer layout closes the popup without reporting any app.
                dismiss();
            }
        });

    }

    /**
     * 初始化标题
     */
    public TMAppSotreListBottomPop settitleText(String title) {
        // titleText is found in the constructor, so this can be called before or after initView.
        titleText.setText(title);
        return this;
    }


    /**
     * 初始化数据
     */
    public TMAppSotreListBottomPop initView(List<ScoreUtils.PhoneAppInforBean> list, AppStoreListBottomPopItemClickListener appStoreListBottomPopItemClickListener) {
        // The listener is stored before the empty check, so a null or empty list still replaces it
        // but leaves the recycler with no adapter and no rows. Each non-empty call installs a new
        // layout manager and adapter, which replace any earlier list.
        this.listBottomPopItemClickListener = appStoreListBottomPopItemClickListener;
        if (list == null || list.size() == 0) return this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        MyAdapter myAdapter = new MyAdapter(context, list);
        recyclerView.setAdapter(myAdapter);

        return this;
    }

    public interface AppStoreListBottomPopItemClickListener {
        void click(String packageName);
    }

    AppStoreListBottomPopItemClickListener listBottomPopItemClickListener;


    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<ScoreUtils.PhoneAppInforBean> list = new ArrayList<>();

        public MyAdapter(Context context, List<ScoreUtils.PhoneAppInforBean> list) {
            this.context = context;
            // The adapter keeps the caller's list object itself, so the empty ArrayList from the
            // field initializer is always replaced here.
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_app_sotre_list_bottom_pop_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(list.get(position).getAppName());

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listBottomPopItemClickListener != null) {
                        // The package name comes from the position captured at bind time, and the
                        // popup closes only after the listener has run.
                        listBottomPopItemClickListener.click(list.get(position).getPackageName());
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.app_store_list_bottom_pop_item_text);
        }
    }

    public void showPop(View view) {
        // The anchor view only supplies the window; with NO_GRAVITY and offsets 0, 0, the popup is
        // placed at that window's top-left origin.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


}
