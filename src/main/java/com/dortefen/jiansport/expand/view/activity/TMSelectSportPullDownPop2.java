/*
 * Shows a dropdown pop of sport categories in a four-column grid and highlights the selected one.
 * The caller passes the list and selected index through setData and a listener through
 * setSelectSportListener. Both setters return this, so calls can be chained. The inner adapter
 * reads the shared vo and selectItemPosition fields directly, so changing either and then
 * notifying the adapter redraws the grid. Tapping an item reports it to the listener, moves the
 * highlight and hides the pop; tapping the top or bottom area only hides it.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Desc:  运动类型下拉</p>
 */

public class TMSelectSportPullDownPop2 extends TMBasePopWindow {
    RecyclerView recyclerView;
    View topView;
    LinearLayout bigLl;
    /**
     * 用于处理Activity和Pop之间的交互
     */
    ITMSelectSportTabViewListener listener;
    /**
     * Backing list for the grid; setData replaces this reference, and the adapter reads it for
     * every count and bind.
     */
    List<TMSportCategoryVo> vo = new ArrayList<>();

    /**
     * Index drawn in the highlight colour; it is compared with adapter positions, so a value
     * outside 0..size-1 leaves every item in the normal colour.
     */
    int selectItemPosition = 0;
    MyAdapter adapter;
    View bottomLl;

    public TMSelectSportPullDownPop2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMSelectSportPullDownPop2(Context context, boolean z) {
        super(context, z);
    }

    public TMSelectSportPullDownPop2(Context context) {
        this(context, null);
    }

    public TMSelectSportPullDownPop2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_select_soprt_pull_down_pop2;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void setClickListener() {
        // Runs on every dismissal, whether from an item tap or a tap on the top or bottom area.
        setPopDissmissAfterListener(() -> {
            if (listener != null) listener.popDismis();
        });
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) bind(R.id.select_sport_pulldown_pop2_recycler);
        bottomLl = bind(R.id.select_sport_pulldown_pop2_bottom_view);
        topView = bind(R.id.select_sport_pulldown_pop2_top_view);
        bigLl = (LinearLayout) bind(R.id.select_sport_pulldown_pop2_big_ll);

        // Four columns, so for example ten categories fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        setClick();
    }

    @Override
    protected View getAnimBigView() {
        return bigLl;
    }

    private void setClick() {
        bottomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        topView.setOnClickListener(v -> hidePop());
    }

    /**
     * A null list is ignored, keeping the old list and selection. recyclerView must already be
     * bound by initView. The first call creates and attaches the adapter; later calls reuse it.
     */
    public TMSelectSportPullDownPop2 setData(List<TMSportCategoryVo> vo, int selectItemPosition) {
        if (vo != null) {
            this.vo = vo;
            this.selectItemPosition = selectItemPosition;
            if (adapter == null) {
                adapter = new MyAdapter();
                recyclerView.setAdapter(adapter);
            } else {
                // An empty list makes addAll return early, but this.vo already points at it, so
                // the following notify still empties the grid.
                adapter.addAll(vo);
                adapter.notifyDataSetChanged();
            }
        }
        return this;

    }

    public TMSelectSportPullDownPop2 setSelectSportListener(ITMSelectSportTabViewListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ITMSelectSportTabViewListener {
        void selectHorScollItemResult(int position, TMSportCategoryVo vo);

        //pop 消失
        default void popDismis() {
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TMTextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TMTextView) itemView.findViewById(R.id.select_sport_pulldown_pop2_item_text);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        public void addAll(List<TMSportCategoryVo> list) {
            if (list == null || list.size() == 0) {
                return;
            }
            // list may be the same instance as vo, so copy before clearing
            List<TMSportCategoryVo> items = new ArrayList<>(list);
            vo.clear();
            vo.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_select_sport_pull_dwon_pop_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Both branches set a colour because recycled holders could otherwise keep the
            // highlight from another position.
            if (position == selectItemPosition) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            } else {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.c39414d));
            }


            // Titles longer than three characters get the smaller size; for example, a
            // four-character title uses the 26 dimension and a three-character title uses the 32.
            if (vo.get(position).getTitle().length() > 3) {
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dimen_26_dip));
            } else {
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dimen_32_dip));
            }

            holder.titleText.setText(vo.get(position).getTitle());
            // The listener is told first, then the highlight moves and the grid redraws before
            // hiding. The captured position stays valid because each notify rebinds every holder.
            holder.titleText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.selectHorScollItemResult(position, vo.get(position));
                }
                selectItemPosition = position;
                notifyDataSetChanged();
                hidePop();
            });

        }

        @Override
        public int getItemCount() {
            return vo.size();
        }
    }
}
