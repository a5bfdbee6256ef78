/*
 * Binds a list of activity participants to list rows in one of two modes, picked by the typeStr
 * passed to the constructor: the "报名管理" mode shows signup time, check-in time, a check-in badge
 * and team members, and the "关注管理" mode shows nickname and follow time. The constructor scans the
 * list once to set isTeam, which getView then reads for every row. getView reuses inflated rows
 * through ViewHolder, so each branch sets the visibility of every view it depends on.
 * refreshAdapter and loadMoreAdapter change the same list object the caller passed in, then call
 * notifyDataSetChanged.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMActivityUserVo;
import com.belnolix.volleylibrary.imageVolley.GifVolley;

import java.util.List;

/**
 * 活动 个人 Adapter
 * 活动报名人员列表
 */
public class TMActivityPresonalListAdapter extends BaseAdapter {
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so refreshAdapter and loadMoreAdapter change the
     * caller's list too.
     */
    List<TMActivityUserVo> tmRespActivitySignupVOList;
    String typeStr;
/**
 * True when at least one row has a non-null team member; it is read for every row, so it controls
 * the team line for the whole list.
 */
private boolean  isTeam = false;
    public TMActivityPresonalListAdapter(Context context, List<TMActivityUserVo> tmRespActivityPersonalVOList, ListView lv, String typeStr) {
        this.context = context;
        this.tmRespActivitySignupVOList = tmRespActivityPersonalVOList;

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        this.typeStr = typeStr;
        // typeStr must be non-null, because equals is called on it here and in every getView call.
        // isTeam is computed only here, from the list as it is when the adapter is built.
        if (typeStr.equals("报名管理")) {
            for (int i = 0; i < tmRespActivityPersonalVOList.size(); i++) {
                    if(tmRespActivityPersonalVOList.get(i).getTeamMember() != null){
                        isTeam = true;
                    }
            }
        }
    }


    @Override
    public int getCount() {
        return tmRespActivitySignupVOList.size();
    }

    @Override
    public Object getItem(int position) {
        return tmRespActivitySignupVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //优化item的方法
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes in the item layout
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.tm_activity_presonal_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TMActivityUserVo vo = tmRespActivitySignupVOList.get(position);

        // Any typeStr other than these two strings skips both branches, so only the portrait is
        // bound and views keep their layout or recycled state.
        if (typeStr.equals("报名管理")) {
            holder.nameText.setText(vo.getName());
            holder.writeView.setVisibility(View.GONE);
            holder.qianDaoTimeText.setVisibility(View.VISIBLE);
            holder.qianDaoStateText.setVisibility(View.VISIBLE);
            holder.yuanjaoRl.setVisibility(View.GONE);
            // A non-empty check-in time must be a plain decimal number, since Long.parseLong
            // throws NumberFormatException otherwise.
            if(!"".equals(vo.getCheckinTime())) {
                // The text is cleared when no time exists, so a recycled row does not keep the
                // previous row's check-in text.
                holder.qianDaoTimeText.setText("签到时间：" + Utils.getTime5((Long.parseLong(vo.getCheckinTime()))));
            } else {
                holder.qianDaoTimeText.setText("");
            }
            // getCheckinStatus turns null into 0, so this check always passes; status 0 or an
            // unknown code gives 0, which clears the badge a recycled row may still show.
            if(vo.getCheckinStatus()!=null){
                holder.qianDaoStateText.setBackgroundResource(getQianDaoStateRes(vo.getCheckinStatus()));
            }

            if(!"".equals(vo.getCreateTime())) {
                // As with check-in time, a non-empty create time that is not a decimal number
                // makes parseLong throw while binding the row.
                holder.baoMingTimeText.setText("报名时间：" + Utils.getTime5((Long.parseLong(vo.getCreateTime()))));
            }
            // Because isTeam is list-wide, a row without members still shows the team views with
            // the bare "队员：" label whenever any other row has members.
            if(isTeam){
                holder.teamerText.setVisibility(View.VISIBLE);
                holder.canJiaPresonalsText.setVisibility(View.VISIBLE);
                if(vo.getTeamMember() != null){
                    holder.canJiaPresonalsText.setText("队员：" + vo.getTeamMember());
                }else{
                    holder.canJiaPresonalsText.setText("队员：" );
                }
            }else{
                holder.teamerText.setVisibility(View.GONE);
                holder.canJiaPresonalsText.setVisibility(View.GONE);
            }
        } else if (typeStr.equals("关注管理")) {
            holder.writeView.setVisibility(View.VISIBLE);
            holder.qianDaoTimeText.setVisibility(View.GONE);
            holder.qianDaoStateText.setVisibility(View.GONE);
            holder.canJiaPresonalsText.setVisibility(View.GONE);
            holder.teamerText.setVisibility(View.GONE);
            holder.yuanjaoRl.setVisibility(View.VISIBLE);
            holder.nameText.setText(vo.getJoinNickName());
            if(!"".equals(vo.getCreateTime())) {
                // In this mode the create time is formatted with getTime6 and has no prefix label,
                // unlike the "报名时间：" text in the other mode.
                holder.baoMingTimeText.setText(Utils.getTime6((Long.parseLong(vo.getCreateTime()))));
            }
        }
        // The 130dip dimension is converted to pixels and truncated to int, then used as both
        // width and height of the requested portrait URL; the portrait is loaded in both modes.
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getJoinPortrait(),
                (int) context.getResources().getDimension(R.dimen.dimen_130_dip),
                (int) context.getResources().getDimension(R.dimen.dimen_130_dip));
        GifVolley.with(context).getImageLoader().load(imgUrl).into(holder.img);
        return convertView;
    }

    /**
     * Maps check-in status 1, 2 and 3 to their badge drawables; 0 and every other code give 0,
     * which the caller sets as "no background".
     */
    private int getQianDaoStateRes(Long checkinStatus){
        int res = 0;
        // equals compares the boxed Long values; a == test between Long objects would compare
        // references and could fail for equal numbers.
        if(!checkinStatus.equals((long)0)){
            if(checkinStatus.equals((long)1)){
                res = R.mipmap.tm_activity_presonal_already_sign_in;
            }else if(checkinStatus.equals((long)2)){
                res = R.mipmap.tm_activity_presonal_unsign_in;
            }else if(checkinStatus.equals((long)3)){
                res = R.mipmap.tm_activity_presonal_sign_in;
            }
        }
        return res;
    }

    /**
     * Null or empty data is ignored and the current rows stay. data must not be the very list this
     * adapter holds, since clear() would empty it before addAll copies from it.
     */
    public void refreshAdapter(List<TMActivityUserVo> data) {
        if (data != null && data.size() != 0) {
            tmRespActivitySignupVOList.clear();
            tmRespActivitySignupVOList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page of rows; a null or empty page calls noData instead, so the listener
     * must be non-null whenever that can happen.
     */
    public void loadMoreAdapter(List<TMActivityUserVo> data, ActivityPresonalListLoadListener presonalListLoadListener) {
        if (data != null && data.size() != 0) {
            tmRespActivitySignupVOList.addAll(data);
            notifyDataSetChanged();
        } else {
            presonalListLoadListener.noData();
        }
    }

    /**
     * Callback that loadMoreAdapter uses to report that a further page brought no rows.
     */
    public interface ActivityPresonalListLoadListener {
        public void noData();
    }


    //复用的控件声明
    private class ViewHolder {
        TextView nameText;
        ImageView img;                 //头像
        TextView baoMingTimeText;             // 签到（报名时间）
        TextView qianDaoTimeText;             // 签到时间
        /**
         * Shows the check-in badge as its background drawable, set from getQianDaoStateRes.
         */
        TextView qianDaoStateText;
        TextView canJiaPresonalsText;
        TextView teamerText;
        RelativeLayout yuanjaoRl;
        /**
         * Visible only in the "关注管理" mode and hidden in the other one.
         */
        View writeView;
        /**
         * Looks up each child view once per inflated row, so recycled rows in getView reuse these
         * references without calling findViewById again.
         */
        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.activity_presonal_list_item_img);         //头像
            nameText = (TextView) view.findViewById(R.id.activity_presonal_list_item_img_name_text);
            baoMingTimeText = (TextView) view.findViewById(R.id.activity_presonal_list_item_img_bao_ming_time_text);
            qianDaoTimeText = (TextView) view.findViewById(R.id.activity_presonal_list_item_img_qian_dao_time_text);             // 签到时间
            canJiaPresonalsText = (TextView) view.findViewById(R.id.activity_presonal_list_item_canjia_presonal_text);             // 参加人员
            qianDaoStateText = (TextView) view.findViewById(R.id.activity_presonal_list_item_qiandao_state_text);
            writeView  = view.findViewById(R.id.activity_presonal_list_item_attention_view);
            teamerText = (TextView) view.findViewById(R.id.activity_presonal_list_item_teamer_text);
            yuanjaoRl = (RelativeLayout) view.findViewById(R.id.activity_presonal_list_item_yuanjiao_rl);
        }


    }


}
