/*
 * A full-screen popup window that lists strings in a ListView and reports the tapped string to a
 * listener. The constructor inflates the layout and configures the window. Callers then call
 * initView(listener, strings...) to install the adapter, and showPop(view) to show the popup.
 * Tapping the backdrop layout dismisses the popup. Tapping a row first passes that row's text to
 * the listener and then dismisses.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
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

    LinearLayout containerLl;

    RelativeLayout bigRl;

    ListView lv;

    private String bkStr = "000000";

    private BlackReminderPopClickListener listener;


    public TMBlackReminderPop(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Inflates the popup layout without a parent and sizes the window to MATCH_PARENT in both
     * directions, so the backdrop layout covers the whole window and can catch taps around the
     * list.
     */
    private TMBlackReminderPop initView() {

        View v = LayoutInflater.from(context).inflate(R.layout.tm_black_reminder_pop_view, null);
        containerLl = v.findViewById(R.id.black_reminder_pop_container_ll);
        bigRl = v.findViewById(R.id.balck_reminder_pop_big_rl);
        lv = v.findViewById(R.id.black_reminder_pop_container_lv);

        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a non-null background before it can handle outside touches and the
        // back key on older platform versions; an empty ColorDrawable provides one without drawing
        // anything visible.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED makes this focusable window interact with the soft keyboard instead
        // of ignoring it.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setAnimationStyle(R.style.pop_black_reminder_anim_style);
        this.setContentView(v);


        // A tap on the backdrop only dismisses; the item listener is not told, so callers cannot
        // tell this apart from the popup being closed any other way.
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TMBlackReminderPop.this.isShowing()) {
                    TMBlackReminderPop.this.dismiss();
                }
            }
        });

        return this;
    }

    public TMBlackReminderPop setItemBkColorStr(String color) {
        bkStr = color;
        return this;
    }


    /**
     * Arrays.asList wraps the varargs array as a fixed-size list, and the adapter reads from it
     * directly. Passing no strings gives an empty list. Calling this again replaces both the
     * listener and the adapter.
     */
    public TMBlackReminderPop initView(BlackReminderPopClickListener listener, String... strs) {
        this.listener = listener;
        List<String> list = Arrays.asList(strs);
        MyAdapter adapter = new MyAdapter(context, list);
        lv.setAdapter(adapter);
        return this;
    }

    /**
     * With NO_GRAVITY and zero offsets the popup is placed at the window's top-left; the anchor
     * view only supplies the window to attach to.
     */
    public void showPop(View view) {
        this.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Builds one row per string and reuses inflated rows through a ViewHolder stored in each row's
     * tag.
     */
    private class MyAdapter extends BaseAdapter {

        List<String> list = new ArrayList<>();

        Context context;


        public MyAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View v, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // ListView passes a previously used row as v when it has one; only a null v costs an
            // inflate and findViewById lookups.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.tm_black_reminder_pop_list_item, null);
                holder = new ViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            // The divider under the last row is hidden. It is set back to VISIBLE for every other
            // position because a recycled row may still carry GONE from an earlier bind as the
            // last item.
            if (position == list.size() - 1) {
                holder.bottomHorView.setVisibility(View.GONE);
            } else {
                holder.bottomHorView.setVisibility(View.VISIBLE);
            }
            holder.textView.setText(list.get(position));
            // The click handler is replaced on every bind so it always captures the position being
            // shown. The listener is read at click time, then the popup is closed.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.click(list.get(position));
                    }
                    if (TMBlackReminderPop.this.isShowing()) {
                        TMBlackReminderPop.this.dismiss();
                    }
                }
            });
            return v;
        }
    }

    private class ViewHolder {

        View bottomHorView;
        RelativeLayout rl;
        TextView textView;


        public ViewHolder(View v) {
            rl = v.findViewById(R.id.black_reminder_pop_item_rl);
            textView = v.findViewById(R.id.black_reminder_pop_item_text);
            bottomHorView = v.findViewById(R.id.black_reminder_pop_item_bottom_hor_view);
        }
    }


    /**
     * Receives the exact text of the tapped row.
     */
    public interface BlackReminderPopClickListener {
        void click(String name);
    }

    /**
     * 条目点击（回调条目文字），可直接传给 initView
     */
    public interface OnItemClick extends BlackReminderPopClickListener {
        void onItemClick(String item);

        /**
         * This default makes onItemClick the only abstract method, so a lambda for it alone
         * satisfies BlackReminderPopClickListener.
         */
        @Override
        default void click(String name) {
            onItemClick(name);
        }
    }

}
