/*
 * Shows one training skill passed in through the intent, with its title, description and a cover
 * image at half the screen width in height, and under it the coaches who have that skill.
 * getBasePresenter creates the presenter and keeps it in a field. initView reads the intent
 * extras, binds the views and fills the header. requestData then asks that presenter for coaches
 * by skill title and gives the result to the recycler, so it depends on getBasePresenter having
 * run. Umeng page timing is started in onResume and stopped in onPause under the same page label.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.venue.workRoom.TMWorkRoomSkillCoachRecycler;
import com.dortefen.jiansport.presenter.TMWorkRoomSkillCoachListActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMWorkRoomSkillCoachListActivityView;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：技能（训练项）详情，下方是会这项技能的教练
 */
public class TMSkillDetailActivity extends TMBaseActivity implements ITMWorkRoomSkillCoachListActivityView {

    WYTitleView titleView;
    ImageView coverImg;
    TextView titleText;
    TextView desText;
    TMWorkRoomSkillCoachRecycler coachRecycler;

    TMWorkRoomSkillCoachListActivityPresenter skillCoachListPresenter;

    TMCoachSkillVo skillVo;
    String venueId;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is kept in a field as well as returned, because requestData calls it
        // directly; requestData running before this would find the field null.
        skillCoachListPresenter = new TMWorkRoomSkillCoachListActivityPresenter(this);
        return skillCoachListPresenter;
    }

    @Override
    public void initView() {
        // Either extra may be missing; a missing skill leaves the header blank and makes
        // requestData send nothing.
        skillVo = (TMCoachSkillVo) getIntent().getSerializableExtra("Para_Coach_Skill_Vo");
        venueId = getIntent().getStringExtra("Para_Venue_Id");

        titleView = bind(R.id.skill_detail_title_view);
        coverImg = bind(R.id.skill_detail_cover_img);
        titleText = bind(R.id.skill_detail_title_text);
        desText = bind(R.id.skill_detail_des_text);
        coachRecycler = bind(R.id.skill_detail_coach_recycler);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setData("技能详情");
        coachRecycler.setVenueId(venueId);
        coachRecycler.setNoDataStr("暂时没有教练哦~", "");

        if (skillVo != null) {
            titleText.setText(skillVo.getTitle());
            desText.setText(skillVo.getDescription());
            // The cover is requested at screen width by half that height, e.g. a 1080-pixel-wide
            // screen asks for 1080×540.
            int w = Utils.screenWidth(this);
            Utils.imgLoadPic(this, TMImageUrlUtils.getImgUrl2(skillVo.getCoverImg(), w, w / 2), coverImg, "net");
        }
    }

    @Override
    public void requestData(String page) {
        // 教练按技能名称查询，一次取完（presenter 固定 100 条）
        if (skillVo != null) {
            // Coaches are matched by the skill's title, not an id, and each result replaces the
            // recycler's contents; the page argument is not used.
            skillCoachListPresenter.getCoachList_FromSkill(skillVo.getTitle(), list -> coachRecycler.setDataRetart(list));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_skill_detail_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_skill_detail";
    }
}
