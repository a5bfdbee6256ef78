/*
 * Shows a bottom popup that lists phone apps in a RecyclerView, one text row per app name. Tapping
 * a row passes that app's package name to the caller's listener and closes the popup. The
 * constructor inflates the layout and configures the window once. Callers then chain
 * initView(list, listener) and settitleText before calling showPop. Both the cancel text and the
 * outer layout dismiss the popup.
 */
package com.dortefen.jiansport.expand.view;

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

public class TMAppSotreListBottomPop extends PopupWindow {
    Context context;
    RecyclerView recyclerView;
    TextView calcelText;
    TextView titleText;
    RelativeLayout bigRl;

    AppStoreListBottomPopItemClickListener listBottomPopItemClickListener;

    public TMAppSotreListBottomPop(Context context) {
        this(context, null);
    }

    public TMAppSotreListBottomPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes attrs and defStyleAttr through to PopupWindow, then builds the content so that the
     * view fields are ready before any chained call.
     */
    public TMAppSotreListBottomPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_bottom_pop_view, null);
        calcelText = (TextView) view.findViewById(R.id.bottom_pop_cancle_text);
        titleText = (TextView) view.findViewById(R.id.bottom_pop_title_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.bottom_pop_recycler);
        bigRl = (RelativeLayout) view.findViewById(R.id.remove_pinglun_big_rl);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a non-null background and setOutsideTouchable(true), a touch outside the window
        // dismisses it. Being focusable also lets the window receive the back key.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_from_bottom_anim_style);
        setContentView(view);
        calcelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Tapping the outer layout dismisses the popup directly, without the isShowing check that
        // the cancel text makes.
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listener is stored before the empty check. A null or empty list therefore keeps the
     * listener but sets no adapter, and the recycler keeps whatever adapter it had before.
     */
    public TMAppSotreListBottomPop initView(List<ScoreUtils.PhoneAppInforBean> list, AppStoreListBottomPopItemClickListener listBottomPopItemClickListener) {
        this.listBottomPopItemClickListener = listBottomPopItemClickListener;
        if (list == null || list.size() == 0) {
            return this;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        MyAdapter myAdapter = new MyAdapter(context, list);
        recyclerView.setAdapter(myAdapter);
        return this;
    }

    public TMAppSotreListBottomPop settitleText(String tt) {
        titleText.setText(tt);
        return this;
    }

    public void showPop(View parent) {
        // With NO_GRAVITY and offsets of 0,0, the window is placed at the origin of the parent's
        // window. The parent mainly supplies the window token.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }


    public interface AppStoreListBottomPopItemClickListener {
        void click(String desc);
    }


    /**
     * Holds the caller's list reference rather than a copy, so changing that list later changes
     * what a rebind shows.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        List<ScoreUtils.PhoneAppInforBean> list = new ArrayList<>();

        public MyAdapter(Context context, List<ScoreUtils.PhoneAppInforBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_app_sotre_list_bottom_pop_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // The row shows the app name, while a click reports the package name, not the
            // displayed text.
            viewHolder.textView.setText(list.get(i).getAppName());
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listBottomPopItemClickListener != null) {
                        // The position i is captured when the row is bound, so the click reports
                        // the entry at that position and then closes the popup.
                        listBottomPopItemClickListener.click(list.get(i).getPackageName());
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
            textView = (TextView) itemView.findViewById(R.id.app_store_list_bottom_pop_item_text);
        }
    }
}
