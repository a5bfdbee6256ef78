/*
 * Fills one row of the user's demand list from a TMCoachStudentMoudleVo, showing a title, the
 * needed time, the address with an optional distance, and a coach area. bindView caches the child
 * views of the layout given by getLayoutResId, and initView reads those cached fields, so it must
 * only run after bindView. When the record carries intended coaches, up to four avatars are
 * stacked in a PileLayout with a total count; otherwise a waiting message takes their place.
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

/**---------------------------------------------------------------------------------------------------------------
 * Demand_FromUser（我的预约—需求列表）的Item
 *----------------------------------------------------------------------------------------------------------------
 */
public class TMMineClass_FromUserDemandItem extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    TextView classNameText;//课程名称
    TextView timeText;//上课时间
    TextView addressText;//上课地址

    RelativeLayout selectCoachRl;//选择教练的布局
    PileLayout coachListView;//意向教练列表
    TextView coachNumText;//意向教练数
    TextView waitText;//等待更多教练..

    //选择教练提示，有意向教练时显示
    TextView selectText;

    public TMMineClass_FromUserDemandItem(Context context) {
        super(context);
    }

    public TMMineClass_FromUserDemandItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClass_FromUserDemandItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_class_demand_list_release_demand_item;
    }

    @Override
    protected void bindView(View itemView) {//绑定并查找子View
        classNameText = bind(R.id.mine_class_list_release_demand_demand_name_text);
        timeText = bind(R.id.mine_class_list_release_demand_time_text);
        addressText = bind(R.id.mine_class_list_release_demand_address_text);

        selectCoachRl = bind(R.id.mine_class_list_release_demand_select_coach_rl);
        coachListView = bind(R.id.mine_class_list_release_demand_user_list_view);
        coachNumText = bind(R.id.mine_class_list_release_demand_caoch_num_text);
        waitText = bind(R.id.mine_class_list_release_demand_wait_text);

        selectText = bind(R.id.mine_release_demand_select_coach_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMCoachStudentMoudleVo data) {
        // The title is the sport type and the description joined by a space, a middle dot and a
        // space, e.g. "Yoga · beginner".
        classNameText.setText(data.getSportTypeTitle() + " \u00b7 " + data.getDescription());
        timeText.setText(data.getNeedTimeFormat());
        String addressStr;
        // Only an empty distance drops the suffix; a distance of "1.2km" gives "address(1.2km)".
        if (!"".equals(data.getDistance())){
            addressStr = data.getAddress() + "(" + data.getDistance() + ")";
        }else{
            addressStr = data.getAddress();
        }
        addressText.setText(addressStr);

        List<TMCoachStudentMoudleVo> coachList = data.getTmResStudentNeedSignupVOList();
        // A null list is handled the same as an empty one and leads to the waiting branch.
        if (coachList != null && coachList.size() > 0){
            selectText.setVisibility(View.VISIBLE);
            coachListView.setVisibility(View.VISIBLE);
            waitText.setVisibility(View.GONE);
            coachNumText.setVisibility(View.VISIBLE);
            // This view may be rebound to another record, so old avatars are cleared first;
            // otherwise they would pile up with the new ones.
            coachListView.removeAllViews();

            // Caps the avatars at four: with 6 coaches maxNum stays 4, and with 2 it becomes 2.
            // The count text below still uses the full size, e.g. "6名意向教练".
            int maxNum = 4;
            if (coachList.size() < 4){
                maxNum = coachList.size();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // The 50dip size is converted to pixels and used as both width and height when
            // building each avatar URL.
            int w = (int)getResources().getDimension(R.dimen.dimen_50_dip);
            // Walks backwards, so with maxNum 4 the avatars of coaches 3, 2, 1 and 0 are added in
            // that order, and the first coach is added last to the pile.
            for (int i = maxNum - 1; i >= 0; --i){
                // Inflated without a parent, so the layout params on the item XML's root are not
                // applied.
                OverProtraitCircleImageView imageView = (OverProtraitCircleImageView)inflater.inflate(R.layout.touxiang_diejia_item_praise, null);
                String url = TMImageUrlUtils.getImgUrl2(coachList.get(i).getTeacherHeadImg(), w, w);
                Utils.imgLoadPic(context, url, imageView, "net-z");
                coachListView.addView(imageView);
            }
            coachNumText.setText(coachList.size() + "名意向教练");
        }else{
            selectText.setVisibility(View.GONE);
            coachListView.setVisibility(View.GONE);
            coachNumText.setVisibility(View.GONE);
            waitText.setVisibility(View.VISIBLE);
            waitText.setText("正在匹配优质教练");
            // The colour is set on each bind in this branch; the other branch hides waitText, so
            // its colour there does not matter.
            waitText.setTextColor(getResources().getColor(R.color.cff8f0a));
        }
    }
}
