/*
 * Shows sport types grouped by category in a vertical list, where each row shows a category name
 * above a four-column grid of its sport types. The constructor chain ends in the three-argument
 * constructor, which creates the request helper and immediately requests the category list. When
 * the list arrives, MyAdapter is built and set, and each row binds an ItemRecyclerAdapter for its
 * category. Tapping a sport type calls the registered SelectSportCategoryRecyclerItemClickListener
 * with its id and title.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryTypeVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class TMSelectSportCategoryRecycler
        extends RecyclerView {

    TMRequestConnectorUtil connectorUtil;

    /**
     * Kept because the holders and adapters inflate layouts and build grid managers with it.
     */
    Context context;

    public TMSelectSportCategoryRecycler(Context context) {
        this(context, null);
    }

    public TMSelectSportCategoryRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSelectSportCategoryRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        connectorUtil = new TMRequestConnectorUtil();
        // Turned off so this list does not take part in nested scrolling with a scrolling parent.
        setNestedScrollingEnabled(false);

        setLayoutManager(new LinearLayoutManager(context));

        // Runs at construction, so every instance issues one request; the view has no adapter
        // until the reply arrives.
        initView();
    }

    public String getUserId(Context context) {
        TMShareSqlUtils intance = TMShareSqlUtils.getIntance(context);
        String userId = intance.getString("userId");
        // An empty stored userId is returned as "0"; any other value is returned unchanged.
        return userId.equals("")? "0" : userId;
    }

    private void initView() {
        connectorUtil.getSportTypeListByCategory(new TMOneStateListener<List<TMSportCategoryTypeVo>>() {
            @Override
            public void result(List<TMSportCategoryTypeVo> list) {
                adapter = new MyAdapter(list, context);
                setAdapter(adapter);
            }
        });
    }

    private class ViewHolder
            extends RecyclerView.ViewHolder {

        TextView titleText;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.select_sport_category_list_item_title_text);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.select_sport_category_list_item_recycler);
            // Each category row gets its own four-column grid, created once per holder and kept
            // when the holder is rebound.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(manager);
        }
    }

    private class ItemRecyclerViewHolder
            extends RecyclerView.ViewHolder {

        TextView titleText;

        public ItemRecyclerViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.select_sport_category_list_item_recycler_item_text);
        }
    }

    private class ItemRecyclerAdapter
            extends RecyclerView.Adapter<ItemRecyclerViewHolder> {

        List<TMSportCategoryVo> tmRespSportTypeVOList;

        public ItemRecyclerAdapter(List<TMSportCategoryVo> list) {
            tmRespSportTypeVOList = new ArrayList<>();
            tmRespSportTypeVOList = list;
        }

        @Override
        public ItemRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.select_sport_category_list_item_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ItemRecyclerViewHolder holder, int position) {
            holder.titleText.setText(tmRespSportTypeVOList.get(position).getTitle());

            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, taps do nothing.
            holder.titleText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.select(tmRespSportTypeVOList.get(position).getSportTypeId(), tmRespSportTypeVOList.get(position).getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            return tmRespSportTypeVOList.size();
        }

    }


    /**
     * 点击运动类型时回调
     */
    public interface SelectSportCategoryRecyclerItemClickListener {

        void select(String sportTypeId, String title);
    }

    SelectSportCategoryRecyclerItemClickListener listener;

    public void setSelectSportCategoryRecyclerItemClickListener(SelectSportCategoryRecyclerItemClickListener l) {
        this.listener = l;
    }

    MyAdapter adapter;

    private class MyAdapter
            extends RecyclerView.Adapter<TMSelectSportCategoryRecycler.ViewHolder> {

        List<TMSportCategoryTypeVo>                                             vo;
        /**
         * Receives the same context the outer view holds, used here for inflation.
         */
        Context                                                                 context;

        public MyAdapter(List<TMSportCategoryTypeVo> vo, Context context) {
            this.vo = vo;
            this.context = context;
        }

        /**
         * Returns the list held by the adapter itself.
         */
        public List<TMSportCategoryTypeVo> getAll() {
            return vo;
        }

        @Override
        public TMSelectSportCategoryRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TMSelectSportCategoryRecycler.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_select_sport_category_grid_item, null));
        }

        @Override
        public void onBindViewHolder(TMSelectSportCategoryRecycler.ViewHolder holder, int position) {
            holder.titleText.setText(vo.get(position).getCategory());

            // A new inner adapter is created on every bind, so a recycled row's grid shows the
            // current category's sport types.
            holder.recyclerView.setAdapter(new ItemRecyclerAdapter(vo.get(position).getTmRespSportTypeVOList()));
        }


        @Override
        public int getItemCount() {
            return vo.size();
        }
    }

}
