/*
 * Shows one article, either fetched from the server by id or, in preview mode, rendered from an
 * object passed in the launch intent. initView binds the views, reads the intent or a deep-link
 * URI to choose the mode and the article id, and then starts the presenter requests. The presenter
 * answers through the ITMWenZhangDetailView callbacks below, which fill the header, body, labels,
 * reward avatars and related articles. postContentDetal stores the loaded article in jianCircleVo,
 * and setClickListener reads that field for the follow, favorite, share and avatar actions, so
 * those actions work only after the detail has arrived. Later callbacks fill isAttention and
 * mineValue, which drive the follow toggle and decide whether the reward popup opens.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.wenzhang.TMAboutWenZhangItem;
import com.dortefen.jiansport.presenter.TMWenZhangDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapterX;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.vender.overLay_view.OverProtraitCircleImageView;
import com.dortefen.jiansport.vender.overLay_view.PileLayout;
import com.dortefen.jiansport.view.IView.ITMWenZhangDetailView;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangShangListActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view side of TMWenZhangDetailPresenter. initView calls wenZhangDetailPresenter
 * directly, so getBasePresenter must already have created it before initView runs.
 */
public class TMWenZhangDetailActivity extends TMBaseActivity implements ITMWenZhangDetailView {

    /**
     * Values read from the Para_Page_Type extra. Every click case in setClickListener first checks
     * for PageType_Detail, so in PageType_YuLan mode the page only displays content and all its
     * buttons stay inert.
     */
    public static final String PageType_Detail = "0";
    public static final String PageType_YuLan = "1";
    /**
     * Stays PageType_Detail when the extra is absent or an empty string, because initView replaces
     * it only with a non-empty value.
     */
    private String pageType = PageType_Detail;
    /**
     * Read from the Para_From_To extra and passed unchanged to the detail, like-list and
     * comment-list requests. It becomes null if the extra is missing.
     */
    String fromTo = "";

    private String wenzhangTitle = "";
    WYTitleView titleView;
    TMWenZhangDetailPresenter wenZhangDetailPresenter;
    RichEditor richEditor;

    //----------------- 文章头部 -------------------
    ImageView protraitImg;
    TextView nickText;
    TextView userAttentionText;
    TextView titleText;
    RelativeLayout priseRl;
    TextView priseText;
    LinearLayout commentLl;
    TextView timeText;
    RelativeLayout bigView;

    //----------------- 文章下部 -------------------

    TextView daShangText;
    TextView wxShareText;
    TextView friendCircleShareText;
    RelativeLayout shouCangRl;
    TextView shouCangText;

    TMAboutWenZhangItem aboutWenZhangItem1;
    TMAboutWenZhangItem aboutWenZhangItem2;
    ScrollView scrollView;
    TagCloudLayoutX indentCloudView;
    LinearLayout shangProtraitLl;
    PileLayout shangListView;
    TextView shangNumText;
    RelativeLayout moreRl;
    LinearLayout aboutContentLl;
    /**
     * Comes from the URI query when the page is opened externally, or from the Para_WenZhang_Id
     * extra in detail mode. In any other case it keeps "". Every presenter call and the share URL
     * use it.
     */
    String wenzhangId = "";
    /**
     * Set only by postContentDetal. Until that callback arrives, the follow, favorite and avatar
     * handlers check it and skip their work.
     */
    TMUserContentVo jianCircleVo;
    private final String TAG = "文章详情页面";

    /**
     * Becomes true when the author's fan list contains the current user. Each successful follow
     * request flips it, so it always matches the label shown on userAttentionText.
     */
    private boolean isAttention = false;
    /**
     * The current user's balance, parsed in getUserInfo. The reward button opens its popup only
     * when this is above zero.
     */
    private int mineValue = 0;
    /**
     * True when the activity was started with a data URI. In that case back, from the title bar or
     * the key, goes to the home screen instead of just closing this page.
     */
    private boolean isSkipFromExternal = false;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_wen_zhang_detail_activity;
    }

    /**
     * Runs once to bind views, wire clicks, pick the mode and id, configure the read-only editor
     * and start loading.
     */
    @Override
    public void initView() {
        scrollView = (ScrollView) bind(R.id.wenzhang_detial_scrollview);
        richEditor = (RichEditor) bind(R.id.wenzhang_detail_rich_view);
        protraitImg = (ImageView) bind(R.id.wenzhang_detail_protrait_img);
        nickText = (TextView) bind(R.id.wenzhang_detail_nick_text);
        userAttentionText = (TextView) bind(R.id.wenzhang_detail_user_attention_text);
        titleText = (TextView) bind(R.id.wenzhang_detail_title_text);
        priseRl = (RelativeLayout) bind(R.id.wenzhang_detail_prise_rl);
        priseText = (TextView) bind(R.id.wenzhang_detail_prise_text);
        commentLl = (LinearLayout) bind(R.id.wenzhang_detail_comment_ll);
        timeText = (TextView) bind(R.id.wenzhang_detail_time_text);
        bigView = (RelativeLayout) bind(R.id.tm_wen_zhang_detail_activity);

        daShangText = (TextView) bind(R.id.wenzhang_detail_dashang_text);
        wxShareText = (TextView) bind(R.id.wenzhang_detail_share_wx_text);
        friendCircleShareText = (TextView) bind(R.id.wenzhang_detail_share_friend_circle);
        shouCangRl = (RelativeLayout) bind(R.id.venue_detail_shou_cang_rl);
        shouCangText = (TextView) bind(R.id.venue_detail_shoucang_text);

        aboutContentLl = (LinearLayout) bind(R.id.wenzhang_detail_about_contnet_ll);
        aboutWenZhangItem1 = (TMAboutWenZhangItem) bind(R.id.wenzhang_detail_about_item1);
        aboutWenZhangItem2 = (TMAboutWenZhangItem) bind(R.id.wenzhang_detail_about_item2);
        indentCloudView = (TagCloudLayoutX) bind(R.id.wenzhang_detail_cloud_view);

        shangProtraitLl = (LinearLayout) bind(R.id.wenzhang_detail_shang_protrait_ll);
        shangListView = (PileLayout) bind(R.id.wenzhang_detail_shang_list_view);
        shangNumText = (TextView) bind(R.id.wenzhang_detail_shang_num_text);
        moreRl = (RelativeLayout) bind(R.id.wenzhang_detail_more_rl);
        titleView = (WYTitleView) bind(R.id.wenzhagn_detail_title_view);

        // Each listener only forwards its own view to setClickListener, which dispatches on the
        // view id. Adding a clickable view therefore needs both a listener here and a case there.
        commentLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(commentLl);
            }
        });
        priseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(priseRl);
            }
        });
        userAttentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(userAttentionText);
            }
        });
        shouCangRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(shouCangRl);
            }
        });
        daShangText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(daShangText);
            }
        });
        friendCircleShareText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(friendCircleShareText);
            }
        });
        wxShareText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(wxShareText);
            }
        });
        shangProtraitLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(shangProtraitLl);
            }
        });
        protraitImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(protraitImg);
            }
        });
        moreRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setClickListener(moreRl);
            }
        });

        // The intent extras are read before the URI check, so a deep link still honours
        // Para_Page_Type. The URI only decides where the id comes from.
        fromTo = getIntent().getStringExtra("Para_From_To");
        String pageTypeTemp = getIntent().getStringExtra("Para_Page_Type");
        if (pageTypeTemp != null && !"".equals(pageTypeTemp)) {
            pageType = pageTypeTemp;
        }
        // An intent with data means an external launch. The id is then taken from the
        // Para_WenZhang_Id query parameter, so a query such as Para_WenZhang_Id=12 gives "12". A
        // link without that parameter makes getQueryParameter return null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            //外部跳转
            isSkipFromExternal = true;
            String url = uri.toString();
            TMLogUtils.d(TAG, "url:" + uri);
            wenzhangId = uri.getQueryParameter("Para_WenZhang_Id");
        } else if (pageType.equals(PageType_Detail)) {
            //App内部跳转
            wenzhangId = getIntent().getStringExtra("Para_WenZhang_Id");
        }

        // The editor is used only as an HTML viewer. Input is switched off, and the font, colour
        // and padding are set before any content is loaded.
        richEditor.setEditorFontSize(30);
        richEditor.setEditorFontColor(getResources().getColor(R.color.c39414d));
        richEditor.setPadding(30, 0, 30, 0);
        richEditor.setInputEnabled(false);
        richEditor.getSettings().setLoadWithOverviewMode(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, so the version check keeps
        // older devices from calling a method they lack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(richEditor, true);
        }

        // Mirrors onKeyDown: an in-app launch finishes with the exit animation, while an external
        // launch goes to the home screen.
        titleView.setBackListener(() -> {
            if (!isSkipFromExternal) {
                finish();
                WYPageAnimUtils.finishDefailAnim(TMWenZhangDetailActivity.this);
            } else {
                Utils.skipHome(this);
            }
        });

        // In detail mode, four requests start here: detail, like list, reward users and related
        // articles. Each result comes back through its matching callback below, not in this
        // method.
        if (pageType.equals(PageType_Detail)) {
            wenZhangDetailPresenter.postContentDetal(fromTo, wenzhangId, getUserId_2());
            //点赞列表
            wenZhangDetailPresenter.getContentLikeList(fromTo, wenzhangId);

            wenZhangDetailPresenter.getRewardContentUserList(wenzhangId);
            wenZhangDetailPresenter.getRelevantContentList(getUserId_2(), wenzhangId);

        } else {
            // Preview mode uses a local object from the Para_WenZhangVo extra and leaves the
            // jianCircleVo field unset. initWenZhangDetail dereferences this object, so the extra
            // must be present in this mode.
            TMUserContentVo jianCircleVo = (TMUserContentVo) getIntent().getSerializableExtra("Para_WenZhangVo");
            initWenZhangDetail(jianCircleVo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request when getUserId_2 returns "0". Otherwise it refreshes mineValue each
        // time the page resumes, so the reward check uses a current balance after the user returns
        // from another screen.
        if (!"0".equals(getUserId_2())) {
            wenZhangDetailPresenter.getUserInfo(getUserId_2());
        }

        // Placed in onResume rather than initView, so the comment list reloads on every return to
        // the page as well as on first show.
        if (pageType.equals(PageType_Detail)) {
            //评论列表
            wenZhangDetailPresenter.getContentCommentList(fromTo, getUserId_2(), wenzhangId);
        }
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        wenZhangDetailPresenter = new TMWenZhangDetailPresenter(this);
        return wenZhangDetailPresenter;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Works out the share image first, then dispatches on the clicked view's id. Every case needs
     * detail mode and a true userIsLogin result before it does anything.
     */
    public void setClickListener(View v) {
        // Uses the first entry of a comma-separated image list. For example, "a.jpg,b.jpg" gives
        // "a.jpg", while a single "a.jpg" is used as is. If the detail is not loaded or the image
        // is empty, the share image stays "".
        String shareImg = "";
        if (jianCircleVo != null && !"".equals(jianCircleVo.getImg())) {
            if (!jianCircleVo.getImg().contains(",")) {
                shareImg = jianCircleVo.getImg();
            } else {
                List<String> headImgArr = Arrays.asList(jianCircleVo.getImg().split(","));
                if (headImgArr != null && headImgArr.size() != 0) {
                    shareImg = headImgArr.get(0);
                }
            }
        }
        switch (v.getId()) {
            case R.id.wenzhang_detail_comment_ll://评论
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {

                    }
                }
                break;
            case R.id.wenzhang_detail_prise_rl://点赞
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        Utils.viewClickBigAnim(TMWenZhangDetailActivity.this, priseText);
                        // Only sends the like request. The icon and the stored like flag change
                        // later in postContentLike, once the presenter reports success.
                        wenZhangDetailPresenter.postContentLike(getUserId_2(), "4", wenzhangId);
                    }
                }
                break;
            case R.id.wenzhang_detail_user_attention_text://用户关注

                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        Utils.viewClickBigAnim(TMWenZhangDetailActivity.this, userAttentionText);

                        if (jianCircleVo != null) {
                            //关注 / 取消关注
                            wenZhangDetailPresenter.postContentFollow(getUserId_2(), "3", jianCircleVo.getUserId(), response -> {
                                if (!isAttention) {
                                    userAttentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                                    userAttentionText.setText("已关注");
                                    userAttentionText.setTextColor(getResources().getColor(R.color.c999999));
                                    showToast("关注成功");
                                } else {
                                    userAttentionText.setBackgroundResource(R.drawable.tm_ea8d1f_stoke_yuan_bk);
                                    userAttentionText.setText("+ 关注");
                                    userAttentionText.setTextColor(getResources().getColor(R.color.cea8d1f));
                                    showToast("取消成功");
                                }

                                isAttention = !isAttention;
                            });
                        }
                    }
                }

                break;
            case R.id.venue_detail_shou_cang_rl://收藏
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        Utils.viewClickBigAnim(TMWenZhangDetailActivity.this, shouCangRl);
                        if (jianCircleVo != null) {
                            //收藏 / 取消收藏
                            wenZhangDetailPresenter.postContentFollow(getUserId_2(), "4", wenzhangId, response -> {
                                if ("0".equals(jianCircleVo.getIsFollow())) {
                                    jianCircleVo.setIsFollow("1");
                                    shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
                                    showToast("收藏成功");
                                } else {
                                    jianCircleVo.setIsFollow("0");
                                    shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
                                    showToast("取消成功");
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.wenzhang_detail_more_rl://更多
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        // Copies shareImg into a variable that is never reassigned, because a Java
                        // lambda may capture only effectively final locals and shareImg is
                        // assigned more than once above.
                        String finalShareImg = shareImg;
                        // The popup's callback builds the share. An empty title falls back to
                        // "简动文章" and an empty description to "看，一篇很有意思的文章". The share URL comes
                        // from TMAppConfig, built from the article id and the current user id.
                        new TMBlackReminderPop(this).initView(text -> {
                            String shareTitle = jianCircleVo.getTitle();
                            shareTitle = "".equals(shareTitle) ? "简动文章" : shareTitle;
                            String searchContent = jianCircleVo.getContentShareDescription();
                            searchContent = "".equals(searchContent) ? "看，一篇很有意思的文章" : searchContent;
                            new TMShareExpand(TMWenZhangDetailActivity.this)
                                    .setShareTitle(shareTitle)
                                    .setShareDes(searchContent)
                                    .setShareImg(finalShareImg)
                                    .setShareUrl(TMAppConfig.getInstance().getContentShareUrl(wenzhangId, getUserId_2()))
                                    .setFromTo("4")
                                    .setFromId(wenzhangId)
                                    .share();
                        }, "分享").showPop(getBigView());
                    }
                }
                break;
            case R.id.wenzhang_detail_protrait_img://头像
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        // Until the detail loads, jianCircleVo is null and an avatar tap does
                        // nothing.
                        if (jianCircleVo != null) {
                            // Opens the author's profile, passing the author id from the loaded
                            // detail as Para_User_Id.
                            Intent intent = new Intent(TMWenZhangDetailActivity.this, TMUserDetailActivity.class);
                            intent.putExtra("Para_User_Id", jianCircleVo.getUserId());
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(TMWenZhangDetailActivity.this);
                        }
                    }
                }
                break;
            case R.id.wenzhang_detail_shang_protrait_ll://打赏头像
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {
                        // Opens the full reward list for this article. This needs only wenzhangId,
                        // so it does not wait for the detail to load.
                        Intent intent = new Intent(TMWenZhangDetailActivity.this, TMWenZhangShangListActivity.class);
                        intent.putExtra("Para_WenZhang_Id", wenzhangId);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMWenZhangDetailActivity.this);
                    }
                }
                break;
            case R.id.wenzhang_detail_dashang_text://打赏
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(this)) {
                        Utils.viewClickBigAnim(this, daShangText);
                        // A balance of 0 or below, including the initial 0 before getUserInfo
                        // answers, shows the insufficient-balance toast instead of the popup.
                        if (mineValue <= 0) {
                            showToast("您的简动值不足");
                        } else {
                            TMWenZhangShangPop shangPop = new TMWenZhangShangPop(this);
                            shangPop.setUserCurrentVar(Integer.toString(mineValue))
                                    .setTMBasePopAffrimClickListener((price, num, userVar, outMoney, integral, investAmoun, rechargeAmount, pop) -> {

                                        new TMSystemDialog(TMWenZhangDetailActivity.this, "温馨提示", "您确认打赏" + price + "简动值吗？", "确认")
                                                .setAffirmClickListener(() -> {
                                                    wenZhangDetailPresenter.postRewardContent(getUserId_2(), wenzhangId, price, response -> {
                                                        showToast("打赏成功");
                                                        wenZhangDetailPresenter.getUserInfo(getUserId_2());
                                                        wenZhangDetailPresenter.getRewardContentUserList(wenzhangId);
                                                    });
                                                }).show();
                                    });
                            shangPop.showPop(bigView);
                            // Runs 350 ms after showPop, so the popup's edit box is made
                            // focusable, focused and given the soft keyboard only after the popup
                            // has been shown.
                            new Handler().postDelayed(() -> {
                                shangPop.getEdt().setFocusable(true);
                                shangPop.getEdt().setFocusableInTouchMode(true);
                                shangPop.getEdt().requestFocus();
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                inputMethodManager.showSoftInput(shangPop.getEdt(), 2);
                            }, 350);
                        }
                    }
                }
                break;
            case R.id.wenzhang_detail_share_wx_text://分享微信

                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {

                    }
                }

                break;
            case R.id.wenzhang_detail_share_friend_circle://分享朋友圈
                if (pageType.equals(PageType_Detail)) {
                    if (userIsLogin(TMWenZhangDetailActivity.this)) {

                    }
                }
                break;
        }
    }

    @Override
    public void postContentDetal(TMUserContentVo jianCircleVo) {
        this.jianCircleVo = jianCircleVo;

        //点赞
        if ("0".equals(jianCircleVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }
        //收藏
        if ("0".equals(jianCircleVo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
        } else if ("1".endsWith(jianCircleVo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
        }
        timeText.setText(jianCircleVo.getCreateTimeFormat() + " · " + jianCircleVo.getBrowseNum() + "阅读");

        initWenZhangDetail(jianCircleVo);
        // Rebuilds the label cloud after initWenZhangDetail, this time with a click listener.
        // "a,b" gives two tags and "a" gives one. A tap opens the article list in label mode,
        // titled with that tag.
        if ("".equals(jianCircleVo.getContentLabel())) {
            indentCloudView.setVisibility(View.GONE);
        } else {
            indentCloudView.setVisibility(View.VISIBLE);
            List<TAGCloudLayoutBean> list = new ArrayList<>();
            if (!jianCircleVo.getContentLabel().contains(",")) {
                list.add(new TAGCloudLayoutBean(jianCircleVo.getContentLabel(), ""));
            } else {
                String labels[] = jianCircleVo.getContentLabel().split(",");
                for (int i = 0; i < labels.length; i++) {
                    list.add(new TAGCloudLayoutBean(labels[i], ""));
                }
            }

            TagBaseAdapterX tagBaseAdapter = new TagBaseAdapterX(this, list);
            tagBaseAdapter.setItemBkAndItemTextColor(R.drawable.tm_a3b4cc_stoke_yuan_bk, getResources().getColor(R.color.ca3b4cc));
            indentCloudView.setAdapter(tagBaseAdapter);
            indentCloudView.setItemClickListener((position -> {
                Intent intent = new Intent(TMWenZhangDetailActivity.this, TMWenZhangListActivity.class);
                intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_Label);
                intent.putExtra("Para_Page_Title", list.get(position).getTitle());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMWenZhangDetailActivity.this);
            }));
        }
        // Requests the author's fan list. Its callback, getUserFansOrOtherAttentionList, decides
        // whether the follow button reads as followed.
        wenZhangDetailPresenter.getUserFansOrOtherAttentionList("3", jianCircleVo.getUserId(), "1", "99999");

    }

    /**
     * Fills the header, title and HTML body for both modes. It hides the follow button when the
     * author is the current user, and asks for the avatar URL sized to 90dip in both width and
     * height.
     */
    private void initWenZhangDetail(TMUserContentVo jianCircleVo) {
        if (jianCircleVo.getUserId().equals(getUserId_2())) {
            userAttentionText.setVisibility(View.GONE);
        }
        nickText.setText(jianCircleVo.getNickName());
        String url = TMImageUrlUtils.getImgUrl(jianCircleVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip));
        ImgUtils.imgLoadPic(TMWenZhangDetailActivity.this, url, protraitImg, "net");
        titleText.setText(jianCircleVo.getTitle());
        Utils.textOverStriking(titleText);
        richEditor.setHtml(jianCircleVo.getDescription());

        wenzhangTitle = jianCircleVo.getTitle();

        // Builds the same tag list as postContentDetal but without a click listener, which is all
        // preview mode gets. In detail mode the adapter set here is replaced right after this
        // method returns.
        if ("".equals(jianCircleVo.getContentLabel())) {
            indentCloudView.setVisibility(View.GONE);
        } else {
            indentCloudView.setVisibility(View.VISIBLE);

            List<TAGCloudLayoutBean> list = new ArrayList<>();
            if (!jianCircleVo.getContentLabel().contains(",")) {
                list.add(new TAGCloudLayoutBean(jianCircleVo.getContentLabel(), ""));
            } else {
                String labels[] = jianCircleVo.getContentLabel().split(",");
                for (int i = 0; i < labels.length; i++) {
                    list.add(new TAGCloudLayoutBean(labels[i], ""));
                }
            }

            TagBaseAdapterX tagBaseAdapter = new TagBaseAdapterX(this, list);
            tagBaseAdapter.setItemBkAndItemTextColor(R.drawable.tm_a3b4cc_stoke_yuan_bk, getResources().getColor(R.color.ca3b4cc));
            indentCloudView.setAdapter(tagBaseAdapter);
        }
    }

    @Override
    public void postContentLike() {
        if (jianCircleVo == null) {
            return;
        }

        if ("0".equals(jianCircleVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
            jianCircleVo.setIsLike("1");
            showToast("点赞成功");
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
            jianCircleVo.setIsLike("0");
            showToast("取消成功");
        }
    }

    @Override
    public void getContentCommentList(TMCommentVo commentVo) {

    }

    @Override
    public void getContentLikeList(TMPriseVo priseVo) {

    }

    @Override
    public void getUserFansOrOtherAttentionList(List<TMUserVo> attentionVo) {
        if (attentionVo != null) {
            for (int i = 0; i < attentionVo.size(); i++) {
                if (getUserId_2().equals(attentionVo.get(i).getUserId())) {
                    isAttention = true;
                }
            }

            if (isAttention) {
                userAttentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                userAttentionText.setText("已关注");
                userAttentionText.setTextColor(getResources().getColor(R.color.c999999));
            } else {
                userAttentionText.setBackgroundResource(R.drawable.tm_ea8d1f_stoke_yuan_bk);
                userAttentionText.setText("+ 关注");
                userAttentionText.setTextColor(getResources().getColor(R.color.cea8d1f));
            }
        }
    }

    @Override
    public void getUserInfo(TMUserVo userVo) {
        if (!"".equals(userVo.getVal())) {
            mineValue = Integer.parseInt(userVo.getVal());
        }
    }

    @Override
    public void getRelevantContentList(List<TMUserContentVo> tmUserContentVo) {
        //相关文章
        if (tmUserContentVo != null && tmUserContentVo.size() != 0) {
            aboutContentLl.setVisibility(View.VISIBLE);
            aboutWenZhangItem1.setData(tmUserContentVo.get(0));
            if (tmUserContentVo.size() > 1) {
                aboutWenZhangItem2.setData(tmUserContentVo.get(1));
            } else {
                aboutWenZhangItem2.setVisibility(View.GONE);
            }
        } else {
            aboutContentLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRewardContentUserList(TMUserVo userVo) {

        if (userVo != null && userVo.getTmRespUserVOList() != null && userVo.getTmRespUserVOList().size() != 0) {
            shangProtraitLl.setVisibility(View.VISIBLE);
            shangNumText.setText("已有" + userVo.getTmRespUserVOListTotal() + "人打赏");

            shangListView.removeAllViews();
            int size = 4;
            if (userVo.getTmRespUserVOList().size() < 4) {
                size = userVo.getTmRespUserVOList().size();
            }
            LayoutInflater factory = LayoutInflater.from(this);
            int dimen = (int) getResources().getDimension(R.dimen.dimen_50_dip);
            // Adds avatars from the last shown index down to 0. With six users, size is 4, so
            // users 3, 2, 1 and 0 are added in that order and the first user is added last.
            for (int i = size - 1; i >= 0; i--) {
                final OverProtraitCircleImageView imageView = (OverProtraitCircleImageView) factory.inflate(R.layout.touxiang_diejia_item_praise, null);
                ImgUtils.imgLoadPic(TMWenZhangDetailActivity.this, TMImageUrlUtils.getImgUrl(userVo.getTmRespUserVOList().get(i).getHeadImg(), dimen, dimen), imageView, "net-z");
                shangListView.addView(imageView);
            }
        } else {
            shangProtraitLl.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.KEYCODE_BACK == keyCode) {
            if (!isSkipFromExternal) {
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            } else {
                Utils.skipHome(this);
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
