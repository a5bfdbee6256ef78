/*
 * Binds one item of the user's released-activity list: title, a cover sized to two dimension
 * resources, address, start time, a fee summary and a status label. The audit type decides the
 * layout. "1" or "2" shows the audit label and the edit button and hides the activity status. Any
 * other value shows the status and a published label and hides the edit button. Tapping the row
 * opens a detail page for items in audit, or fetches the full activity through the presenter and
 * opens the manager page for published ones. The edit button asks for confirmation, reloads the
 * activity, passes it to Utils.updateActivity and then opens the publish editor in edit mode.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.mine.TMActivityManagerActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineReleaseActivityRecyclerItemView extends TMBaseItemView_FromRes<TMActivityVo> {
    ImageView img;
    TextView titleText;
    TextView addressText;
    TextView timeText;
    TextView feeStateText;
    TextView activityStateText;
    TextView shenHeStateText;
    TextView xiuGaiText;
    LinearLayout bigLl;
    /**
     * Pixel size of the cover slot, set in onCreate from the dimension resources and passed to
     * TMImageUrlUtils.getImgUrl to build the cover URL.
     */
    int imgWidth;
    int imgHeight;
    /**
     * Created with the view, so it posts to the looper of the thread that built it; used only for
     * the delayed editor launch.
     */
    Handler handler = new Handler();
    /**
     * Created in onCreate and shared by both click listeners for their detail requests.
     */
    TMRequestConnectorUtil presenter;
    public TMMineReleaseActivityRecyclerItemView(Context context) {
        super(context);
    }

    public TMMineReleaseActivityRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineReleaseActivityRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.release_activity_recycler_item_img);
        titleText = (TextView) bind(R.id.release_activity_recycler_item_title_text);
        addressText = (TextView) bind(R.id.release_activity_recycler_item_address_text);
        feeStateText = (TextView) bind(R.id.release_activity_recycler_item_fee_state_text);
        activityStateText = (TextView) bind(R.id.release_activity_recycler_item_activity_state_text);
        shenHeStateText = (TextView) bind(R.id.release_activity_recycler_item_shenhe_state_text);
        xiuGaiText = (TextView) bind(R.id.release_activity_recycler_item_xiugai_text);
        bigLl = (LinearLayout) bind(R.id.release_activity_recycler_item_big_ll);
        timeText = (TextView) bind(R.id.release_activity_recycler_item_time_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float; the cast drops any fraction.
        imgWidth = (int) getResources().getDimension(R.dimen.dimen_300_dip);
        imgHeight = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        presenter = new TMRequestConnectorUtil();
    }

    @Override
    protected void initView(final TMActivityVo vo) {
        titleText.setText(vo.getTitle());

        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getCoverImg(), imgWidth, imgHeight);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");

        addressText.setText(vo.getAddress());
        // beginTime must be a decimal long string; anything else makes parseLong throw before the
        // fee and status are set.
        timeText.setText(Utils.getTimeStr(Long.parseLong(vo.getBeginTime())));
        // Both helpers read the inherited data field, not the vo argument.
        setFeeStateText();
        setActivityStateText();
        final String auditType = vo.getAuditType();//（1-审核中 2-未通过 其余-已发布）
        // Edit is offered only while the activity is in audit or rejected; a published item shows
        // its live status instead.
        if ("1".equals(auditType) || "2".equals(auditType)) {
            activityStateText.setVisibility(GONE);
            xiuGaiText.setVisibility(VISIBLE);

            if ("1".equals(auditType)) {
                shenHeStateText.setText("审核中");
                shenHeStateText.setTextColor(getResources().getColor(R.color.c999999));
            } else if ("2".equals(auditType)) {
                shenHeStateText.setText("未通过");
                shenHeStateText.setTextColor(getResources().getColor(R.color.cff8f0a));
            }
        } else {
            activityStateText.setVisibility(VISIBLE);
            xiuGaiText.setVisibility(GONE);
            shenHeStateText.setText("已发布");
            shenHeStateText.setTextColor(getResources().getColor(R.color.c323232));
        }
        // Listeners are rebound on every initView, so a recycled view always acts on its latest
        // item; auditType is captured per binding.
        bigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_activity_list.get("event_item_click"), "page_mine_release_activity_list");
                // Items in audit or rejected open a detail page with page type "1" and only the
                // id; published items go to the manager page.
                if ("1".equals(auditType) || "2".equals(auditType)) {
                    Intent intent = new Intent(context, TMActivityDetailActivity.class);
                    intent.putExtra("Para_ActivityId", vo.getActivityId());
                    intent.putExtra("Para_Page_Type", "1");
                    context.startActivity(intent);
                    WYPageAnimUtils.skipFromBottom((Activity) context);
                } else {
                    // The manager page receives the full activity returned by getActivityDetal,
                    // not the list item, so it opens only inside that callback.
                    presenter.getActivityDetal(vo.getActivityId(), getUserId(), tmActivityVo -> {
                        Intent intent3 = new Intent(context, TMActivityManagerActivity.class);
                        intent3.putExtra("Para_TMActivityVo", tmActivityVo);
                        context.startActivity(intent3);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    });
                }
            }
        });
        xiuGaiText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "修改信息后需要重新审核，是否继续？";
                // A rejected item with a non-empty reject reason shows that reason in place of the
                // default re-audit warning.
                if ("2".equals(auditType)) {
                    if (!"".equals(vo.getReject())) {
                        msg = vo.getReject();
                    }
                }
                new TMSystemDialog(context, "温馨提示", msg, "确认").setAffirmClickListener(() -> {
                    // Editing reloads the activity first so Utils.updateActivity gets the server
                    // copy, not the list item.
                    presenter.getActivityDetal(vo.getActivityId(), getUserId(), tmActivityVo -> {
                        Utils.updateActivity(tmActivityVo);
                        // The editor opens 150 ms after the detail arrives, and only if
                        // TMTimeRestraint allows a click at that moment; otherwise nothing opens.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (TMTimeRestraint.getInstance().isCanClick()) {
                                    Intent intent = new Intent(context, TMFaBuActivityActivity.class);
                                    intent.putExtra("Para_Page_Type", "2");//修改活动
                                    intent.putExtra("Para_ActivityId", tmActivityVo.getActivityId());
                                    context.startActivity(intent);
                                    WYPageAnimUtils.skipFromBottom((Activity) context);
                                }
                            }
                        }, 150);
                    });
                }).show();
            }
        });
    }

    private void setActivityStateText() {
        // Status "21" is blue, "12" and "32" green, every other value grey.
        activityStateText.setText(data.getStatusStr(data.getStatus()));
        String status = data.getStatus();
        if ("21".equals(status)) {
            activityStateText.setTextColor(Color.parseColor("#5b99ee"));
        } else if ("12".equals(status) || "32".equals(status)) {
            activityStateText.setTextColor(Color.parseColor("#35b87f"));
        } else {
            activityStateText.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void setFeeStateText() {
        // signupOptions is a JSON array of option levels, each holding its own fee list.
        String signupOptions = data.getSignupOptions();
        Gson g = new Gson();
        // Gson returns null for a null or empty string, so missing signup options are treated as
        // an empty list.
        List<TMSignupOptionsVo> allLevelOptionsVo = g.fromJson(signupOptions, new TypeToken<List<TMSignupOptionsVo>>() {}.getType());
        if (allLevelOptionsVo == null) {
            allLevelOptionsVo = new ArrayList<>();
        }
        List<String> allFee = new ArrayList<>();
        // Fees from every level are flattened into one list of strings, keeping duplicates.
        for (int i = 0; i < allLevelOptionsVo.size(); i++) {
            for (int j = 0; j < allLevelOptionsVo.get(i).getSignupFeeList().size(); j++) {
                allFee.add(allLevelOptionsVo.get(i).getSignupFeeList().get(j).getFee());
            }
        }

        List<String> sortFee = new ArrayList<>();
        for (int i = 0; i < allFee.size(); i++) {
            // The int cast drops fractions, so any fee whose magnitude is below 1, such as "0.5",
            // counts as free; a non-numeric fee throws.
            if ((int)Double.parseDouble(allFee.get(i)) != 0) {
                sortFee.add(allFee.get(i));
            }
        }

        String str = "";
        // Fees are in hundredths: fees "0", "1500" and "3000" leave two paid entries, giving a 15
        // to 30 range; a single paid fee "1500" gives 15 with one unit suffix.
        if (sortFee.size() == 0) {
            str = "免费";
        } else if (sortFee.size() == 1) {
            str = Utils.feeFromate(Double.parseDouble(sortFee.get(0)) / 100) + "元";
        } else {
            // One pass keeps the smallest and largest paid fee, starting from a large sentinel and
            // zero.
            double min = 1000000000;
            double max = 0;
            for (int i = 0; i < sortFee.size(); i++) {
                if (Double.parseDouble(sortFee.get(i)) < min) {
                    min = Double.parseDouble(sortFee.get(i));
                }
                if (Double.parseDouble(sortFee.get(i)) > max) {
                    max = Double.parseDouble(sortFee.get(i));
                }
            }


            // Several options with the same fee, such as two of "1500", collapse to one amount
            // instead of a range.
            if (min == max) {
                str = Utils.feeFromate(min / 100) + "元";
            } else {
                str = Utils.feeFromate(min / 100) + "元 - " + Utils.feeFromate(max / 100) + "元";
            }
        }
        feeStateText.setText(str);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_release_activity_recycler_item_view;
    }

    @Override
    public String getUserId() {
        String s = TMShareSqlUtils.getIntance(context).getString("userId");
        // A missing stored user id is sent to the detail request as "0".
        s = s.equals("") ? "0" : s;
        return s;
    }
}
