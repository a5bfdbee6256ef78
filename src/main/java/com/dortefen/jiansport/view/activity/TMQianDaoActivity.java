/*
 * Shows the user's sign-in details and signs the user in automatically when the page opens.
 * initView binds the views, wires the close and rules taps, then calls initData. The detail
 * callback fills the description, cover image, coin count and streak, then posts a sign request
 * through requestQianDao. The sign callback shows a coin pop for a nonzero reward and, the first
 * time only, reloads the details, guarded by isQianDao. The close area, the back key and a
 * vertical swipe longer than a third of the screen height all finish the page with an exit
 * animation.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.other.TMQianDaoDaysHorRecycler;
import com.dortefen.jiansport.expand.view.other.TMQianDaoSuccessPopView;
import com.dortefen.jiansport.presenter.TMQianDaoPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMQianDaoVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 签到页面
 * */

public class TMQianDaoActivity extends TMBaseActivity {

    RelativeLayout closeRl;
    ImageView img;
    TextView contextText;
    RelativeLayout qiandaoRl;
    TMQianDaoDaysHorRecycler recycler;
    TextView varNumText; //金币数量
    TextView lianxuDayText; //连续签到天数
    TextView qianDaoGuiZeText;

    /**
     * Set on the first non-null sign reply, so the sign-then-reload cycle runs one extra round
     * only: detail, sign, detail, sign, then it stops.
     */
    boolean isQianDao = false; //请求签到接口返回数据 控制重新签到一次

    /**
     * Assigned in getBasePresenter; initData dereferences it from initView, so it must be set
     * before initView runs.
     */
    TMQianDaoPresenter tmQianDaoPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_qian_dao_activity;
    }

    @Override
    public void initView() {
        closeRl = bind(R.id.qian_dao_close_rl);
        img = bind(R.id.qian_dao_bk_Img);
        contextText = bind(R.id.qian_dao_infor_content_text);
        qiandaoRl = bind(R.id.activity_tmqian_dao);
        recycler = bind(R.id.qian_dao_hor_recycler);
        varNumText = bind(R.id.qian_dao_var_num_text);
        lianxuDayText = bind(R.id.qian_dao_lianxu_day_num_text);
        qianDaoGuiZeText = bind(R.id.qian_dao_gui_ze_text);

        //关闭页面
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                finish();
                WYPageAnimUtils.closeToTop(TMQianDaoActivity.this);
            }
        });

        //签到规则
        qianDaoGuiZeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                Intent intent = new Intent(TMQianDaoActivity.this, TMOtherX5WebActivity.class);
                // The web page reads its type, title and address from these extras; the rules
                // address comes from the app config singleton.
                intent.putExtra("Para_Page_Type","0");
                intent.putExtra("Para_Page_Title","签到规则");
                intent.putExtra("Para_Web_Url",TMAppConfig.getInstance().getSignInRuleUrl());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMQianDaoActivity.this);
            }
        });

        // Loading starts as soon as the views are bound, and its callback triggers the automatic
        // sign-in below.
        initData();
    }

    /**
     * 获取签到接口数据
     */
    public void initData() {
        tmQianDaoPresenter.getUserSignDetal(getUserId_2(),new TMOneStateListener<TMQianDaoVo>(){

            @Override
            public void result(TMQianDaoVo tmQianDaoVo) {
                // Returns before touching any view once isLeavePage is set.
                if (isLeavePage) {
                    return;
                }
                // Description and cover are only updated when the reply carries the image config
                // object; otherwise they keep their layout defaults.
                if (tmQianDaoVo.getTmRespConfigSignImgVO() != null) {
                    //设置 信息
                    contextText.setText(tmQianDaoVo.getTmRespConfigSignImgVO().getDescription());

                    //设置 图片
                    if (!"".equals(tmQianDaoVo.getTmRespConfigSignImgVO().getCoverImg())) {
                        Glide.with(TMQianDaoActivity.this)
                                .load(TMImageUrlUtils.getImgUrl(tmQianDaoVo.getTmRespConfigSignImgVO().getCoverImg(),
                                        Utils.screenWidth(TMQianDaoActivity.this) - (int) getResources().getDimension(R.dimen.dimen_80_dip),
                                        (int) getResources().getDimension(R.dimen.dimen_680_dip)))
                                .into(img);
                    }
                }

                //设置 金币
                varNumText.setText(tmQianDaoVo.getVal());
                //连续签到天数
                lianxuDayText.setText(tmQianDaoVo.getContinuityDays());

                // Both branches post a sign request with type "0", but "0" signs first and then
                // fills the day strip, while "1" fills the strip first. Any other value does
                // neither.
                if ("0".equals(tmQianDaoVo.getIsSupply())) {    //0 不可补签
                    requestQianDao("0");
                    //设置 签到天数和状态集合数据

                    if (tmQianDaoVo.getTmRespUserSignVOList() != null &&  tmQianDaoVo.getTmRespUserSignVOList().size() != 0){
                        // The streak must be a decimal string here, because parseInt throws on
                        // anything else; "3" passes 3. An empty or null list leaves the strip
                        // untouched.
                        recycler.initData(tmQianDaoVo.getTmRespUserSignVOList(), "0", Integer.parseInt(tmQianDaoVo.getContinuityDays()));
                    }
                } else if ("1".equals(tmQianDaoVo.getIsSupply())) {     //1.可补签
                    //设置 签到天数和状态集合数据
                    if (tmQianDaoVo.getTmRespUserSignVOList() != null &&  tmQianDaoVo.getTmRespUserSignVOList().size() != 0) {
                        recycler.initData(tmQianDaoVo.getTmRespUserSignVOList(), "1", Integer.parseInt(tmQianDaoVo.getContinuityDays()));
                    }
                    requestQianDao("0");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_signin");
        hideLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_signin");

    }


    @Override
    public String getPageLabel() {
        return "page_signin";
    }

    /**
     * 签到
     *
     * @param type 签到类型
     */
    public void requestQianDao(String type){
        tmQianDaoPresenter.postUserSign(type, new TMOneStateListener<TMQianDaoVo>() {
            @Override
            public void result(TMQianDaoVo tmQianDaoVo){
                // A page closed before the answer shows no pop; a paused one still gets it.
                if (isFinishing()) {
                    return;
                }
                // The pop is shown only when the reward value is non-null, non-empty and not "0".
                // For example "5" shows the pop with 5 over the root layout.
                if (tmQianDaoVo != null && tmQianDaoVo.getTmRespValVO() != null &&tmQianDaoVo.getTmRespValVO().getVal()!=null && !"".equals(tmQianDaoVo.getTmRespValVO().getVal()) && !"0".equals(tmQianDaoVo.getTmRespValVO().getVal())) {
                    //显示 获得金币 pop
                    new TMQianDaoSuccessPopView(TMQianDaoActivity.this).showPop(qiandaoRl,Integer.parseInt(tmQianDaoVo.getTmRespValVO().getVal()));

                }
                if (tmQianDaoVo != null) {
                    // The second sign reply finds the flag set and does not reload, which ends the
                    // loop started by initData.
                    if (!isQianDao) {
                        isQianDao = true;
                        initData(); //签到后 再次请求一下数据
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                WYPageAnimUtils.closeToTop(TMQianDaoActivity.this);
                // Returning false after finish keeps the back key from reaching the base handler,
                // so the close animation is the one that plays.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Y position of the last ACTION_DOWN, compared with the ACTION_UP position to detect a
     * vertical swipe.
     */
    float startY = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float endY = event.getY();
            Float length = Math.abs(endY - startY);

            // With a 1920 px screen the threshold is 640 px. An upward swipe longer than that
            // closes toward the top, and a downward one closes toward the bottom; shorter swipes
            // do nothing. The event is passed on in every case.
            if (endY < startY) {        //上滑动 退出页面
                if (length > Utils.screenHeigth(this) / 3) {
                    finish();
                    WYPageAnimUtils.closeToTop(this);
                }
            }else if (endY>startY){     //下滑动

                if (length > Utils.screenHeigth(this) / 3) {
                    finish();
                    WYPageAnimUtils.closeToBottom(this);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The field keeps its own presenter; initData and requestQianDao call through the field,
        // not through the returned object.
        tmQianDaoPresenter = new TMQianDaoPresenter(this);
        return new TMQianDaoPresenter(this);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
