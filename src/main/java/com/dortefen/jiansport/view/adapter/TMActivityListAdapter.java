/*
 * Shows a list of activities as rows whose content and buttons depend on a mode string passed in.
 * "GuanLiState" shows a management bar with counts and buttons, "NoGuanLiState" hides it, and
 * "SearchResultState" hides it but shows the sign-up button. Tapping a row or the sign-up button
 * opens a web detail page for a logged-in user, or the login screen when the stored user id is
 * empty. The owner replaces the data with refreshAdapter and appends pages with loadMoreAdapter,
 * which reports an empty page through ActivityListLoadListener.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.utils.url.TMLoadH5UrlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.activity.TMHomeActivity;
import com.dortefen.jiansport.view.activity.TMLoadH5WebActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.mine.TMActivityManagerActivity;
import com.dortefen.jiansport.view.activity.mine.TMActivityPresonalListActivity;
import com.dortefen.jiansport.vo.activity.TMRespActivityVO;
import com.belnolix.volleylibrary.imageVolley.GifVolley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMActivityListAdapter extends BaseAdapter {
    private final String TAG = "(活动适配器)-";
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so the adapter
     * shares that list and later refreshes and appends change it in place.
     */
    List<TMRespActivityVO> tmRespActivityVOList = new ArrayList<>();
    public static final String GuanLiState = "GuanLiState";
    public static final String NoGuanLiState = "NoGuanLiState";
    public static final String SearchResultState="SearchResultState";
    /**
     * Holds one of the three mode constants above; getView compares with equals, so null or any
     * other value matches none of them and neither visibility branch runs.
     */
    private String isGuanLi;
    public TMActivityListAdapter(final Context context, final List<TMRespActivityVO> tmRespActivityVOList, ListView lv,String isGuanLi) {
        this.context = context;
        this.tmRespActivityVOList = tmRespActivityVOList;
        // The item click handler is set on the ListView itself once, not per row.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The analytics event is sent before the login check, so every row tap is counted
                // whether or not the user is logged in.
                MobclickAgent.onEvent(context, TMUmStrIdDic.My_MySendAc_List);
                TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                String userId = tmsp.getString(tmsp.USER_ID_S);
                // An empty stored user id is treated as not logged in; the login screen gets a
                // target marker and the activity id as extras.
                if (userId.equals("")) {
                    Intent intent = new Intent(context, TMLoginActivity.class);
                    intent.putExtra(TMHomeActivity.TO_LOGIN_INDENT, TMHomeActivity.Activity_Detial);
                    // The tapped position is shifted down by one before indexing, so list position
                    // 1 maps to the first element; getView and the sign-up button index by
                    // position without this shift.
                    intent.putExtra(TMHomeActivity.Activity_Id_Indent, Long.toString(tmRespActivityVOList.get(position-1).getActivityId()));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TMLoadH5WebActivity.class);
                    // For a logged-in user the detail URL is built from the user id and activity
                    // id and passed under the "releaseWebUrlIndent" extra.
                    intent.putExtra("releaseWebUrlIndent", TMLoadH5UrlUtils.h5ActivityDetail(
                            userId, Long.toString(tmRespActivityVOList.get(position-1).getActivityId())));
                    context.startActivity(intent);
                }
            }
        });
        this.isGuanLi=isGuanLi;
    }

    @Override
    public int getCount() {
        return tmRespActivityVOList.size();
    }

    @Override
    public Object getItem(int position) {
        return tmRespActivityVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View-holder recycling: a new row is inflated and its children looked up once, and later
        // calls reuse them through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tm_activity_manager_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TMRespActivityVO tmRespActivityVO = tmRespActivityVOList.get(position);
        //活动图片
        if (tmRespActivityVO.getCoverImg() != null) {
            // The cover image is requested at 216 by 216 through the image URL helper and loaded
            // asynchronously into the row image.
            GifVolley.with(context).getImageLoader().load(TMImageUrlUtils.getImgUrl(tmRespActivityVO.getCoverImg(), 216, 216))
                    .into(holder.img);
        }

        //活动标题
        if (tmRespActivityVO.getTitle() != null) {
            holder.titleText.setText(tmRespActivityVO.getTitle());
        }

        //活动时间
        if (tmRespActivityVO.getBeginTime() != null) {
            // Begin time arrives as a string holding a long number; Long.parseLong throws
            // NumberFormatException on non-numeric text.
            holder.timeText.setText(Utils.getTimeStr(Long.parseLong(tmRespActivityVO.getBeginTime())));
        }

        //活动状态
        holder.joinText.setOnClickListener(null);
        holder.joinText.setClickable(false);
        if (tmRespActivityVO.getActivityStatus() != null) {
            // The numeric status is turned into its display label through the utility, using its
            // decimal string form.
            holder.stateText.setText(Utils.getBaoMingStateStr(Long.toString(tmRespActivityVO.getActivityStatus())));
            // Status 1 is the only one that offers sign-up; any other status, for example 2, shows
            // "报名结束" on the ended background with no handler.
            if (tmRespActivityVO.getActivityStatus().equals(1L)) {
                if(tmRespActivityVO.getIsSignup()!=null){
                    // Only a sign-up flag of 0 gets a tap handler; any other value shows the
                    // signed-up label and leaves the button without one.
                    if (tmRespActivityVO.getIsSignup().equals(0L)) {//还未报名
                        holder.joinText.setText("报名");
                        holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_baoming_state_bk);
                        holder.joinText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                                String userId = tmsp.getString(tmsp.USER_ID_S);
                                if (userId.equals("")) {
                                    Intent intent = new Intent(context, TMLoginActivity.class);
                                    // The login marker here differs from the row tap's, so this
                                    // path carries its own sign-up target.
                                    intent.putExtra(TMHomeActivity.TO_LOGIN_INDENT, TMHomeActivity.Activity_Detial_BaoMing);
                                    intent.putExtra(TMHomeActivity.Activity_Id_Indent, Long.toString(tmRespActivityVOList.get(position).getActivityId()));
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, TMLoadH5WebActivity.class);
                                    intent.putExtra("releaseWebUrlIndent", TMLoadH5UrlUtils.h5ActivityDetailBaoMing(
                                            userId, Long.toString(tmRespActivityVOList.get(position).getActivityId())));
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }else{
                        holder.joinText.setText("已报名");
                        holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_baoming_state_bk);
                    }
                }else{
                    // A missing sign-up flag is written to the debug log and reported as an
                    // analytics error; the button text is not set in that case.
                    TMLogUtils.d(TAG,"返回值，登录状态为空");
                    TMLogUtils.umError(context,TAG+"返回值，登录状态为空");
                }
            } else {
                holder.joinText.setText("报名结束");
                holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_no_baoming_state_bk);
            }
        }else{
            // Same handling for a missing status: logged and reported, with no label or button
            // text set.
            TMLogUtils.d(TAG,"返回值，活动状态为空");
            TMLogUtils.umError(context,TAG+"返回值，活动状态为空");
        }

        //活动费用
        if (tmRespActivityVO.getCostMoney().doubleValue() == 0) {
            holder.costMoneyText.setText("免费");
        } else {
            holder.costMoneyText.setText(tmRespActivityVO.getCostMoney() + "元");
        }

        // Whatever the status branch set, the sign-up button is visible only in search mode and
        // gone in the other two.
        if(SearchResultState.equals(isGuanLi)){
            holder.joinText.setVisibility(View.VISIBLE);
        }else{
            holder.joinText.setVisibility(View.GONE);
        }

        // Management mode swaps the bottom divider for the bar holding the sign-up, picture and
        // follow counts and the four management buttons.
        if (GuanLiState.equals(isGuanLi)) {//--是活动管理页面进来的
            holder.needGoneView.setVisibility(View.GONE);
            holder.guanLiLL.setVisibility(View.VISIBLE);
            if (tmRespActivityVO.getCurrentSignupNum() != null) {
                holder.presonalNumText.setText(Long.toString(tmRespActivityVO.getCurrentSignupNum()));
            }
            if (tmRespActivityVO.getImgNum() != null) {
                holder.picNumText.setText(Long.toString(tmRespActivityVO.getImgNum()));
            }
            if (tmRespActivityVO.getFollowNum() != null) {
                holder.attentionNumText.setText(Long.toString(tmRespActivityVO.getFollowNum()));
            }
            //活动报名管理
            holder.presonalManagerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing, not even the analytics event, when the activity id is
                    // null.
                    if(tmRespActivityVO.getActivityId()!=null) {
                        MobclickAgent.onEvent(context, TMUmStrIdDic.MySend_PerManag);
                        Intent intent = new Intent(context, TMActivityPresonalListActivity.class);
                        intent.putExtra(TMActivityPresonalListActivity.SKIP_INDENT, TMActivityPresonalListActivity.BAO_MINT_PRESONAL);
                        intent.putExtra(TMActivityPresonalListActivity.ACTIVITY_ID, Long.toString(tmRespActivityVO.getActivityId()));
                        context.startActivity(intent);
                    }
                }
            });
            //活动图片管理
            holder.picManagerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, TMUmStrIdDic.MySend_Photo);
                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                    String userId = tmsp.getString(tmsp.USER_ID_S);
                    // Unlike the other paths, a missing login does not redirect here: "0" is sent
                    // as the user id to the picture manager page.
                    if(userId.equals("")){
                        userId="0";
                    }
                    Intent picManagerIntent = new Intent(context, TMLoadH5WebActivity.class);
                    picManagerIntent.putExtra("releaseWebUrlIndent",TMLoadH5UrlUtils.h5PicManager(
                            userId, Long.toString(tmRespActivityVO.getActivityId())));
                    context.startActivity(picManagerIntent);
                }
            });
            //活动管理，关注管理
            holder.attentionRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the analytics event is sent before the id check, so it is counted even
                    // when the tap then does nothing.
                    MobclickAgent.onEvent(context, TMUmStrIdDic.MySend_CareManag);
                    if(tmRespActivityVO.getActivityId()!=null) {
                        Intent intent = new Intent(context, TMActivityPresonalListActivity.class);
                        intent.putExtra(TMActivityPresonalListActivity.SKIP_INDENT, TMActivityPresonalListActivity.ATTENTION_PRESONAL);
                        intent.putExtra(TMActivityPresonalListActivity.ACTIVITY_ID, Long.toString(tmRespActivityVO.getActivityId()));
                        context.startActivity(intent);
                    }
                }
            });
            //更多
            holder.moreRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, TMUmStrIdDic.MySend_More);
                    // The more screen receives the counts and id as strings and the share title,
                    // description, URL and image as extras.
                    Intent intent = new Intent(context, TMActivityManagerActivity.class);
                    // The vo's getters give 0 for a missing count or id, so Long.toString gets no null.
                    intent.putExtra("joinNum", Long.toString(tmRespActivityVO.getCurrentSignupNum()));
                    intent.putExtra("liuLanNum", Long.toString(tmRespActivityVO.getPageviewNum()));
                    intent.putExtra("shareNum", Long.toString(tmRespActivityVO.getShareNum()));
                    intent.putExtra("activityId", Long.toString(tmRespActivityVO.getActivityId()));
                    intent.putExtra("shareTitle", tmRespActivityVO.getShareTitle());
                    intent.putExtra("shareContent", tmRespActivityVO.getShareDescription());
                    intent.putExtra("shareUrl", tmRespActivityVO.getShareUrl());
                    intent.putExtra("shareImgUrl", tmRespActivityVO.getShareImg());
                    context.startActivity(intent);
                }
            });
        } else if (NoGuanLiState.equals(isGuanLi)||SearchResultState.equals(isGuanLi)) {//--不是活动管理页面进来的
            // Both non-management modes show the divider and hide the management bar.
            holder.needGoneView.setVisibility(View.VISIBLE);
            holder.guanLiLL.setVisibility(View.GONE);
        }
        return convertView;
    }

    //刷新所有数据源
    public void refreshAdapter(List<TMRespActivityVO> tmRespActivityVOList) {
        // A null or empty list leaves the current data and display untouched, so this cannot be
        // used to empty the list.
        if (null != tmRespActivityVOList && tmRespActivityVOList.size() != 0) {
            this.tmRespActivityVOList.clear();
            this.tmRespActivityVOList.addAll(tmRespActivityVOList);
            notifyDataSetChanged();
        }
    }


    //加载数据源，更多的数据
    public void loadMoreAdapter(List<TMRespActivityVO> tmRespActivityVOList, ActivityListLoadListener activityListLoadListener) {
        // Appends a page after the existing rows; a null or empty page changes nothing and calls
        // noData instead, so the listener must be non-null then.
        if (null != tmRespActivityVOList && tmRespActivityVOList.size() != 0) {
            this.tmRespActivityVOList.addAll(tmRespActivityVOList);
            notifyDataSetChanged();
        } else {
            activityListLoadListener.noData();
        }
    }

    /**
     * Callback through which loadMoreAdapter tells its caller that a loaded page had no items.
     */
    public interface ActivityListLoadListener {
        public void noData();
    }

    /**
     * Caches the child views of one inflated row so getView does not look them up again on reuse.
     */
    private class ViewHolder {
        ImageView img;
        TextView timeText;
        TextView titleText;
        TextView stateText;
        TextView joinText;
        View needGoneView;
        RelativeLayout presonalManagerRl;
        TextView presonalNumText;
        RelativeLayout picManagerRl;
        TextView picNumText;
        RelativeLayout attentionRl;
        TextView attentionNumText;
        RelativeLayout moreRl;
        TextView costMoneyText;
        LinearLayout guanLiLL;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.home_activity_list_img);
            timeText = (TextView) view.findViewById(R.id.home_activity_list_time_text);
            titleText = (TextView) view.findViewById(R.id.home_activity_list_title_text);
            stateText = (TextView) view.findViewById(R.id.home_activity_list_state_text);
            joinText = (TextView) view.findViewById(R.id.home_activity_list_join_text);
            needGoneView = view.findViewById(R.id.activity_list_item_bottom_hor_view);
            presonalManagerRl = (RelativeLayout) view.findViewById(R.id.activity_manager_presonal_rl);
            presonalNumText = (TextView) view.findViewById(R.id.activity_manager_presonal_text);
            picManagerRl = (RelativeLayout) view.findViewById(R.id.activity_manager_pic_rl);
            picNumText = (TextView) view.findViewById(R.id.activity_manager_pic_num_text);
            attentionRl = (RelativeLayout) view.findViewById(R.id.activity_manager_attention_rl);
            attentionNumText = (TextView) view.findViewById(R.id.activity_manager_attention_num_text);
            moreRl = (RelativeLayout) view.findViewById(R.id.activity_manager_more_rl);
            costMoneyText = (TextView) view.findViewById(R.id.home_activity_list_cost_money_text);
            guanLiLL = (LinearLayout) view.findViewById(R.id.tm_activity_list_item_manager_ll);
        }
    }
}
