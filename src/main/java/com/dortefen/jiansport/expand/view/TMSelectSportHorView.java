/*
 * Shows sport categories as a horizontal strip of tabs, each a fifth of the screen wide, with the
 * selected tab in white bold text and the rest in grey. initView supplies the list. The selection
 * is kept both as a position and as the selected title, and refreshPoition re-derives the position
 * from the title, scrolls that tab near the centre and redraws all tabs. A tab click reports the
 * position and item to the listener, stores it as selected and refreshes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择运动水平滑软tab列表view
 *
 * */
public class TMSelectSportHorView extends RecyclerView {

    LinearLayoutManager linearLayoutManager;
    private int screenWidth;//屏幕宽度
    private int horTabItemWidth;

    /**
     * Starts at 0, so the first tab is highlighted until a click sets a title.
     */
    private int selectItemPosition = 0;
    private String selectItemTitleStr = "";
    Context context;


    ITMSelectSportTabViewListener listener;
    MyAdapter myAdapter;


    public interface ITMSelectSportTabViewListener {
        /**
         * 获取点击选择的结果
         *
         * @param position          点击的位置
         * @param tmSportCategoryVo 点击的运动类型
         */
        public void selectHorScollItemResult(int position, TMSportCategoryVo tmSportCategoryVo);
    }

    public TMSelectSportHorView(Context context) {
        this(context, null);
    }


    public TMSelectSportHorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // context is also set in the three-argument constructor, which the adapter's inflate and
        // getColor calls rely on.
        this.context = context;
    }

    /**
     * The layout manager is horizontal, and horTabItemWidth uses the same screenWidth / 5 that the
     * ViewHolder gives each tab, so the scroll offset in refreshPoition matches the real tab
     * width.
     */
    public TMSelectSportHorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        screenWidth = Utils.screenWidth(context);
        horTabItemWidth = screenWidth / 5;
    }

    /***
     * 刷新位置 显示某个项的效果
     * */
    public void refreshPoition(int position) {
        // The loop has no break, so if two categories share a title the last match becomes the
        // selection.
        if (myAdapter != null) {
            for (int i = 0; i < myAdapter.getAllData().size(); i++) {
                if (selectItemTitleStr.equals(myAdapter.getAllData().get(i).getTitle())) {
                    selectItemPosition = i;
                }
            }
        }

        if (null != linearLayoutManager) {
            // Example: on a 1080 px screen tabs are 216 px, so the selected tab's left edge goes
            // to 540 - 108 = 432 px minus the dimen_10_dip dimension, putting its centre near the
            // middle less that margin.
            linearLayoutManager.scrollToPositionWithOffset(selectItemPosition,
                    screenWidth / 2 - horTabItemWidth / 2 - (int) getResources().getDimension(R.dimen.dimen_10_dip));
        }

        if (myAdapter != null) {
            // Rebinding every tab clears the old highlight and draws the new one.
            myAdapter.notifyDataSetChanged();
        }
    }


    public void initView(List<TMSportCategoryVo> vos) {
        // A new adapter keeps selectItemTitleStr, so if the new list holds the previously selected
        // title that tab is selected again; otherwise the earlier position stays.
        myAdapter = new MyAdapter(vos);
        setAdapter(myAdapter);
        if (myAdapter != null) {
            for (int i = 0; i < myAdapter.getAllData().size(); i++) {
                if (selectItemTitleStr.equals(myAdapter.getAllData().get(i).getTitle())) {
                    selectItemPosition = i;
                }
            }

            refreshPoition(selectItemPosition);
        }

    }


    /**
     * 运动类型选择tab的适配器处理和item点击效果处理
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<TMSportCategoryVo> vos = new ArrayList<>();

        /**
         * Returns the adapter's own list, which refreshPoition and initView search for the
         * selected title.
         */
        public List<TMSportCategoryVo> getAllData() {
            return vos;
        }

        public MyAdapter(List<TMSportCategoryVo> vos) {
            this.vos = vos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_select_sport_pull_dwon_pop_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Styling follows selectItemPosition, so a selection change shows only after a rebind.
            // Both branches set colour and weight because recycled holders keep their previous
            // style.
            if (position == selectItemPosition) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
                Utils.textOverStriking(holder.titleText);
            } else {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.c939ea3));
                Utils.textOverStrikingRecover(holder.titleText);
            }

            holder.titleText.setText(vos.get(position).getTitle());
            holder.titleText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, with the clicked position and item, before the
                    // selection fields change.
                    if (null != listener) {
                        listener.selectHorScollItemResult(position, vos.get(position));
                    }
                    selectItemTitleStr = vos.get(position).getTitle();
                    selectItemPosition = position;
                    refreshPoition(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return vos.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.select_sport_pulldown_pop2_item_text);
            // The cast requires the title text's parent in the item layout to be a LinearLayout;
            // fixing the width to a fifth of the screen makes five tabs fill the visible strip.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.width = screenWidth / 5;
            titleText.setLayoutParams(layoutParams);
        }
    }


    /**
     * Returns this so it can be chained; with no listener set, clicks still move the selection.
     */
    public TMSelectSportHorView setSelectSportListener(ITMSelectSportTabViewListener listener) {
        this.listener = listener;
        return this;
    }

}
