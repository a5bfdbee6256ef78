/*
 * Pops up a list of strings as rows with alternating translucency. Tapping a row reports its text
 * to a BlackReminderPopClickListener and dismisses the popup, and tapping the outer layout
 * dismisses it too. The constructor inflates and configures the window. Callers can then set the
 * row color with setItemBkColorStr, fill the ListView with initView(listener, strings...) and
 * finally call showPop.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMBlackReminderPop extends PopupWindow {
    Context context;
    ListView lv;
    LinearLayout containerLl;
    RelativeLayout bigRl;
    private BlackReminderPopClickListener listener;

    public TMBlackReminderPop(Context context) {
        this.context = context;
        initView();
    }

    private TMBlackReminderPop initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_black_reminder_pop_view, null);
        containerLl = (LinearLayout) view.findViewById(R.id.black_reminder_pop_container_ll);
        bigRl = (RelativeLayout) view.findViewById(R.id.balck_reminder_pop_big_rl);
        lv = (ListView) view.findViewById(R.id.black_reminder_pop_container_lv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a non-null background and setOutsideTouchable(true), a touch outside the window
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_black_reminder_anim_style);
        setContentView(view);

        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        return this;
    }

    /**
     * Six hex digits are appended after an alpha pair to form an #AARRGGBB string, so the default
     * gives "#dd000000" and "#88000000". The value is read each time a row is bound, so set it
     * before initView.
     */
    private String bkStr = "000000";

    public TMBlackReminderPop setItemBkColorStr(String bkStr) {
        this.bkStr = bkStr;
        return this;
    }

    /**
     * The varargs become a fixed-size list backed by the argument array. Calling with no strings
     * gives an empty list, and the ListView then shows no rows.
     */
    public TMBlackReminderPop initView(BlackReminderPopClickListener listener, String... str) {
        this.listener = listener;
        List<String> list = Arrays.asList(str);
        MyAdapter myAdapter = new MyAdapter(context, list);
        // A fresh adapter replaces any previous one, so calling this again swaps the rows and the
        // listener.
        lv.setAdapter(myAdapter);
        return this;
    }

    public void showPop(View parent) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }


    private class MyAdapter extends BaseAdapter {
        Context context;
        List<String> list = new ArrayList<>();

        public MyAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Rows are reused through the ListView's convertView. The holder travels in the view's
            // tag, so findViewById runs only once per inflated row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.tm_black_reminder_pop_list_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.textView.setText(list.get(i));

            // Even positions get alpha dd and odd positions get alpha 88. For example, position 0
            // gives "#dd000000" and position 1 gives "#88000000". Color.parseColor throws
            // IllegalArgumentException unless bkStr makes a valid color string.
            if (i % 2 == 0) {
                viewHolder.rl.setBackgroundColor(Color.parseColor("#dd" + bkStr));
            } else {
                viewHolder.rl.setBackgroundColor(Color.parseColor("#88" + bkStr));
            }

            // A new listener is set on every bind, because a reused row may now stand for a
            // different position.
            viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.click(list.get(i));
                    }

                    if (isShowing()) {
                        dismiss();
                    }
                }
            });

            return view;
        }
    }

    private class ViewHolder {
        TextView textView;
        RelativeLayout rl;


        public ViewHolder(View itemView) {
            rl = (RelativeLayout) itemView.findViewById(R.id.black_reminder_pop_item_rl);
            textView = (TextView) itemView.findViewById(R.id.black_reminder_pop_item_text);
        }
    }

    public interface BlackReminderPopClickListener {
        void click(String str);
    }
}
