/*
 * Builds a full-height bottom choice popup on TMBasePopWindow, supplying the layout, height, view
 * lookups and click wiring through the base class hooks. Callers chain initView(strings...) to
 * build the rows, setListener to receive the chosen string and, optionally, a cancel listener.
 * Each row gets a rounded background chosen from its position and the row count, and every row but
 * the last shows a divider. Tapping a row or cancel notifies the matching listener and dismisses
 * the popup, while tapping the outer layout only dismisses it.
 */
package com.dortefen.jiansport.expand.view;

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
import com.dortefen.jiansport.base.view.TMBasePopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMBottomHintListPop extends TMBasePopWindow {
    RecyclerView recyclerView;
    TextView cancleText;
    RelativeLayout bigRl;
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
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_select_activity_state_pop;
    }

    @Override
    protected void initView() {
        bigRl = (RelativeLayout) bind(R.id.fabu_activity_state_pop_big_rl);
        recyclerView = (RecyclerView) bind(R.id.bottom_anim_pop_view_recycler);
        cancleText = (TextView) bind(R.id.fabu_activity_state_pop_cancle_text);
        // The layout manager is set once here, so initView(String...) only has to attach an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setClickListener() {
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // The cancel listener runs before the dismiss, while the popup is still showing.
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleClickListener != null) {
                    cancleClickListener.cancle();
                }

                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public TMBottomHintListPop initView(String... str) {
        // The strings are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and the remove below would throw UnsupportedOperationException on it.
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(str));

        // Null entries are removed, and i is stepped back so the element that shifts into slot i
        // is checked too. For example, ["a", null, null, "b"] becomes ["a", "b"].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                list.remove(i);
                i--;
            }
        }

        // If every argument was null or none were given, no adapter is set and the recycler keeps
        // whatever it showed before.
        if (list == null || list.size() == 0) {
            return this;
        }
        MyAdapter myAdapter = new MyAdapter(list, context);
        recyclerView.setAdapter(myAdapter);
        return this;
    }

    public TMBottomHintListPop setListener(TMBottomHintListPopItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TMBottomHintListPop setTMBottomHintListPopCancleClickListener(TMBottomHintListPopCancleClickListener listener) {
        this.cancleClickListener = listener;
        return this;
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<String> list;
        Context context;

        private MyAdapter(List<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bottom_pop_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            viewHolder.textView.setText(list.get(i));

            // One row gets a fully rounded background. Two rows get top and bottom corners. With
            // more than two rows, only the first and last get rounded backgrounds and middle rows
            // get no background call here. For example, with 3 rows, row 0 is top-rounded and row
            // 2 is bottom-rounded.
            if (list.size() == 1) {
                viewHolder.textView.setBackgroundResource(R.drawable.tm_write_solid_15_rudio_bk);
            } else if (list.size() == 2) {
                if (i == 0) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_top_yuanjiao_bk);
                } else if (i == 1) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_bottem_yuanjiao_bk);
                }
            } else if (list.size() > 2) {
                if (i == 0) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_top_yuanjiao_bk);
                } else if (i == list.size() - 1) {
                    viewHolder.textView.setBackgroundResource(R.drawable.tm_write_bottem_yuanjiao_bk);
                }
            }

            // The divider is hidden under the last row only, so with 3 rows only rows 0 and 1 show
            // it.
            if (i == list.size() - 1) {
                viewHolder.horView.setVisibility(View.GONE);
            } else {
                viewHolder.horView.setVisibility(View.VISIBLE);
            }

            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The string for the bound position is passed to the item listener, and the
                    // popup then dismisses.
                    if (listener != null) {
                        listener.result(list.get(i));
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
        View horView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.bottom_pop_recycler_item_text);
            horView = itemView.findViewById(R.id.bottom_pop_recycler_item_view);
        }
    }


    public interface TMBottomHintListPopItemClickListener {
        void result(String result);
    }


    public interface TMBottomHintListPopCancleClickListener {
        void cancle();
    }
}
