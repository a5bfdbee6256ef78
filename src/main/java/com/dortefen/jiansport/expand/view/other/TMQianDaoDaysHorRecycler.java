/*
 * Shows a horizontal row of day cells from a TMQianDaoVo list, seven cells to a screen width. Each
 * cell is styled by whether its isGet value is "1", and day 1, every seventh day and day 30 get a
 * label. initData stores buQianType, installs a new adapter over the caller's list, and scrolls so
 * the block holding the given day starts at the left edge. The layout manager is created once in
 * the constructor and reused by every initData call for scrolling.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMQianDaoVo;

import java.util.ArrayList;
import java.util.List;

public class TMQianDaoDaysHorRecycler extends RecyclerView{
    Context context;
    String buQianType = "0";//0代表不能补签  1代表能补签
    LinearLayoutManager manager;

    public TMQianDaoDaysHorRecycler(Context context) {
        this(context,null);
    }

    public TMQianDaoDaysHorRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMQianDaoDaysHorRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView(){

        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);

    }

    public void initData(List<TMQianDaoVo>list,String buQianType,int day){
        // Assigned before the adapter is built because the adapter constructor reads this field.
        this.buQianType=buQianType;
        MyAdapter myAdapter = new MyAdapter(context,list);
        setAdapter(myAdapter);

        // day picks the first visible cell: 8–14 scroll to position 7, 15–21 to 14, 22–24 to 21,
        // and 25–30 to 24. For example, day 10 puts the eighth cell at the left edge. Days up to 7
        // or above 30 leave the new adapter at its start.
        if(day>7&&day<=14){
            manager.scrollToPositionWithOffset(7,0);
        }else if(day>14&&day<=21){
            manager.scrollToPositionWithOffset(14,0);
        }else if(day>21&&day<=24){
            manager.scrollToPositionWithOffset(21,0);
        }else if(day>24&&day<=30){
            manager.scrollToPositionWithOffset(24,0);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{
        Context context;
        List<TMQianDaoVo>list = new ArrayList<>();
        int buQianPosition=0;//代表可以补签的天道，不可补签为0，可补签为对应的天道

        public MyAdapter(Context context,List<TMQianDaoVo>list) {
            buQianPosition=0;
            this.context = context;
            // The adapter keeps the caller's list itself rather than a copy.
            this.list = list;
            if(TMQianDaoDaysHorRecycler.this.buQianType.equals("1")){
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getIsGet().equals("0")){
                        buQianPosition=i;
                        return;
                    }
                }
            }else{
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getIsGet().equals("0")){
                        buQianPosition=i;
                        break;
                    }
                }
                if(!(buQianPosition==0)){
                    if(buQianPosition+1<list.size()){
                        if(list.get(buQianPosition+1).getIsGet().equals("0")){
                            buQianPosition=0;
                        }
                    }
                }
            }
        }

        public List<TMQianDaoVo> getAll(){
            return list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_qian_dao_recycler_item,null));

            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Each cell is a seventh of the screen width, so seven cells fill one screen. A 1080
            // px screen gives 154 px cells, because integer division drops the remainder.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Utils.screenWidth(context)/7,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.bigll.setLayoutParams(lp);

            TMQianDaoVo qianDaoVo = list.get(position);
            // "1".equals also sends a null isGet to the unselected style instead of throwing.
            if("1".equals(qianDaoVo.getIsGet())){
                holder.itemRl.setBackgroundResource(R.mipmap.qiandao_select);
                holder.iconText.setBackgroundResource(R.mipmap.qiandao_money_select);
                holder.varText.setTextColor(getResources().getColor(R.color.cff8f0a));
            }else{
                holder.itemRl.setBackgroundResource(R.mipmap.qiandao_unselect);
                holder.iconText.setBackgroundResource(R.mipmap.qiandao_money_unselect);
                holder.varText.setTextColor(getResources().getColor(R.color.c999999));
            }
            // The value text is set on every bind because holders are reused across positions.
            holder.varText.setText(qianDaoVo.getVal());

            // Labels show at position 0 (day 1), at every seventh day (positions 6, 13, 20 and 27,
            // which are days 7, 14, 21 and 28), and at position 29 (day 30). For example, position
            // 13 shows "14" and position 14 hides the label.
            if((position+1)%7==0){
                holder.dayText.setText(String.valueOf(position+1));
                holder.dayLl.setVisibility(VISIBLE);
            }else{
                if(position==29||position==0){
                    holder.dayText.setText(String.valueOf(position+1));
                    holder.dayLl.setVisibility(VISIBLE);
                }else{
                    // The label is hidden explicitly because a recycled holder may still show one
                    // from an earlier position.
                    holder.dayLl.setVisibility(GONE);
                }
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
        TextView varText;
        TextView iconText;
        TextView liBaoText;
        TextView dayText;//第几天
        LinearLayout dayLl;
        TextView buqianText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every view is looked up once per holder. Ids not found in tm_qian_dao_recycler_item
            // leave their field null.
            bigll = itemView.findViewById(R.id.qian_dao_recycler_item_big_ll);
            itemRl = itemView.findViewById(R.id.qian_dao_recycler_item_rl);
            varText = itemView.findViewById(R.id.qian_dao_recycler_item_var_text);
            iconText = itemView.findViewById(R.id.qian_dao_recycler_item_icon_text);
            liBaoText = itemView.findViewById(R.id.qian_dao_libao_text);
            dayText = itemView.findViewById(R.id.qian_dao_recycler_item_day_text);
            dayLl = itemView.findViewById(R.id.qian_dao_recycler_item_day_ll);
            buqianText = itemView.findViewById(R.id.qian_dao_item_buqian_text);
        }
    }
}
