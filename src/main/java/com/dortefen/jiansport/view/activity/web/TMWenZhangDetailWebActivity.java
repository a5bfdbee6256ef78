/*
 * Shows an article detail page in an X5 web view and turns the page's JavaScript callbacks into
 * native actions such as rewarding, opening profiles and sharing. initView reads the article id,
 * source code and URL from the intent, loads the page, asks the presenter for the article details
 * and registers the JS-to-Java listener. The presenter replies through the view callbacks, and of
 * these only postContentDetal and getUserInfo keep any data. That shared state is the stored
 * article and the user's balance in mineVar: the balance decides whether a reward may start, and
 * the article decides whether an edit button appears once the page finishes loading. The source
 * code picks which analytics page name is reported on resume and pause.
 */
package com.dortefen.jiansport.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMLoginSuccessListenerUtils;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.web.TMWenZhangDetailWebView;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangShangPop;
import com.dortefen.jiansport.presenter.TMWenZhangDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMWenZhangDetailView;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangShangListActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * des:文章详情页的web
 */
public class TMWenZhangDetailWebActivity extends TMX5WebBaseActivity implements ITMWenZhangDetailView {


    /**
     * Holds the last instance that ran initView; the shown code never clears it.
     */
    public static TMWenZhangDetailWebActivity activity ;
    WYTitleView titleView;
    TMWenZhangDetailWebView wenZhangDetailWebView;
    TMWenZhangDetailPresenter wenZhangDetailPresenter;
    /**
     * The user's 简动值 balance, parsed from user info; it stays 0 until getUserInfo answers, and any
     * value <= 0 blocks rewarding.
     */
    int mineVar=0;
    /**
     * Source code from the intent; onResume and onPause map "4", "7" and "13" to analytics page
     * names and ignore any other value.
     */
    String fromTo;
    String wenzhangId;

    /**
     * Article details from the presenter; null until postContentDetal arrives, then used for the
     * author check and the edit intent.
     */
    TMUserContentVo jianCircleVo;


    @Override
    public void initView() {
        super.initView();

        activity = this;

        // The cast throws ClassCastException unless the base class built a TMWenZhangDetailWebView
        // for this page.
        wenZhangDetailWebView = (TMWenZhangDetailWebView) this.tmBaseX5WebView;
        wenzhangId = getIntent().getStringExtra("Para_WenZhang_Id");

        titleView = (WYTitleView) bind(R.id.wenzhagn_detail_title_view);
        titleViewB = titleView;
        titleView.setTheme(WYTitleView.THEME_WHITE);

        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        String url = urlAddVersion(getIntent().getStringExtra("Para_Web_Url"));
        TMLogUtils.d("X5Web(网页)-","url:"+url);

        wenZhangDetailWebView.loadUrl(url);


        fromTo = getIntent().getStringExtra("Para_From_To");
        // Both setters also pass the value to the base class and rewrite these same fields, so the
        // local and base copies stay equal.
        setFromTo(fromTo);
        setFromId(wenzhangId);
        // After a login succeeds, waits 300 ms and then calls the page's appArticleRefresh JS
        // function with the new user id.
        TMLoginSuccessListenerUtils.getInstence().setLoginSuccessListener(()->{
            new Handler().postDelayed(() -> tmBaseX5WebView.loadUrl("javascript:appArticleRefresh('" + TMUserInfor.getInstance().getUserId() + "')"),300);
        });

        // wenZhangDetailPresenter is assigned only in getBasePresenter, so that must run before
        // initView or this line throws NullPointerException; the reply lands in postContentDetal.
        wenZhangDetailPresenter.postContentDetal(fromTo, wenzhangId, getUserId_2());


        titleView.setBackListener(()->backClick());


        // The callbacks that act wrap their work in runOnUiThread, so toasts, popups, dialogs and
        // activity starts run on the main thread; the colour and title-visibility requests are
        // ignored.
        wenZhangDetailWebView.setX5JSToJavaListener(new TMWenZhangDetailWebView.WenZhangDetailX5ToJavaListener() {
            @Override
            public void veNavSignalBgcolor2(String alpha,String btnColor,String titleColor) {

            }

            @Override
            public void titleIsShow(boolean isShow) {

            }

            @Override
            public void daShang() {
                runOnUiThread(() -> {
                    TMStatisticsHelper.getInstance().event(
                            TMEventStatisticsDic.page_article_detail.get("event_reward_click"),
                            "page_article_detail"
                    );

                    // Nothing further runs unless userIsLogin returns true.
                    if (userIsLogin(TMWenZhangDetailWebActivity.this)) {
                        // With mineVar at 0, for example before getUserInfo has answered, the user
                        // only sees the "balance too low" toast.
                        if (mineVar <= 0) {
                            showToast("您的简动值不足");
                        } else {
                            TMWenZhangShangPop shangPop = new TMWenZhangShangPop(TMWenZhangDetailWebActivity.this);
                            // The popup shows the current balance; its confirm click supplies
                            // totalMoney, which a second dialog repeats (entering 10 asks to
                            // confirm rewarding 10), and only that dialog's confirm logs the event
                            // and posts the reward.
                            shangPop.setUserCurrentVar(Integer.toString(mineVar)).setTMBasePopAffrimClickListener((totalMoney,discountMoney,payMoney,discountType,stock,giftName,giftDes, compInfor)->{
                                new TMSystemDialog(TMWenZhangDetailWebActivity.this,"温馨提示","您确认打赏"+totalMoney+"简动值吗？","确认").setAffirmClickListener(()->{
                                    TMStatisticsHelper.getInstance().event(
                                            TMEventStatisticsDic.page_article_detail.get("event_reward_confirm_click"),
                                            "page_article_detail"
                                    );
                                    // On success, user info is fetched again so mineVar reflects
                                    // the spent amount, and the page is told showposition('2').
                                    wenZhangDetailPresenter.postRewardContent(getUserId_2(),wenzhangId, totalMoney, result -> {
                                        showToast("打赏成功");
                                        wenZhangDetailPresenter.getUserInfo(getUserId_2());
                                        wenZhangDetailWebView.loadUrl("javascript:showposition('2')");
                                    });
                                }).show();
                            }).showPop(getBigView());

                            // Runs 350 ms after showPop, then makes the popup's edit field
                            // focusable, focuses it and asks InputMethodManager to show the
                            // keyboard for it.
                            new Handler().postDelayed(() -> {
                                shangPop.getEdt().setFocusable(true);
                                shangPop.getEdt().setFocusableInTouchMode(true);
                                shangPop.getEdt().requestFocus();                //请求焦点
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(shangPop.getEdt(), 2);
                            }, 350);
                        }
                    }
                });
            }

            @Override
            public void userDetail(String userId) {
                runOnUiThread(() -> {
                    // Opens the profile of the user id sent by the page, only for a logged-in
                    // user.
                    if(userIsLogin(TMWenZhangDetailWebActivity.this)){
                        Intent intent = new Intent(TMWenZhangDetailWebActivity.this, TMUserDetailActivity.class);
                        intent.putExtra("Para_User_Id",userId);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMWenZhangDetailWebActivity.this);
                    }
                });
            }

            @Override
            public void userLogin() {
                runOnUiThread(() -> {
                    // The return value is ignored; the call is made for what userIsLogin itself
                    // does.
                    userIsLogin(TMWenZhangDetailWebActivity.this);
                });
            }

            @Override
            public void skipDaShangList() {
                runOnUiThread(() -> {
                    // Opens the reward list for this article id, again only for a logged-in user.
                    if(userIsLogin(TMWenZhangDetailWebActivity.this)){
                        Intent intent = new Intent(TMWenZhangDetailWebActivity.this, TMWenZhangShangListActivity.class);
                        intent.putExtra("Para_WenZhang_Id",wenzhangId);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMWenZhangDetailWebActivity.this);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_wen_zhang_detail_web_activity;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The only place the presenter field is assigned; initView and the lifecycle methods rely
        // on it.
        wenZhangDetailPresenter = new TMWenZhangDetailPresenter(this);
        return wenZhangDetailPresenter;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void setTitleText(String titleText) {

    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public void setFromTo(String fromTo) {
        super.setFromTo(fromTo);
        this.fromTo = fromTo;
    }

    @Override
    public void setFromId(String fromId) {
        super.setFromId(fromId);
        this.wenzhangId = fromId;
    }

    @Override
    public String getPageLabel() {
        return "page_article_detail";
    }

    @Override
    public String getWebType() {
        return PageType_TMWenZhangDetailWebActivity;
    }


    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login-success utility that initView registered the refresh callback on.
        TMLoginSuccessListenerUtils.destory();
    }

    /**
     * 页面启动
     */
    @Override
    protected void onResume() {
        super.onResume();

        // fromTo must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (this.fromTo) {
            case "4":
                TMUmengHelper.onlyActivityResume(this,"page_article_detail");
                break;
            case "7":
                TMUmengHelper.onlyActivityResume(this,"page_sport_reference_detail");
                break;
            case "13":
                TMUmengHelper.onlyActivityResume(this,"page_text_and_pic_detail");
                break;
        }

        // Refreshes the balance on every resume unless getUserId_2 returns "0"; the reply updates
        // mineVar in getUserInfo.
        if(!"0".equals(getUserId_2())) wenZhangDetailPresenter.getUserInfo(getUserId_2());
    }


    /**
     * 页面暂停
     */
    @Override
    protected void onPause() {
        super.onPause();


        // Pairs with the page name reported in onResume for the same fromTo value.
        switch (this.fromTo) {
            case "4":
                TMUmengHelper.onlyActivityPause(this,"page_article_detail");
                break;
            case "7":
                TMUmengHelper.onlyActivityPause(this,"page_sport_reference_detail");
                break;
            case "13":
                TMUmengHelper.onlyActivityPause(this,"page_text_and_pic_detail");
                break;
        }

    }


    @Override
    public void physicsBack() {

    }


    /**
     * 获取作者所有文章详情信息
     *
     * @param jianCircleVo
     */
    @Override
    public void postContentDetal(TMUserContentVo jianCircleVo) {
        // Only stored here; webLoadFinishListener reads it later to decide on the edit button.
        this.jianCircleVo = jianCircleVo;

    }

    /**
     * 获取用户信息，更新自己的简动值
     *
     * @param vo
     */
    @Override
    public void getUserInfo(TMUserVo vo) {
        // An empty value keeps the previous balance; otherwise the text is parsed, so "25" gives
        // mineVar 25.
        if (!"".equals(vo.getVal())) {
            mineVar = Integer.parseInt(vo.getVal());
        }
    }

    /**
     * 更新评论列表信息
     *
     * @param resultList
     */
    @Override
    public void getContentCommentList(TMCommentVo resultList) {

    }

    /**
     * 获取喜欢动态信息
     *
     * @param resultList
     */
    @Override
    public void getContentLikeList(TMPriseVo resultList) {

    }

    /**
     * 获取相关动态信息
     *
     * @param resultList
     */
    @Override
    public void getRelevantContentList(List<TMUserContentVo> resultList) {

    }

    /**
     * 获取用户打赏信息
     *
     * @param userVo
     */
    @Override
    public void getRewardContentUserList(TMUserVo userVo) {

    }

    /**
     * 获取自己粉丝和其他人关注的结果
     *
     * @param userVoList
     */
    @Override
    public void getUserFansOrOtherAttentionList(List<TMUserVo> userVoList) {

    }

    @Override
    public void postContentLike() {

    }

    @Override
    public void webLoadFinishListener() {

        // A new right-hand group is set each time the page finishes loading, and the share item is
        // always added first.
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this));
        titleView.getRightJiaoHuGroup().addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Share_Hui,v -> {
            TMStatisticsHelper.getInstance().event(
                    TMEventStatisticsDic.page_article_detail.get("event_share_click"),
                    "page_article_detail"
            );

            // Sharing requires login and uses the share fields held by the base class, together
            // with its base source code and id.
            if (userIsLogin(this)) {
                new TMShareExpand(this).setShareTitle(shareTitle).
                        setShareDes(shareDesc).
                        setShareImg(shareImg).
                        setShareUrl(shareLink).
                        setWxMiniAppPath(wxMiniAppPath).
                        setFromTo(baseFromTo).
                        setFromId(baseFromId).
                        shareMiniApp_Old();
            }
        });

        // The edit item appears only when the user is logged in, the article is loaded and the
        // current user id equals the article author's id; if the detail reply comes after the page
        // finishes loading, no edit item is added.
        if (this.userIsLogin_state(this) && jianCircleVo != null && TMUserInfor.getInstance().getUserId().equals(jianCircleVo.getUserId())) {
            titleView.getRightJiaoHuGroup().addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Modification,v -> {
                // TMTimeRestraint decides whether this tap is accepted before the edit page opens.
                if (TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(this, TMReleaseWenZhangActivity.class);
                    // Opens the release page in update mode, passing the stored article and the
                    // title 发文章.
                    intent.putExtra("Para_Page_Type", TMReleaseWenZhangActivity.PageType_Update);
                    intent.putExtra("Para_WenZhangVo", jianCircleVo);
                    intent.putExtra("Para_Page_Title", "发文章");
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(this);
                }
            });
        }
    }
}
