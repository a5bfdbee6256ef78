/*
 * Implements a horizontal tab strip on RecyclerView in which every tab gets an equal share of the
 * screen width. setData must be called before anything else. It installs the horizontal layout
 * manager, computes the tab size and creates the adapter, so refreshHorSelectState would hit a
 * null adapter without it. currentSelectPosition is shared by outside refreshes and tab taps. Both
 * rebind the whole list so that exactly one tab is styled as selected.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerItemClickListner;

import java.util.ArrayList;
import java.util.List;

public class TMHorTabRecycler2 extends RecyclerView {

    /**
     * Style modes. "2" only switches the text between cff8f0a and c323232, while "1" also calls
     * Utils.textOverStriking or Utils.textOverStrikingRecover on top of the c323232/c999999
     * colours.
     */
    public static final String ChangeType1 = "1";
    public static final String ChangeType2 = "2";
    Context context;
    List<String> list = new ArrayList<>();
    Adapter adapter;
    /**
     * Read at bind time, so changing it after setData shows only after the next rebind.
     */
    String changeType = ChangeType1;
    ITMRecyclerItemClickListner<TextView, String> listItemClickListner;
    int currentSelectPosition = 0;
    int itemWidth;
    int itemHeight;

    public TMHorTabRecycler2(Context context) {
        this(context, null);
    }

    public TMHorTabRecycler2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMHorTabRecycler2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * There is no range check. A position outside the list just leaves every tab unselected.
     */
    public void refreshHorSelectState(int position) {
        currentSelectPosition = position;
        adapter.notifyDataSetChanged();
    }

    public TMHorTabRecycler2 setChangeType(String type) {
        changeType = type;
        return this;
    }

    /**
     * The list is kept by reference, so later changes to it show up on the next rebind.
     */
    public TMHorTabRecycler2 setData(List<String> list) {
        this.list = list;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(linearLayoutManager);
        // Integer division across all tabs, e.g. 1080 px / 4 = 270 px per tab, while 1080 / 7 =
        // 154 leaves 2 px unused. An empty list throws ArithmeticException here.
        itemWidth = Utils.screenWidth(context) / list.size();
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_90_dip);
        adapter = new Adapter();
        this.setAdapter(adapter);
        return this;
    }

    public void setITMRecyclerOrListItemClickListner(ITMRecyclerItemClickListner<TextView, String> listItemClickListner) {
        this.listItemClickListner = listItemClickListner;
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup p, int type) {
            // Inflated with no parent, so the XML root's layout params are dropped; the ViewHolder
            // sets the size explicitly instead.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_hor_tab_select_hor_view, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int p) {
            // Copied into a final local so the click listener below can capture this binding's
            // position.
            final int position = p;
            holder.text.setText(list.get(position));
            // A changeType other than "1" or "2" sets no colour, so a recycled view keeps whatever
            // it showed before.
            if (ChangeType2.equals(changeType)) {
                if (position == currentSelectPosition) {
                    holder.text.setTextColor(getResources().getColor(R.color.cff8f0a));
                } else {
                    holder.text.setTextColor(getResources().getColor(R.color.c323232));
                }
            } else if (ChangeType1.equals(changeType)) {
                if (position == currentSelectPosition) {
                    holder.text.setTextColor(getResources().getColor(R.color.c323232));
                    Utils.textOverStriking(holder.text);
                } else {
                    holder.text.setTextColor(getResources().getColor(R.color.c999999));
                    Utils.textOverStrikingRecover(holder.text);
                }
            }
            holder.text.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    // The selection moves and the strip redraws before the listener is told. The
                    // listener gets the tapped TextView, the whole list and the index.
                    currentSelectPosition = position;
                    notifyDataSetChanged();
                    if (listItemClickListner != null) {
                        listItemClickListner.click(holder.text, list, position);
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
        TextView text;
        RelativeLayout bigRl;

        public ViewHolder(View view) {
            super(view);
            bigRl = view.findViewById(R.id.hor_hor_tab_select_item_rl);
            text = view.findViewById(R.id.hor_hor_tab_select_item_text);
            // Uses the itemWidth and itemHeight computed in setData, so every tab cell has the
            // same fixed size.
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            bigRl.setLayoutParams(lp2);
        }
    }
}
