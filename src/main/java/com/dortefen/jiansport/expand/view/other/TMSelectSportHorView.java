/*
 * Shows sport categories as a horizontal, single-row list in which each tab is one fifth of the
 * screen wide. Tapping a tab notifies the listener and stores the tab's title and index. It then
 * scrolls that tab toward the middle of the screen and rebinds every item so that only the tab at
 * the stored index is drawn highlighted. The selection is kept as a title, so it is found again by
 * title after the list is replaced. initView must be called to attach an adapter before taps or
 * refreshPoition have any effect.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 同道新的运动Tab控件
 */
public class TMSelectSportHorView extends RecyclerView {
    Context context;
    /**
     * Index of the highlighted tab. onBindViewHolder compares each position against this value.
     */
    private int selectItemPosition = 0;
    /**
     * Title of the last tapped tab. Until a tab is tapped, the index changes only if some title
     * equals this initial value.
     */
    private String selectItemTitleStr = "";
    LinearLayoutManager linearLayoutManager;
    MyAdapter myAdapter;
    private int screenWidth;
    private int horTabItemWidth;//item宽度
    ITMSelectSportTabViewListener listener;

    public TMSelectSportHorView(Context context) {
        this(context, null);
    }

    public TMSelectSportHorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSelectSportHorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        screenWidth = Utils.screenWidth(context);
        // For example, a 1080 px screen gives 216 px tabs, so five tabs fill the width.
        horTabItemWidth = screenWidth / 5;
    }

    /**
     * The argument is not read here. The index is found again by matching the stored title against
     * the current list.
     */
    public void refreshPoition(int position) {
        //找出坐标
        if (myAdapter != null) {
            // The loop does not stop at the first match, so when titles repeat, the last matching
            // index wins. When no title matches, the previous index is kept, even if it is now
            // past the end of a shorter list.
            for (int i = 0; i < myAdapter.getAllData().size(); i++) {
                if (selectItemTitleStr.equals(myAdapter.getAllData().get(i).getTitle())) {
                    selectItemPosition = i;
                }
            }
        }
        //平移
        if (linearLayoutManager != null) {
            // The offset puts the tab's left edge left of centre by half a tab plus the 10dip
            // dimension. On a 1080 px screen: 540 - 108 - that dimension.
            linearLayoutManager.scrollToPositionWithOffset(selectItemPosition,
                    screenWidth / 2 - horTabItemWidth / 2 - (int) getResources().getDimension(R.dimen.dimen_10_dip));
        }
        if (myAdapter != null) {
            // This rebinds every visible item so that the highlight moves to the new index.
            myAdapter.notifyDataSetChanged();
        }
    }

    public void initView(List<TMSportCategoryVo> vos2) {
        List<TMSportCategoryVo> vos = vos2;
        // The adapter keeps the given list reference itself, so later changes to that list show up
        // on the next rebind.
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

    private class MyAdapter extends RecyclerView.Adapter<TMSelectSportHorView.ViewHolder> {
        List<TMSportCategoryVo> vos = new ArrayList<>();

        public MyAdapter(List<TMSportCategoryVo> vos) {
            this.vos = vos;
        }

        public List<TMSportCategoryVo> getAllData() {
            return vos;
        }


        @Override
        public TMSelectSportHorView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TMSelectSportHorView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_select_sport_pull_dwon_pop_item, null));
        }

        @Override
        public void onBindViewHolder(TMSelectSportHorView.ViewHolder holder, final int position) {
            // The selected tab is drawn in white and passed to Utils.textOverStriking. Every other
            // tab is grey and passed to the recover call, so recycled views lose an old highlight.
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
                    // The listener is called first. The title and index are stored next, then the
                    // tab is scrolled and the list redrawn. Here, position is the value captured
                    // when the item was last bound.
                    if (listener != null) {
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
            titleText = itemView.findViewById(R.id.select_sport_pulldown_pop2_item_text);
            // The cast needs the text view's parent in the item layout to be a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams ipLlp = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            ipLlp.width = screenWidth / 5;
            titleText.setLayoutParams(ipLlp);
        }
    }

    public interface ITMSelectSportTabViewListener {
        void selectHorScollItemResult(int position, TMSportCategoryVo vo);
    }

    /**
     * Returns this so that calls can be chained. With no listener, taps still move the selection.
     */
    public TMSelectSportHorView setSelectSportListener(ITMSelectSportTabViewListener listener) {
        this.listener = listener;
        return this;
    }
}
