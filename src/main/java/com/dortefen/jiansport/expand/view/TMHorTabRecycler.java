/*
 * A horizontal RecyclerView of text tabs that share the screen width equally. setData stores the
 * list, installs a horizontal LinearLayoutManager, computes the item size and creates the adapter.
 * refreshHorSelectState therefore needs setData to have run first. The selected index is kept in
 * currentSelectPosition, which the adapter reads when binding. Tapping a tab's text updates that
 * index, redraws every item and then notifies the listener. changeType decides whether selection
 * is shown by colour alone or by colour plus the bold helper.
 */
package com.dortefen.jiansport.expand.view;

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
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的RecyclerView
 * 以tm_hor_tab_select_hor_view.xml 为模板
 * 每一项等分屏幕宽度
 */

public class TMHorTabRecycler extends RecyclerView {
    Context context;
    /**
     * The division is integer division, so the remainder is lost. For example, 1080 px across 7
     * items gives 154 px each, leaving 2 px unfilled.
     */
    int itemWidth;//屏幕的宽度/list的size
    int itemHeight;//固定的高度
    List<String> list = new ArrayList<>();
    Adapter adapter;
    public static final String ChangeType1 = "1";//变化的类型目前有两种 颜色和加粗
    public static final String ChangeType2 = "2";//颜色变化
    /**
     * Defaults to ChangeType1. A value that matches neither constant leaves text colours exactly
     * as they were when the view was bound.
     */
    String changeType = ChangeType1;

    public TMHorTabRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public TMHorTabRecycler(Context context) {
        this(context, null);
    }

    public TMHorTabRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * adapter is created only in setData, so this needs setData first. The position is not
     * range-checked; a value outside the list simply leaves no tab highlighted.
     */
    public void refreshHorSelectState(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        adapter.notifyDataSetChanged();
    }

    int currentSelectPosition = 0;

    /**
     * 设置变化的类型
     *
     * @param changeType
     */
    public TMHorTabRecycler setChangeType(String changeType) {
        // The new style takes effect at the next bind, such as the bind triggered by setData or
        // refreshHorSelectState.
        this.changeType = changeType;
        return this;
    }

    /**
     * The list reference is kept, not copied, so later changes to it appear after the next redraw.
     */
    public TMHorTabRecycler setData(List<String> list) {
        this.list = list;
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mgr);
        // An empty list throws ArithmeticException here, because it divides by zero.
        itemWidth = Utils.screenWidth(context) / list.size();
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_90_dip);
        adapter = new Adapter();
        setAdapter(adapter);
        return this;
    }

    ITMRecyclerOrListItemClickListner<TextView, String> listItemClickListner;

    public void setITMRecyclerOrListItemClickListner(ITMRecyclerOrListItemClickListner<TextView, String> listItemClickListner) {
        this.listItemClickListner = listItemClickListner;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bigRl;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            bigRl = (RelativeLayout) itemView.findViewById(R.id.hor_hor_tab_select_item_rl);
            text = (TextView) itemView.findViewById(R.id.hor_hor_tab_select_item_text);

            // Every item gets the same fixed size, using the itemWidth and itemHeight values in
            // effect when the holder is created.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            bigRl.setLayoutParams(params);
        }

    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tm_hor_tab_select_hor_view, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.text.setText(list.get(position));

            // With ChangeType2, the selected tab is orange and the others are dark grey.
            if (ChangeType2.equals(changeType)) {
                if (position == currentSelectPosition) {
                    holder.text.setTextColor(getResources().getColor(R.color.cff8f0a));
                } else {
                    holder.text.setTextColor(getResources().getColor(R.color.c323232));
                }
            } else if (ChangeType1.equals(changeType)) {
                // With ChangeType1, the selected tab is dark and gets Utils.textOverStriking,
                // while the others are grey and get textOverStrikingRecover. Both branches set
                // their styles every time, so recycled holders do not keep a previous tab's look.
                if (position == currentSelectPosition) {
                    holder.text.setTextColor(getResources().getColor(R.color.c323232));
                    Utils.textOverStriking(holder.text);
                } else {
                    holder.text.setTextColor(getResources().getColor(R.color.c999999));
                    Utils.textOverStrikingRecover(holder.text);

                }
            }
            // The click target is the text, not the whole cell. The captured position stays
            // correct because notifyDataSetChanged rebinds every item after a change. The listener
            // receives the text view, the whole list and the index.
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentSelectPosition = position;
                    Adapter.this.notifyDataSetChanged();
                    if (listItemClickListner != null)
                        listItemClickListner.click(holder.text, list, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the stored list, so it matches whatever setData last
            // supplied.
            return list.size();
        }
    }
}
