/*
 * Lists every fee of every sign-up option group as one row showing people type, fee name, head
 * count and price, and reports a height that fits up to six rows. initView must be called first.
 * It flattens the groups' fee lists into Bean rows in list, picks head counts from the parent and
 * child numbers passed in, and installs the adapter that renders those rows.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

public class TMCulcalateFeeRecycler extends RecyclerView
{
    Context context;

    public TMCulcalateFeeRecycler(final Context context)
    {
        this(context, null);
    }

    public TMCulcalateFeeRecycler(final Context context, @Nullable final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TMCulcalateFeeRecycler(final Context context, @Nullable final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        setLayoutManager(new LinearLayoutManager(context));
    }

    List<TMSignupOptionsVo> signupOptionsVos;
    List<Bean> list = new ArrayList<>();
    /**
     * The row whose divider switches to horView2; -1 means no row.
     */
    int horViewVisiblePosition = -1;

    /**
     * Rows follow group order, then fee order within each group.
     */
    public void initView(List<TMSignupOptionsVo> signupOptionsVos, int parentNum, int childNum, TMCulcalateFeeRecyclerAniHeightListener listener)
    {
        this.signupOptionsVos = signupOptionsVos;
        list.clear();
        // With more than one group, the first group's last fee row is marked: a first group with 3
        // fees marks position 2. With a single group the field keeps its earlier value, which is
        // -1 unless a previous call set it.
        if (signupOptionsVos.size() > 1)
        {
            horViewVisiblePosition = signupOptionsVos.get(0).getSignupFeeList().size() - 1;
        }
        for (int i = 0; i < signupOptionsVos.size(); i++)
        {
            List<TMSignupOptionsFeeVo> feeVoList = signupOptionsVos.get(i).getSignupFeeList();
            for (int j = 0; j < feeVoList.size(); j++)
            {

                Bean bean = new Bean();
                String fee = feeVoList.get(j).getFee();

                // An empty or "0" fee becomes the free label, which onBindViewHolder shows without
                // a price.
                if ("".equals(fee) || "0".equals(fee))
                {
                    fee = "免费";
                }
                bean.setFee(fee);

                bean.setFeeName(feeVoList.get(j).getTitle());

                String peopleType = "家长";
                int num = 1;

                // People type "1" uses parentNum with the parent label, "2" uses childNum with the
                // child label, and any other type keeps one person under the parent label.
                if ("1".equals(signupOptionsVos.get(i).getPeopleType()))
                {
                    num = parentNum;
                    peopleType = "家长";
                }
                else if ("2".equals(signupOptionsVos.get(i).getPeopleType()))
                {
                    num = childNum;
                    peopleType = "儿童";
                }
                bean.setPeopleType(peopleType);

                bean.setNum(Integer.toString(num));
                list.add(bean);
            }

        }

        setAdapter(new MyAdapter());

        //计算高度
        if (listener != null)
        {
            // The reported height is the 92dip dimension times the row count, capped at six, so 8
            // rows report six times that dimension.
            int visNum = list.size() <= 6 ? list.size() : 6;
            listener.height(getResources().getDimension(R.dimen.dimen_92_dip) * visNum);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {
        View horView;
        TextView peopleTypeText;
        TextView feeNameText;
        TextView feeText;
        TextView numText;
        View horView2;

        public ViewHolder(final View itemView)
        {
            super(itemView);
            peopleTypeText = (TextView) itemView.findViewById(R.id.culcalate_fee_recycler_item_people_type_title_text);
            feeNameText = (TextView) itemView.findViewById(R.id.culcalate_fee_recycler_item_fee_name_text);
            feeText = (TextView) itemView.findViewById(R.id.culcalate_fee_recycler_item_fee_text);
            horView = itemView.findViewById(R.id.culcalate_fee_recycler_item_hor_view);
            numText = (TextView) itemView.findViewById(R.id.culcalate_fee_recycler_item_num_text);
            horView2 = itemView.findViewById(R.id.culcalate_fee_recycler_item_hor_view2);
        }

    }

    private class MyAdapter extends Adapter<ViewHolder>
    {

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
        {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_culcalate_fee_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position)
        {
            // The marked row shows horView2 instead of horView, and every other row shows the
            // reverse.
            if (position == horViewVisiblePosition && horViewVisiblePosition != -1)
            {
                holder.horView.setVisibility(View.GONE);
                holder.horView2.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.horView.setVisibility(View.VISIBLE);
                holder.horView2.setVisibility(View.GONE);
            }

            holder.peopleTypeText.setText(list.get(position).getPeopleType());
            holder.feeNameText.setText(list.get(position).getFeeName());
            holder.numText.setText("x " + list.get(position).getNum() + "人");
            if ("免费".equals(list.get(position).getFee()))
            {
                holder.feeText.setText(list.get(position).getFee());
            }
            else
            {
                // Any other fee is parsed as a double and divided by 100 before formatting, so
                // "1500" reaches feeFromate as 15.0. A fee that is not numeric throws here.
                holder.feeText.setText("￥" + Utils.feeFromate(Double.parseDouble(list.get(position).getFee()) / 100));
            }
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }
    }

    private class Bean
    {
        String feeName;
        String fee;
        String peopleType;
        String num;

        public String getNum()
        {
            // Getters turn null into defaults: num becomes "1" and the other fields become empty
            // strings.
            return num != null ? num : "1";
        }

        public void setNum(String num)
        {
            this.num = num;
        }

        public String getPeopleType()
        {
            return peopleType != null ? peopleType : "";
        }

        public void setPeopleType(String peopleType)
        {
            this.peopleType = peopleType;
        }

        public String getFeeName()
        {
            return feeName != null ? feeName : "";
        }

        public void setFeeName(String feeName)
        {
            this.feeName = feeName;
        }

        public String getFee()
        {
            return fee != null ? fee : "";
        }

        public void setFee(String fee)
        {
            this.fee = fee;
        }
    }

    /**
     * Receives the height that initView computes from the row count.
     */
    public interface TMCulcalateFeeRecyclerAniHeightListener
    {
        void height(float height);
    }
}
