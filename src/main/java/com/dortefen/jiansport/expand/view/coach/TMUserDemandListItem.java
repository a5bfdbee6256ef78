/*
 * Renders one entry of the user's posted demand list: bindView looks up the child views once, then
 * initView fills them from one TMCoachStudentMoudleVo. Title, time and address come straight from
 * the data object, with the distance appended in brackets when it is not empty. The nested coach
 * list chooses between two states: a pile of up to four coach avatars with a count and a select
 * prompt, or an orange waiting message when no coach has signed up.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.overLay_view.OverProtraitCircleImageView;
import com.dortefen.jiansport.vender.overLay_view.PileLayout;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * @Description : 用户需求-我的课程-需求列表的item
 */
public class TMUserDemandListItem extends TMBaseItemView1<TMCoachStudentMoudleVo> {
    /**
     * These stay null until bindView runs, so initView relies on bindView having been called
     * first.
     */
    TextView classNameText, timeText, addressText, coachNumText, waitText, selectText;
    RelativeLayout selectCoachRl;
    PileLayout coachListView;

    public TMUserDemandListItem(Context context) {
        super(context);
    }

    public TMUserDemandListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDemandListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_demand_list_item;
    }

    @Override
    protected void bindView(View itemView) {
        classNameText = bind(R.id.mine_class_list_release_demand_demand_name_text);
        timeText = bind(R.id.mine_class_list_release_demand_time_text);
        addressText = bind(R.id.mine_class_list_release_demand_address_text);
        selectCoachRl = bind(R.id.mine_class_list_release_demand_select_coach_rl);

        coachListView = bind(R.id.mine_class_list_release_demand_user_list_view);
        // 意向教练的数量
        coachNumText = bind(R.id.mine_class_list_release_demand_caoch_num_text);
        // 等待匹配教练的提示
        waitText = bind(R.id.mine_class_list_release_demand_wait_text);
        // 选择教练
        selectText = bind(R.id.mine_release_demand_select_coach_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
        classNameText.setText(data.getSportTypeTitle() + " · " + data.getDescription());
        timeText.setText(data.getNeedTimeFormat());

        // 地址和距离
        String addressStr;
        // Example: address "A" with distance "1.2km" shows "A(1.2km)"; an empty distance string
        // shows the address alone.
        if (!"".equals(data.getDistance())) {
            addressStr = data.getAddress() + "(" + data.getDistance() + ")";
        } else {
            addressStr = data.getAddress();
        }
        addressText.setText(addressStr);

        // 意向教练
        final List<TMCoachStudentMoudleVo> coachList = data.getTmResStudentNeedSignupVOList();
        // A null list is treated the same as an empty one and falls through to the waiting state.
        if (coachList != null && coachList.size() > 0) {
            selectText.setVisibility(VISIBLE);
            coachListView.setVisibility(VISIBLE);
            waitText.setVisibility(GONE);
            coachNumText.setVisibility(VISIBLE);

            // 添加头像之前先清空layout，避免重复添加
            coachListView.removeAllViews();

            // 最多显示4个头像
            int maxNum = 4;
            // Example: six coaches keep maxNum at 4 and show coaches 0 to 3; two coaches lower it
            // to 2.
            if (coachList.size() < 4) maxNum = coachList.size();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Avatar size in pixels, used as both width and height of the requested image.
            int w = (int) this.getResources().getDimension(R.dimen.dimen_50_dip);
            // Iterates backwards, so with four avatars coach 3 is added first and coach 0 last,
            // making coach 0 the final child of the pile.
            for (int i = maxNum - 1; i >= 0; i--) {
                OverProtraitCircleImageView imageView = (OverProtraitCircleImageView) inflater.inflate(R.layout.touxiang_diejia_item_praise,null);
                String url = TMImageUrlUtils.getImgUrl2(coachList.get(i).getTeacherHeadImg(), w, w);
                Utils.imgLoadPic(context, url, imageView, "net-z");
                coachListView.addView(imageView);
            }

            // Uses the full list size rather than maxNum, so six coaches still read as six even
            // though only four avatars appear.
            coachNumText.setText(coachList.size() + "名意向教练");

        } else {
            // Hides every coach-related view, so a recycled item that showed avatars before does
            // not keep them.
            selectText.setVisibility(GONE);
            coachListView.setVisibility(GONE);
            coachNumText.setVisibility(GONE);
            waitText.setVisibility(VISIBLE);

            waitText.setText("正在匹配优质教练");
            waitText.setTextColor(this.getResources().getColor(R.color.cff8f0a));

        }

    }
}
