/*
 * A popup built on TMBasePopWindow2 that shows a list of strings in a RecyclerView above a cancel
 * text. It overrides the initView, setClickListener, layout and height hooks of that base. Callers
 * pass strings through initView(strings...), which drops nulls and installs the adapter. Row taps
 * and cancel taps go to two separately set listeners. A row tap reports its text and then
 * dismisses; a cancel tap reports and then dismisses; a backdrop tap only dismisses.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMBottomHintListPop extends TMBasePopWindow2 {


    //ui

    RelativeLayout bigRl;

    RecyclerView recyclerView;

    TextView cancleText;

    //event

    TMBottomHintListPopItemClickListener listener;

    TMBottomHintListPopCancleClickListener cancleClickListener;


    public TMBottomHintListPop(Context context) {
        this(context, null);
    }

    public TMBottomHintListPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBottomHintListPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        bigRl = bind(R.id.fabu_activity_state_pop_big_rl);
        recyclerView = bind(R.id.bottom_anim_pop_view_recycler);
        cancleText = bind(R.id.fabu_activity_state_pop_cancle_text);

        // A RecyclerView shows no items until it has a layout manager, so a vertical
        // LinearLayoutManager is attached once here before any adapter is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setClickListener() {
        // The backdrop closes the popup without calling either listener.
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TMBottomHintListPop.this.isShowing()) {
                    TMBottomHintListPop.this.dismiss();
                }
            }
        });
        // The cancel callback runs before dismiss, so it executes while the popup is still
        // showing.
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancleClickListener != null) {
                    cancleClickListener.cancle();
                }
                if (TMBottomHintListPop.this.isShowing()) {
                    TMBottomHintListPop.this.dismiss();
                }
            }
        });
    }


    /**
     * The strings are copied into an ArrayList because the list from Arrays.asList has a fixed
     * size and remove would throw. After each removal, i is decremented so the element that
     * shifted into that slot is checked too. For example, [a, null, null, b] first becomes [a,
     * null, b] with i back at 0, then [a, b]. If nothing remains, setAdapter is skipped, so an
     * adapter from an earlier call stays in place.
     */
    public TMBottomHintListPop initView(String... strs) {
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(strs));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                list.remove(i);
                i--;
            }
        }
        if (list.size() != 0) {
            recyclerView.setAdapter(new MyAdapter(list, context));
        }
        return this;
    }

    /**
     * Replaces any earlier row listener; returns this for chaining.
     */
    public TMBottomHintListPop setListener(TMBottomHintListPopItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TMBottomHintListPop setTMBottomHintListPopCancleClickListener(TMBottomHintListPopCancleClickListener l) {
        this.cancleClickListener = l;
        return this;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_select_activity_state_pop;
    }

    @Override
    protected int getPopHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Binds each string to a text row and picks a rounded background from the row's position and
     * the list size.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<String> list;

        Context context;

        private MyAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row is inflated with no parent view.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bottom_pop_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            viewHolder.textView.setText(list.get(position));

            // With one item, that row gets the fully rounded background. With two, row 0 gets top
            // rounding and row 1 gets bottom rounding. With more, only the first and last rows are
            // assigned a background. For example, with 3 items, row 0 is top, row 2 is bottom, and
            // row 1 is not set here.
            if (list.size() == 1) {
                viewHolder.textView.setBackgroundResource(R.drawable.tm_write_solid_15_rudio_bk);
            } else if (list.size() == 2) {
                if (position == 0) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_top_yuanjiao_bk);
                } else if (position == 1) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_bottem_yuanjiao_bk);
                }
            } else if (list.size() > 2) {
                if (position == 0) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_top_yuanjiao_bk);
                } else if (position == list.size() - 1) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_bottem_yuanjiao_bk);
                }
            }


            // The divider is hidden only under the last row. It is reset to VISIBLE elsewhere
            // because holders are reused across positions.
            if (position == list.size() - 1) {
                viewHolder.horView.setVisibility(View.GONE);
            } else {
                viewHolder.horView.setVisibility(View.VISIBLE);
            }


            // The listener gets the row's text before the popup is dismissed.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.result(list.get(position));
                    }
                    if (TMBottomHintListPop.this.isShowing()) {
                        TMBottomHintListPop.this.dismiss();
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
        View horView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.bottom_pop_recycler_item_text);
            horView = itemView.findViewById(R.id.bottom_pop_recycler_item_view);
        }
    }


    public interface TMBottomHintListPopItemClickListener {
        void result(String result);
    }

    /**
     * Called only for the cancel text, not for backdrop taps.
     */
    public interface TMBottomHintListPopCancleClickListener {
        void cancle();
    }

    /**
     * 条目点击（回调条目文字），可直接传给 setListener
     */
    public interface IOnClickItemListener extends TMBottomHintListPopItemClickListener {
        void onItemClick(String text);

        /**
         * Forwarding to onItemClick leaves it as the only abstract method, so a lambda works.
         */
        @Override
        default void result(String result) {
            onItemClick(result);
        }
    }
}
