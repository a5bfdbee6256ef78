/*
 * A full-screen popup that shows a four-column grid of sport categories below a fixed top offset,
 * with a translucent mask filling the rest. The constructor sizes the grid cells and builds the
 * view tree in code; initView(List, int) then supplies the categories and the preselected index,
 * creating the adapter on its first call and reloading it afterwards. Tapping a cell reports the
 * position and category to the listener, moves the highlight and dismisses; tapping outside the
 * cells also dismisses, and when a listener is set each dismissal reports popDismis.
 */
package com.dortefen.jiansport.expand.view.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 选择运动时的下拉见面（顶部那个的下拉，运动分类）
 */
public class TMSelectSportPullDownPop extends PopupWindow {
    /**
     * Callback for the caller: the selection call carries the tapped position and its category;
     * popDismis signals that the popup is closing.
     */
    public interface ITMSelectSportTabViewListener{
        public void selectHorScollItemResult(int position, TMSportCategoryVo tmSportCategoryVo);
        public void popDismis();
    }

    Context context;
    ITMSelectSportTabViewListener listener;

    LinearLayout pullDownLl;
    RecyclerView pullDownRecycler;
    int pullDownTabItemWidth, pullDownTabItemHeight;

    MyAdapter adapter;

    /**
     * Index highlighted in the grid, set by initView and by taps; zero until initView supplies a
     * position.
     */
    int selectItemPosition = 0;

    /**
     * Starts empty so getItemCount works before data arrives; initView replaces this reference
     * with the caller's list.
     */
    List<TMSportCategoryVo> vo = new ArrayList<>();

    public TMSelectSportPullDownPop(Context context) {
        this(context, null);
    }

    public TMSelectSportPullDownPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSelectSportPullDownPop(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        int screenWidth = Utils.screenWidth(context);
        // The 44dip subtracted matches the 22dip left and right margins of the RecyclerView, and
        // the rest is split over four columns with integer division. Example: a 1080 px screen
        // with 44dip at 88 px gives (1080 - 88) / 4 = 248 px per cell.
        pullDownTabItemWidth = (screenWidth - (int) context.getResources().getDimension(R.dimen.dimen_44_dip)) / 4;
        pullDownTabItemHeight = (int) context.getResources().getDimension(R.dimen.dimen_98_dip);
        // Needs context set above; the cell sizes are only read later, when ViewHolder instances
        // are created.
        initView();
    }

    /**
     * 初始化弹出框的属性
     * @return 返回当前的自己
     */
    private TMSelectSportPullDownPop initView() {
        // Builds pullDownLl first, because setContentView and setClick below both use it.
        initPullDownView();
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Giving the window a background lets PopupWindow handle outside touches and back-key
        // dismissal.
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setAnimationStyle(R.style.pop_black_reminder_anim_style);
        this.setContentView(pullDownLl);

        setClick();

        return this;
    }

    public void showPop(View view) {
        // With NO_GRAVITY and zero offsets the full-screen window sits at the top-left; the anchor
        // view only supplies the window token.
        this.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    private void setClick() {
        // pullDownLl spans the whole popup, so taps that no grid cell consumes, such as on the
        // divider, the white area or the mask, close it.
        pullDownLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.popDismis();
                if (isShowing()) dismiss();
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.popDismis();
                }
            }
        });
    }

    /**
     * 设置数据源
     * @param vo
     * @param position
     * @return
     */
    public TMSelectSportPullDownPop initView(List<TMSportCategoryVo> vo, int position){
        // A null list is ignored and keeps the current data and selection.
        if(vo != null){
            this.vo = vo;
            selectItemPosition = position;
            // The first call attaches a new adapter, which reads vo directly; later calls reload
            // through addAll.
            if(adapter == null){
                adapter = new MyAdapter();
                pullDownRecycler.setAdapter(adapter);
            }else{
                adapter.addAll(vo);
                adapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    /**
     * 设置Item选择监听
     * @param listener
     * @return
     */
    public TMSelectSportPullDownPop setSelectSportListener(ITMSelectSportTabViewListener listener){
        this.listener = listener;
        return this;
    }

    public void initPullDownView(){
        pullDownLl = new LinearLayout(context);
        LinearLayout.LayoutParams pullDownLlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pullDownLl.setOrientation(LinearLayout.VERTICAL);
        pullDownLl.setLayoutParams(pullDownLlParams);

        /*分割线*/
        View horView = new View(context);
        LinearLayout.LayoutParams horViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dimen_2_dip));
        // The top margin is the sum of the 88dip and 84dip dimensions, so the divider and grid
        // begin that far below the top of the full-screen popup; the side margins inset the
        // divider by 30dip.
        horViewParams.setMargins((int) context.getResources().getDimension(R.dimen.dimen_30_dip), (int)(context.getResources().getDimension(R.dimen.dimen_88_dip) + context.getResources().getDimension(R.dimen.dimen_84_dip)), (int) context.getResources().getDimension(R.dimen.dimen_30_dip), 0);
        horView.setLayoutParams(horViewParams);
        horView.setBackgroundResource(R.color.cf4f4f4);

        /*RecyclerView*/
        pullDownRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams pullDownParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pullDownParams.setMargins((int) context.getResources().getDimension(R.dimen.dimen_22_dip), (int) context.getResources().getDimension(R.dimen.dimen_12_dip), (int) context.getResources().getDimension(R.dimen.dimen_22_dip), (int) context.getResources().getDimension(R.dimen.dimen_12_dip));
        pullDownRecycler.setLayoutParams(pullDownParams);
        // Four columns, matching the division by 4 in the cell width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        pullDownRecycler.setLayoutManager(gridLayoutManager);

        /*下部分的背景*/
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setBackgroundResource(R.color.white);
        ll.addView(pullDownRecycler);

        /*半透明的遮罩*/
        LinearLayout ll2 = new LinearLayout(context);
        // As the last MATCH_PARENT child of the vertical layout, the mask takes whatever height
        // remains below the grid.
        ll2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ll2.setBackgroundColor(Color.parseColor("#55000000"));

        pullDownLl.addView(horView);
        pullDownLl.addView(ll);
        pullDownLl.addView(ll2);
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        private MyAdapter() {}

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_venue_nav_recycler_item_view, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each bind sets both background and text colour, so a recycled holder loses any stale
            // highlight.
            if(position == selectItemPosition){
                holder.titleText.setBackgroundResource(R.drawable.tm_ff8f0a_soild_10_lucency_6_rudio_bk);
                holder.titleText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            }else{
                holder.titleText.setBackgroundResource(R.drawable.tm_f2f2f2_soild_6radius_bk);
                holder.titleText.setTextColor(context.getResources().getColor(R.color.c999999));
            }
            holder.titleText.setText(vo.get(position).getTitle());

            holder.bigRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index captured here; the listener is told before
                    // the highlight moves, then the whole grid rebinds and the popup closes.
                    if(listener != null) listener.selectHorScollItemResult(position, vo.get(position));
                    selectItemPosition = position;
                    notifyDataSetChanged();
                    if(isShowing()) dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return vo.size();
        }

        public void addAll(List<TMSportCategoryVo> vos){
            // Null or empty input returns early and leaves the current items in place.
            if(vos == null || vos.size() == 0) return;
            // 先复制一份，vos可能就是vo本身
            List<TMSportCategoryVo> newVos = new ArrayList<>(vos);
            vo.clear();
            vo.addAll(newVos);
            notifyDataSetChanged();
        }

    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        RelativeLayout bigRl;
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.venue_nav_recy_item_title_text);
            bigRl = (RelativeLayout) itemView.findViewById(R.id.venue_nav_recy_item_rl);
            // Fixes every cell to the width and height computed in the constructor, overriding
            // whatever size the inflated layout declared.
            bigRl.setLayoutParams(new RelativeLayout.LayoutParams(pullDownTabItemWidth, pullDownTabItemHeight));
        }
    }

}
