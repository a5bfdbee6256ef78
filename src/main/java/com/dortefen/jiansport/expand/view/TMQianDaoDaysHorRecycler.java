/*
 * Shows a row of day cells in a horizontal strip, each one-seventh of the screen wide, so seven
 * days are visible at once. initData stores buQianType before it creates the adapter, because the
 * adapter constructor reads it. It then scrolls so the week holding the current run of consecutive
 * days starts at the left edge. A cell is drawn in the selected style when its isGet is "1" and in
 * the unselected style otherwise. Day numbers are shown only on some cells.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMQianDaoVo;

import java.util.ArrayList;
import java.util.List;

public class TMQianDaoDaysHorRecycler extends RecyclerView{

    Context context;
    LinearLayoutManager manager;
    /**
     * Read by the adapter constructor. Its value "1" picks the simpler rule for buQianPosition.
     */
    String buQianType = "0";

    public TMQianDaoDaysHorRecycler(Context context) {
        this(context,null);
    }

    public TMQianDaoDaysHorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMQianDaoDaysHorRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
    }

    public void initData(List<TMQianDaoVo> list, String buQianType, int lianXuDays){
        // This must be set before the adapter is built, because the adapter's constructor branches
        // on it.
        this.buQianType = buQianType;
        MyAdapter adapter = new MyAdapter(context,list);
        setAdapter(adapter);

        // lianXuDays picks the leftmost position: 8–14 gives 7, 15–21 gives 14, 22–24 gives 21,
        // and 25–30 gives 24. For example, 23 puts position 21 (day 22) at the left edge. Values
        // of 7 or less, or above 30, leave the scroll where it is.
        if (lianXuDays > 7 && lianXuDays <= 14) {
            manager.scrollToPositionWithOffset(7, 0);
        } else if (lianXuDays > 14 && lianXuDays <= 21) {
            manager.scrollToPositionWithOffset(14, 0);
        } else if (lianXuDays > 21 && lianXuDays <= 24) {
            manager.scrollToPositionWithOffset(21, 0);
        } else if (lianXuDays > 24 && lianXuDays <= 30) {
            manager.scrollToPositionWithOffset(24, 0);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{
        List<TMQianDaoVo> list = new ArrayList<>();
        /**
         * This is the index of the first entry whose isGet is "0". It stays 0 when no entry has
         * isGet "0".
         */
        int buQianPosition = 0;
        Context context;
        public MyAdapter(Context context,List<TMQianDaoVo> list){
            this.context = context;
            // The caller's list is held by reference and not copied. getAll returns this same
            // list.
            this.list = list;
            if(buQianType.equals("1")){
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getIsGet().equals("0")) {
                        buQianPosition = i;
                        break;
                    }
                }
            }else {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsGet().equals("0")) {
                        buQianPosition = i;
                        break;
                    }
                }
                // When buQianType is not "1", a found index is reset to 0 if the next entry is
                // also "0". For example, isGet values 1,1,0,0 give 0, while 1,1,0,1 keep 2.
                if (buQianPosition != 0 && buQianPosition+1 < list.size()&& list.get(buQianPosition+1).getIsGet().equals("0")) {
                    buQianPosition=0;
                }
            }
        }

        public List<TMQianDaoVo> getAll(){
            return list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_qian_dao_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Each cell is one-seventh of the screen width, so seven cells fill the visible row.
            // The params are rebuilt on every bind.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.screenWidth(context)/7,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.bigll.setLayoutParams(params);
            TMQianDaoVo vo = list.get(position);
            // The check is written as "1".equals, so a null isGet does not throw here. It gets the
            // unselected style.
            if("1".equals(vo.getIsGet())) {
                holder.itemRl.setBackgroundResource(R.mipmap.qiandao_select);
                holder.iconText.setBackgroundResource(R.mipmap.qiandao_money_select);
                holder.varText.setTextColor(getResources().getColor(R.color.cff8f0a));
            }else {
                holder.itemRl.setBackgroundResource(R.mipmap.qiandao_unselect);
                holder.iconText.setBackgroundResource(R.mipmap.qiandao_money_unselect);
                holder.varText.setTextColor(getResources().getColor(R.color.c999999));
            }
            holder.varText.setText(vo.getVal());
            // Labels appear at positions 6, 13, 20 and 27 through the modulo test, and also at 0
            // and 29. That shows days 1, 7, 14, 21, 28 and 30.
            if((position+1)%7==0){
                holder.dayText.setText(String.valueOf(position+1));
                holder.dayLl.setVisibility(VISIBLE);
            }else if(position == 29||position==0) {
                holder.dayText.setText(String.valueOf(position+1));
                holder.dayLl.setVisibility(VISIBLE);
            }else{
                // Holders are recycled, so the label has to be hidden again here, or a reused cell
                // would keep an earlier day number.
                holder.dayLl.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout bigll;
        RelativeLayout itemRl;
        TextView varText,iconText,liBaoText,dayText,buqianText;
        LinearLayout dayLl;
        public ViewHolder(View itemView) {
            super(itemView);

            bigll= (LinearLayout) itemView.findViewById(R.id.qian_dao_recycler_item_big_ll);
            itemRl = (RelativeLayout) itemView.findViewById(R.id.qian_dao_recycler_item_rl);

            varText= (TextView) itemView.findViewById(R.id.qian_dao_recycler_item_var_text);
            iconText= (TextView) itemView.findViewById(R.id.qian_dao_recycler_item_icon_text);
            liBaoText= (TextView) itemView.findViewById(R.id.qian_dao_libao_text);
            dayText= (TextView) itemView.findViewById(R.id.qian_dao_recycler_item_day_text);
            dayLl = (LinearLayout) itemView.findViewById(R.id.qian_dao_recycler_item_day_ll);
            buqianText = (TextView) itemView.findViewById(R.id.qian_dao_item_buqian_text) ;
        }
    }
}
