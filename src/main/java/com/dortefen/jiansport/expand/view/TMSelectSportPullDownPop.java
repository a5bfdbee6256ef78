/*
 * Full-screen popup that lists sport categories in a four-column grid. Tapping a cell reports its
 * position and category to the listener, marks the cell selected and dismisses the popup. The
 * layout is built in code: a thin divider pushed down from the top, a white panel holding the
 * grid, and a translucent area filling the rest. Callers supply data with initView(list, select)
 * and then call showPop. popDismis fires on every dismissal, and a tap on the root layout reports
 * it once more before dismissing.
 */
package com.dortefen.jiansport.expand.view;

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

public class TMSelectSportPullDownPop extends PopupWindow {

    LinearLayout pullDownLl;
    RecyclerView pullDownRecycler;
    MyAdapter adapter;
    int selectItemPosition = 0;
    Context context;
    int pullDownTabItemWidth;
    int pullDownTabItemHeight;

    public interface ITMSelectSportTabViewListener {
        void selectHorScollItemResult(int position, TMSportCategoryVo sportTypeVo);

        void popDismis();
    }

    /**
     * Each cell's width splits the screen width, less dimen_44_dip, into four columns to match the
     * grid's span count. For example, a 1080 px screen with dimen_44_dip at 132 px gives (1080 −
     * 132) / 4 = 237 px.
     */
    public TMSelectSportPullDownPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //屏幕 - 左右的距离
        int _44 = (int) context.getResources().getDimension(R.dimen.dimen_44_dip);
        pullDownTabItemWidth = (Utils.screenWidth(context) - _44) / 4;
        pullDownTabItemHeight = (int) context.getResources().getDimension(R.dimen.dimen_98_dip);
        initView();
    }

    public TMSelectSportPullDownPop(Context context) {
        this(context, null);
    }

    public TMSelectSportPullDownPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The views must be built first because setContentView and setClick both use pullDownLl. A
     * background drawable is set because older platform versions need one before PopupWindow
     * dismisses on outside touches or the back key.
     */
    private TMSelectSportPullDownPop initView() {
        initPullDownView();
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_black_reminder_anim_style);
        setContentView(pullDownLl);
        setClick();
        return this;
    }

    /**
     * The anchor view only supplies the window token. The popup is always placed at the window's
     * top-left, and its MATCH_PARENT size covers the whole window.
     */
    public void showPop(View view) {
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    private void setClick() {
        pullDownLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popDismis is reported here and again by the OnDismissListener when dismiss runs,
                // so listeners receive it twice for this path.
                if (listener != null)
                    listener.popDismis();
                if (TMSelectSportPullDownPop.this.isShowing()) {
                    TMSelectSportPullDownPop.this.dismiss();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.popDismis();
            }
        });
    }

    List<TMSportCategoryVo> vo = new ArrayList<>();

    /**
     * A null list is ignored entirely, including the select index. Otherwise vo becomes the
     * caller's own list, so addAll later clears and refills that same list in place. An empty list
     * still replaces vo, which empties the grid even though addAll skips it.
     */
    public TMSelectSportPullDownPop initView(List<TMSportCategoryVo> voList, int select) {
        if (voList != null) {
            vo = voList;
            selectItemPosition = select;
            if (adapter == null) {
                adapter = new MyAdapter();
                pullDownRecycler.setAdapter(adapter);
            } else {
                adapter.addAll(voList);
                adapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    ITMSelectSportTabViewListener listener;

    public TMSelectSportPullDownPop setSelectSportListener(ITMSelectSportTabViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 下拉列表
     */
    public void initPullDownView() {
        // Public, but the private initView already calls it once. Calling it again would build new
        // views that are never attached to the popup. The divider's top margin is dimen_88_dip
        // plus dimen_84_dip.
        pullDownLl = new LinearLayout(context);
        LinearLayout.LayoutParams pullDownlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        pullDownLl.setOrientation(LinearLayout.VERTICAL);
        pullDownLl.setLayoutParams(pullDownlp);


        View pullDownHorView = new View(context);
        LinearLayout.LayoutParams pullDownHorViewlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.dimen_2_dip));
        int _30 = (int) context.getResources().getDimension(R.dimen.dimen_30_dip);
        float _88 = context.getResources().getDimension(R.dimen.dimen_88_dip);
        float _84 = context.getResources().getDimension(R.dimen.dimen_84_dip);
        pullDownHorViewlp.setMargins(_30, (int) (_88 + _84), _30, 0);
        pullDownHorView.setLayoutParams(pullDownHorViewlp);
        pullDownHorView.setBackgroundResource(R.color.cf4f4f4);


        pullDownRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams pullDownRecyclerlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int _22 = (int) context.getResources().getDimension(R.dimen.dimen_22_dip);
        int _12 = (int) context.getResources().getDimension(R.dimen.dimen_12_dip);
        pullDownRecyclerlp.setMargins(_22, _12, _22, _12);
        pullDownRecycler.setLayoutParams(pullDownRecyclerlp);
        GridLayoutManager pullDownRecyclerManager = new GridLayoutManager(context, 4);
        pullDownRecycler.setLayoutManager(pullDownRecyclerManager);

        LinearLayout pullDownRecyclerLl = new LinearLayout(context);
        LinearLayout.LayoutParams pullDownRecyclerLllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pullDownRecyclerLl.setLayoutParams(pullDownRecyclerLllp);
        pullDownRecyclerLl.setBackgroundResource(R.color.white);
        pullDownRecyclerLl.addView(pullDownRecycler);

        /*半透明color*/
        LinearLayout pullDownChildLl = new LinearLayout(context);
        LinearLayout.LayoutParams pullDownChildLllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        pullDownChildLl.setLayoutParams(pullDownChildLllp);
        pullDownChildLl.setBackgroundColor(Color.parseColor("#55000000"));

        pullDownLl.addView(pullDownHorView);
        pullDownLl.addView(pullDownRecyclerLl);
        pullDownLl.addView(pullDownChildLl);
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the item root's layout params; the ViewHolder
            // then gives bigRl an explicit size.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_venue_nav_recycler_item_view, null));
        }

        public void addAll(List<TMSportCategoryVo> sportTypeVos) {
            if (sportTypeVos != null && sportTypeVos.size() != 0) {
                // copy first: the given list may be the one being cleared
                List<TMSportCategoryVo> items = new ArrayList<>(sportTypeVos);
                vo.clear();
                vo.addAll(items);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder MyViewHolder, final int position) {
            // The selected cell gets an orange background and text colour, and every other cell
            // gets a grey background and text colour.
            if (position == selectItemPosition) {
                MyViewHolder.titleText.setBackgroundResource(R.drawable.tm_ff8f0a_soild_10_lucency_6_rudio_bk);
                MyViewHolder.titleText.setTextColor(
                        (context.getResources().getColor(R.color.cff8f0a)));
            } else {
                MyViewHolder.titleText.setBackgroundResource(R.drawable.tm_f2f2f2_soild_6radius_bk);
                MyViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.c999999));
            }
            MyViewHolder.titleText.setText(vo.get(position).getTitle());
            // The listener hears about the tap before selectItemPosition changes. A full
            // notifyDataSetChanged rebinds every cell, so the captured position stays current, and
            // dismiss then triggers popDismis through the OnDismissListener.
            MyViewHolder.bigRl.setOnClickListener(view -> {
                if (listener != null) {
                    listener.selectHorScollItemResult(position, vo.get(position));
                }
                selectItemPosition = position;
                notifyDataSetChanged();
                if (TMSelectSportPullDownPop.this.isShowing()) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return vo.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bigRl;
        TextView titleText;

        public ViewHolder(View itemV) {
            super(itemV);
            titleText = itemV.findViewById(R.id.venue_nav_recy_item_title_text);
            bigRl = itemV.findViewById(R.id.venue_nav_recy_item_rl);
            // Every cell gets the same width and height, both computed in the constructor.
            RelativeLayout.LayoutParams bigRllp =
                    new RelativeLayout.LayoutParams(pullDownTabItemWidth,
                            pullDownTabItemHeight);
            bigRl.setLayoutParams(bigRllp);
        }

    }

}
