/*
 * Shows a three-column grid popup of choices loaded from the server, either all sport types or, in
 * the release-class mode, lesson labels. Callers chain setters: setSelectType before setData,
 * because setData picks the request from it; setSelectSportsStr can come before or after the list
 * arrives. Each data callback builds a new adapter, whose constructor marks rows whose titles
 * appear in sportsStr. In multi-select mode taps toggle rows in selectMap, keyed by row position,
 * and the affirm button joins the chosen titles and ids with commas for the affirm listener. In
 * the single-select modes a tap hands the row to the single-select listener and closes the popup.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMSelectSportOrMarkVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMSelectSportPop extends TMBasePopWindow2 {
    RecyclerView recycler;
    LinearLayout affirmLl;
    RelativeLayout backRl;
    TMMineSelectSportPopAffirmListener listener;
    MyAdapter adapter;
    TMSingleSelectListener singleSelectListener;
    TextView titleText;
    /**
     * Read both by setData and, on every tap, by the row click handler, so it also governs later
     * taps.
     */
    String selectType = SelectType_More_From_All;
    public final static String SelectType_More_From_All = "0";
    public final static String SelectType_Single_From_All = "1";
    public final static String SelectType_Single_From_Release_Class = "2";


    /**
     * -1 means no limit on the number of rows chosen in multi-select mode.
     */
    private int maxSelectNum = -1;

    private String coachId = "";
    /**
     * Comma-separated titles to preselect; kept so a list that arrives later can still apply them.
     */
    private String sportsStr = "";


    public TMSelectSportPop(Context context) {
        super(context);
    }

    public TMSelectSportPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSelectSportPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writes to titleText, which initView binds, so it works only after initView has run.
     */
    public TMSelectSportPop setTitle(String str) {
        titleText.setText(str);
        return this;
    }


    public TMSelectSportPop setSelectType(String selectType) {
        this.selectType = selectType;
        return this;
    }

    public TMSelectSportPop setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    @Override
    protected void initView() {
        titleText = (TextView) bind(R.id.select_sport_pop_title_text);
        backRl = (RelativeLayout) bind(R.id.mine_select_sport_back_rl);
        affirmLl = (LinearLayout) bind(R.id.mine_select_sport_affirm_ll);
        recycler = (RecyclerView) bind(R.id.mine_select_sport_grid);
        // Three columns per row.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));

        affirmLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // With nothing chosen a toast is shown and the popup stays open.
                if (selectMap.size() == 0) {
                    WYToast.showShortToast(context, "请选择运动类别");
                } else {
                    if (listener != null) {
                        // A single choice is passed through without any comma.
                        if (selectMap.size() == 1) {
                            String str = "";
                            String id = "";
                            for (int i : selectMap.keySet()) {
                                str += selectMap.get(i).getTitle();
                                id += selectMap.get(i).getId();
                            }
                            listener.affirm(str, id);
                        } else {
                            String str = "";
                            String id = "";
                            // Entries follow selectMap's HashMap iteration order, each followed by
                            // a comma.
                            for (int i : selectMap.keySet()) {
                                str += selectMap.get(i).getTitle() + ",";
                                id += selectMap.get(i).getId() + ",";
                            }
                            // The trailing comma is cut from both strings: titles "Run" and "Swim"
                            // with ids 3 and 5 become "Run,Swim" and "3,5".
                            listener.affirm(str.substring(0, str.length() - 1), id.substring(0, id.length() - 1));
                        }
                    }
                    // The popup closes after any non-empty affirm, even when no listener is set.
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        });

        // Back closes the popup without reporting a selection.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public TMSelectSportPop setCoachId(String coachId) {
        this.coachId = coachId;
        return this;
    }

    /**
     * The request is asynchronous; the grid fills only when its callback runs, and a selectType
     * outside the three constants sends no request and leaves adapter null.
     */
    public TMSelectSportPop setData() {
        switch (selectType) {
            case SelectType_More_From_All:
                // Both "all" modes make the same request with four empty filters; they differ only
                // in tap handling.
                new TMRequestConnectorUtil().getSportTypeList("", "", "", "", sportTypeVo -> {
                    List<TMSelectSportOrMarkVo> data = new ArrayList<>();
                    for (int i = 0; i < sportTypeVo.size(); i++) {
                        TMSelectSportOrMarkVo vo = new TMSelectSportOrMarkVo();
                        vo.setId(sportTypeVo.get(i).getSportTypeId());
                        vo.setTitle(sportTypeVo.get(i).getSportTypeTitle());
                        data.add(vo);
                    }
                    // Each callback replaces the adapter, and the constructor reapplies sportsStr
                    // to the new list.
                    adapter = new MyAdapter(data);
                    recycler.setAdapter(adapter);
                });
                break;
            case SelectType_Single_From_All:
                new TMRequestConnectorUtil().getSportTypeList("", "", "", "", sportTypeVo -> {
                    List<TMSelectSportOrMarkVo> data = new ArrayList<>();
                    for (int i = 0; i < sportTypeVo.size(); i++) {
                        TMSelectSportOrMarkVo vo = new TMSelectSportOrMarkVo();
                        vo.setId(sportTypeVo.get(i).getSportTypeId());
                        vo.setTitle(sportTypeVo.get(i).getSportTypeTitle());
                        data.add(vo);
                    }
                    adapter = new MyAdapter(data);
                    recycler.setAdapter(adapter);
                });
                break;
            case SelectType_Single_From_Release_Class:
                // Lesson labels arrive in the same shape as sport types and are mapped into the
                // same row objects.
                new TMRequestConnectorUtil().getLessonLabelList(sportTypeVo -> {
                    List<TMSelectSportOrMarkVo> data = new ArrayList<>();
                    for (int i = 0; i < sportTypeVo.size(); i++) {
                        TMSelectSportOrMarkVo vo = new TMSelectSportOrMarkVo();
                        vo.setId(sportTypeVo.get(i).getSportTypeId());
                        vo.setTitle(sportTypeVo.get(i).getSportTypeTitle());
                        data.add(vo);
                    }
                    adapter = new MyAdapter(data);
                    recycler.setAdapter(adapter);
                });
                break;
        }
        return this;
    }

    /**
     * The selection is rebuilt from the string over the whole list, marking rows whose title
     * equals one of its comma-separated entries.
     */
    public TMSelectSportPop setSelectSportsStr(String s) {
        sportsStr = s;
        selectMap.clear();
        // With no adapter yet the string is only stored; MyAdapter's constructor applies it when
        // the list arrives.
        if (adapter != null) {
            applySelection(adapter.vo);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    private void applySelection(List<TMSelectSportOrMarkVo> list) {
        // Entries are matched exactly with no trimming, so "Run, Swim" matches "Run" but not
        // "Swim"; an empty sportsStr yields one empty entry, which matches only untitled rows.
        List<String> titles = Arrays.asList(sportsStr.split(","));
        selectMap.clear();
        for (int i = 0; i < list.size(); i++) {
            boolean selected = titles.contains(list.get(i).getTitle());
            list.get(i).setSelect(selected);
            if (selected) {
                selectMap.put(i, list.get(i));
            }
        }
    }

    @Override
    protected void setClickListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_select_sport_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public TMSelectSportPop setTMMineSelectSportPopAffirmListener(TMMineSelectSportPopAffirmListener listener) {
        this.listener = listener;
        return this;
    }

    public TMSelectSportPop setTMSingleSelectListener(TMSingleSelectListener l) {
        this.singleSelectListener = l;
        return this;
    }

    public interface TMMineSelectSportPopAffirmListener {
        void affirm(String selectSportsStr, String selectSportIds);
    }

    public interface TMSingleSelectListener {
        void singleSelectResult(TMSelectSportOrMarkVo vo);
    }

    /**
     * Chosen rows keyed by adapter position; rebuilt by applySelection and kept in step by binding
     * and by taps.
     */
    Map<Integer, TMSelectSportOrMarkVo> selectMap = new HashMap<>();

    private class MyAdapter extends RecyclerView.Adapter<TMSelectSportPop.ViewHolder> {
        List<TMSelectSportOrMarkVo> vo = new ArrayList<>();

        public MyAdapter(List<TMSelectSportOrMarkVo> vo) {
            this.vo = vo;
            applySelection(vo);
        }

        @Override
        public TMSelectSportPop.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TMSelectSportPop.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_mien_select_sport_pop_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(final TMSelectSportPop.ViewHolder holder, final int position) {
            holder.text.setText(vo.get(position).getTitle());
            // The row shows its current selection flag, set from sportsStr and then by taps.
            if (vo.get(position).isSelect()) {
                holder.text.setBackgroundResource(R.drawable.tm_39414d_soild_yuan_bk);
                holder.text.setTextColor(context.getResources().getColor(R.color.white));
                // selectMap already holds every selected row; binding keeps it in step.
                selectMap.put(position, vo.get(position));
                vo.get(position).setSelect(true);
            } else {
                holder.text.setBackgroundResource(R.drawable.tm_40alph_39414d_stoke_yuan_bk);
                holder.text.setTextColor(Color.parseColor("#6439414d"));
                vo.get(position).setSelect(false);
                if (selectMap.containsKey(position)) {
                    selectMap.remove(position);
                }
            }
            // The listener captures the position at bind time and reads the row's flag when
            // tapped.
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.viewClickBigAnim(context, holder.text);
                    switch (selectType) {
                        case SelectType_More_From_All:
                            // Tapping a chosen row restyles it as unchosen and removes it from
                            // selectMap.
                            if (vo.get(position).isSelect()) {
                                holder.text.setBackgroundResource(R.drawable.tm_40alph_39414d_stoke_yuan_bk);
                                holder.text.setTextColor(Color.parseColor("#6439414d"));
                                if (selectMap.containsKey(position)) {
                                    selectMap.remove(position);
                                }
                            } else {
                                // With a limit of 3 and three rows chosen, a fourth tap shows a
                                // toast and returns before the row is restyled or its flag
                                // toggled.
                                if (maxSelectNum != -1) {
                                    if (selectMap.keySet().size() >= maxSelectNum) {
                                        showToast("做多选择" + maxSelectNum + "项");
                                        return;
                                    }
                                }
                                holder.text.setBackgroundResource(R.drawable.tm_39414d_soild_yuan_bk);
                                holder.text.setTextColor(context.getResources().getColor(R.color.white));
                                selectMap.put(position, vo.get(position));
                            }
                            // The flag is flipped after the visual change, so the early return
                            // above leaves the row unchanged.
                            vo.get(position).setSelect(!vo.get(position).isSelect());
                            break;
                        case SelectType_Single_From_All:
                        // Without a single-select listener a tap in these modes does nothing and
                        // the popup stays open.
                        case SelectType_Single_From_Release_Class:
                            if (singleSelectListener != null) {
                                singleSelectListener.singleSelectResult(vo.get(position));
                                if (isShowing()) {
                                    dismiss();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return vo.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView duiHaoText;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.mine_select_sport_recycler_item_text);
            duiHaoText = (TextView) itemView.findViewById(R.id.mine_select_sport_recycler_item_duihai_text);
        }
    }
}
