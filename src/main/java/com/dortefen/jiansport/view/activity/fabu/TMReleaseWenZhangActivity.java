/*
 * Screen for writing a new post, or editing one passed in by intent: it collects a cover image, a
 * title and an HTML body, validates them, and sends them to a release or update request. Each
 * piece of input is kept in a field that the other methods read. The title watcher fills titleStr.
 * The body comes into zhengWenHtmlStr from the editor's change listener or from the static
 * listener in TMReleaseWenZhangDesAffirmListenerUtil. The picker result flows through
 * onActivityResult and upDateUserCoverImg into titleImgUrl. Preview and publish both run isCanFaBu
 * first. After a request, fabuRelsult shows a popup whose callbacks lead to successSkip.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.wenzhang.TMFabuWenZhangLoadLabelView;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_ReleaseWenzhang;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.wenZhang.TMWenZhangVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 发布 文章/经验
 */
public class TMReleaseWenZhangActivity extends TMBaseActivity {

    /**
     * Values for pageType. Any non-empty "Para_Page_Type" extra replaces the default and makes
     * initView load the item passed in "Para_WenZhangVo".
     */
    public static final String PageType_Release = "0";
    public static final String PageType_Update = "1";

    RelativeLayout backRl, yuLanRl, fabuRl, addPicRl;
    LinearLayout bigView;
    ImageView titleImg;
    TextView titleText, affirmText, moreIndentText, richEdtTopText;
    EditText titleEdt;
    TMFabuWenZhangLoadLabelView richEdt;

    TagCloudLayoutX indentCloudView;    //缩进view
    TagBaseAdapter_ReleaseWenzhang mAdapter;    //缩进数据

    ScrollView scrollView;
    //页面type
    String pageType = PageType_Release;
    /**
     * Filled from the edited item or by the upload callback. While it is empty, isCanFaBu blocks
     * both preview and publish.
     */
    private String titleImgUrl = "";    //上传图片的地址
    private String titleStr = "";   //标题的内容
    private String zhengWenHtmlStr = "";    //正文的内容
    private Handler handler;
    TMUserContentVo wenZhangVo; //修改的时候的参数
    /**
     * Values for selectPicType. The upload callback compares it with Type_TitleImg before it
     * stores the cover.
     */
    private final String Type_TitleImg = "0";
    private final String Type_ZhengWenImg = "1";
    private String selectPicType = "";  //选取图片的类型  0：标题图  1：正文图
    /**
     * successSkip reads both flags. Although the popup's dismiss and confirm callbacks both call
     * it, the navigation runs at most once.
     */
    boolean isFaBuSuccess = false;    //是否发布成功
    boolean isSkipSuccess = false;    //是否跳转成功
    /**
     * Recorded on ACTION_DOWN so that ACTION_UP can tell a tap on the body from a scroll.
     */
    float picStarX = 0,    //正文点击按下的位置
            picStarY = 0;
    long picStartDownTime = 0;
    String pageTitle = "";

    /**
     * Created in the constructor, so the Handler is tied to the main looper, where the framework
     * builds activities. The delayed runnables posted on it therefore run on the UI thread.
     */
    public TMReleaseWenZhangActivity() {
        this.handler = new Handler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_wen_zhang_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.release_wenzhang_back_rl);
        yuLanRl = (RelativeLayout) bind(R.id.release_wenzhang_yulan_rl);
        fabuRl = (RelativeLayout) bind(R.id.release_wenzhang_fabu_rl);
        affirmText = (TextView) bind(R.id.release_wenzhang_fabu_text);
        addPicRl = (RelativeLayout) bind(R.id.release_wenzhang_add_pic_rl);
        titleText = (TextView) bind(R.id.release_wenzhang_title_text);
        titleEdt = (EditText) bind(R.id.release_wenzhang_title_edt);
        richEdt = (TMFabuWenZhangLoadLabelView) bind(R.id.release_wenzhang_rich_edt);
        bigView = (LinearLayout) bind(R.id.tm_release_wen_zhang_activity);
        titleImg = (ImageView) bind(R.id.release_wenzhang_title_img);
        scrollView = (ScrollView) bind(R.id.release_wenzhang_scroll);
        indentCloudView = (TagCloudLayoutX) bind(R.id.release_wenzhang_indent_view);
        moreIndentText = (TextView) bind(R.id.release_wenzhang_more_indent_text);
        richEdtTopText = (TextView) bind(R.id.release_wenzhang_rich_edt_text);

        backRl.setOnClickListener(view -> setViewClickListener(backRl));
        yuLanRl.setOnClickListener(view -> setViewClickListener(yuLanRl));
        fabuRl.setOnClickListener(view -> setViewClickListener(fabuRl));
        addPicRl.setOnClickListener(view -> setViewClickListener(addPicRl));
        moreIndentText.setOnClickListener(view -> setViewClickListener(moreIndentText));
        richEdtTopText.setOnClickListener(view -> setViewClickListener(richEdtTopText));
        //页面的标题，发文章还是发经验
        String pageTitleStr = getIntent().getStringExtra("Para_Page_Title");
        if (null != pageTitleStr && !"".equals(pageTitleStr)) {
            pageTitle = pageTitleStr;
            titleText.setText(pageTitle);
        }
        switch (pageTitle) {
            case "发经验":
                setPageLabel("page_release_experence");
                break;

            case "发文章":
                setPageLabel("page_release_article");
                break;
        }
        //页面的类型，是修改界面还是，发标题界面
        String page_type = getIntent().getStringExtra("Para_Page_Type");
        if (null != page_type && !"".equals(page_type)) {
            pageType = page_type;
            //wenZhangVo   :  修改的时候的参数
            wenZhangVo = (TMUserContentVo) getIntent().getSerializableExtra("Para_WenZhangVo");
            zhengWenHtmlStr = wenZhangVo.getDescription();
            richEdt.setHtml(zhengWenHtmlStr);
            //titleStr标题的内容
            titleStr = wenZhangVo.getTitle();
            titleEdt.setText(titleStr);
            //titleImgUrl上传图片的地址  
            titleImgUrl = wenZhangVo.getImg();
            // The cover URL is requested at the sizes of the dimen_690_dip and dimen_320_dip
            // resources.
            ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(titleImgUrl, (int) getResources().getDimension(R.dimen.dimen_690_dip), (int) getResources().getDimension(R.dimen.dimen_320_dip)), titleImg, "net-noDefault");
            affirmText.setText("修改");
        }
        richEdt.setEditorFontSize(30);
        richEdt.setEditorFontColor(getResources().getColor(R.color.c39414d));
        richEdt.setPlaceholder("正文");
        richEdt.setPadding(30, 30, 30, 150);
        // Input is switched off here. Taps on the body are handled by the touch listener below,
        // which opens TMRichEditActivity.
        richEdt.setInputEnabled(false);
        richEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap means both axis moves are no larger than dimen_15_dip and the press lasted
                // at most 500 ms. For example, a 600 ms hold or a drag past that size opens
                // nothing.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    picStarX = motionEvent.getRawX();
                    picStarY = motionEvent.getRawY();
                    picStartDownTime = System.currentTimeMillis();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //按 按的时间小于  500   ；   移动的距离小于   15
                    if (!(Math.abs(motionEvent.getRawY() - picStarY) > getResources().getDimension(R.dimen.dimen_15_dip))
                            &&
                            !(Math.abs(motionEvent.getRawX() - picStarX) > getResources().getDimension(R.dimen.dimen_15_dip))
                            && System.currentTimeMillis() - picStartDownTime <= 500) {
                        // Even for a valid tap, the editor opens only when
                        // TMTimeRestraint.isCanClick() returns true.
                        if (TMTimeRestraint.getInstance().isCanClick()) {
                            Intent intent = new Intent(TMReleaseWenZhangActivity.this, TMRichEditActivity.class);

                            // A null body is sent as "", so the editor always gets a string extra.
                            String temStr = richEdt.getHtml();
                            if (null == temStr) {
                                temStr = "";
                            }
                            intent.putExtra("Para_Html_Label", temStr);
                            // Only the two known page titles map to a body-page title. Any other
                            // value sends no "Para_Page_Title".
                            switch (pageTitle) {
                                case "发经验":
                                    intent.putExtra("Para_Page_Title", "经验正文");
                                    break;

                                case "发文章":
                                    intent.putExtra("Para_Page_Title", "文章正文");
                                    break;
                            }

                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(TMReleaseWenZhangActivity.this);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view still does its own
                // touch handling, such as scrolling.
                return false;
            }
        });

        //添加 正文更改的监听
        TMReleaseWenZhangDesAffirmListenerUtil.getInstence().setAffirmListener(html -> {
            zhengWenHtmlStr = html;
            richEdt.setHtml(html);
        });

        Utils.textOverStriking(titleEdt);
        //标题失去焦点时收起键盘
        titleEdt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                Utils.keyBoradHide(titleEdt, TMReleaseWenZhangActivity.this);
            }
        });
        // Every edit is copied into titleStr, so validation and requests read the field rather
        // than the view.
        titleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                titleStr = editable.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // Body changes made in the view itself are mirrored into zhengWenHtmlStr as well.
        richEdt.setOnTextChangeListener(html -> zhengWenHtmlStr = html);
    }

    /**
     * Dispatches on the id of the view passed in. Each click lambda in initView passes its own
     * bound view.
     */
    public void setViewClickListener(final View view) {
        switch (view.getId()) {
            case R.id.release_wenzhang_back_rl://返回键
                finish();
                WYPageAnimUtils.finishDefailAnim(TMReleaseWenZhangActivity.this);
                break;

            // The preview is built from the current fields into a new local TMUserContentVo, which
            // shadows the field of the same name. The user's portrait and nickname are added, and
            // the category comes from the "Para_Sport_Category_Title" extra.
            case R.id.release_wenzhang_yulan_rl://预览
                if (isCanFaBu()) {
                    Intent intent = new Intent(this, TMWenZhangDetailActivity.class);
                    TMUserContentVo wenZhangVo = new TMUserContentVo();
                    wenZhangVo.setTitle(titleStr);
                    wenZhangVo.setHeadImg(getPortrait());
                    wenZhangVo.setNickName(getNickName());
                    wenZhangVo.setDescription(zhengWenHtmlStr);
                    wenZhangVo.setContentLabel(getIntent().getStringExtra("Para_Sport_Category_Title"));
                    intent.putExtra("Para_WenZhangVo", wenZhangVo);
                    //页面类型 1：预览
                    intent.putExtra("Para_Page_Type", TMWenZhangDetailActivity.PageType_YuLan);
                    intent.putExtra("Para_From_To", "4");
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMReleaseWenZhangActivity.this);
                }
                break;

            //发布
            case R.id.release_wenzhang_fabu_rl:
                // Validation runs first, then the click throttle, and then pageType picks the
                // release or update request.
                if (isCanFaBu()) {
                    if (TMTimeRestraint.getInstance().isCanClick()) {
                        switch (pageType) {
                            //发表文章接口
                            case PageType_Release:
                                // The category comes from the "Para_Sport_Category_Title" extra.
                                // Because equals is called on the literal "", a null extra is
                                // handled and sends "".
                                String typeId = "";
                                if (!"".equals(getIntent().getStringExtra("Para_Sport_Category_Title")) && null != getIntent().getStringExtra("Para_Sport_Category_Title")) {
                                    typeId = getIntent().getStringExtra("Para_Sport_Category_Title");
                                }
                                // On success, the sport-selection activity held in a static is
                                // closed and its reference cleared. The reward text comes from
                                // getTmRespValVO().getVal(), or "" when it is absent.
                                connectorUtil.postReleaseWenZhang(zhengWenHtmlStr, titleImgUrl, getUserId_2(), titleStr, typeId, new TMListener<TMWenZhangVo>() {
                                    @Override
                                    public void success(TMWenZhangVo o) {
                                        if (null != TMReleaseWenZhangSelectSportActivity.activity) {
                                            TMReleaseWenZhangSelectSportActivity.activity.finish();
                                            TMReleaseWenZhangSelectSportActivity.activity = null;
                                        }
                                        String content = "";
                                        if (null != o && null != o.getTmRespValVO()) {
                                            content = o.getTmRespValVO().getVal();
                                        }
                                        // fromId is read only when o is present; otherwise "" is
                                        // passed.
                                        fabuRelsult(content, "", true, TMEarnValBigPop.Type_Article_Release, null != o ? o.getFromId() : "");
                                    }

                                    @Override
                                    public void failed(String errorStr) {
                                        // On failure, the server's error text goes to the popup
                                        // with state false and an empty fromId.
                                        fabuRelsult("", errorStr, false, TMEarnValBigPop.Type_Article_Release, "");
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                    }
                                });
                                break;
                            //更新文章接口
                            case PageType_Update:
                                // The update keeps the label and fromId of the item loaded in
                                // initView, so it depends on wenZhangVo being set there.
                                connectorUtil.postUpdateWenZhang(zhengWenHtmlStr, titleImgUrl, getUserId_2(), titleStr, wenZhangVo.getContentLabel(), wenZhangVo.getFromId(), new TMListener<TMWenZhangVo>() {
                                    @Override
                                    public void success(TMWenZhangVo o) {
                                        if (null != TMReleaseWenZhangSelectSportActivity.activity) {
                                            TMReleaseWenZhangSelectSportActivity.activity.finish();
                                            TMReleaseWenZhangSelectSportActivity.activity = null;
                                        }
                                        String content = "";
                                        if (null != o && null != o.getTmRespValVO()) {
                                            content = o.getTmRespValVO().getVal();
                                        }
                                        fabuRelsult(content, "", true, TMEarnValBigPop.Type_Article_Update, null != o ? o.getFromId() : "");
                                    }

                                    @Override
                                    public void failed(String errorStr) {
                                        fabuRelsult("", errorStr, false, TMEarnValBigPop.Type_Article_Update, "");
                                    }

                                    @Override
                                    public void error(String errorMsg) {
                                    }
                                });
                                break;
                        }
                    }
                }
                break;

            //选择图片
            case R.id.release_wenzhang_add_pic_rl:
                // The type is set after the picker starts. The result only comes back later
                // through onActivityResult, so the type is already set when the upload callback
                // reads it.
                selectPic(false);
                selectPicType = Type_TitleImg;
                break;

            //正文的点击，富文本编辑器
            case R.id.release_wenzhang_rich_edt_text:
                // Opens the same editor as a tap on the body, but with no tap check and no click
                // throttle.
                Intent intent = new Intent(this, TMRichEditActivity.class);
                String temStr = richEdt.getHtml();
                if (null == temStr) {
                    temStr = "";
                }
                intent.putExtra("Para_Html_Label", temStr);
                switch (pageTitle) {
                    case "发经验":
                        intent.putExtra("Para_Page_Title", "经验正文");
                        break;

                    case "发文章":
                        intent.putExtra("Para_Page_Title", "文章正文");
                        break;
                }
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMReleaseWenZhangActivity.this);
                break;
        }
    }

    /**
     * 发布 成功 或者失败的弹框
     *
     * @param requestUrl   成功  返回的内容
     * @param errorString  失败  错误信息
     * @param state        是否成功
     * @param releaseState 0：发布  2：修改
     */
    private void fabuRelsult(String requestUrl, String errorString, Boolean state, String releaseState, String refreshUrl) {
        // Does nothing when the inherited isLeavePage flag is set. Otherwise it closes any detail
        // web page held in that activity's static field.
        if (isLeavePage) {
            return;
        }

        if (null != TMWenZhangDetailWebActivity.activity) {
            TMWenZhangDetailWebActivity.activity.finish();
        }

        // Stored before the popup shows, because successSkip only navigates when the request
        // succeeded.
        isFaBuSuccess = state;
        // Both the dismiss callback and the confirm click lead to successSkip. The flags there
        // stop a second navigation.
        new TMEarnValBigPop(TMReleaseWenZhangActivity.this).releaseContentResult(state, releaseState, requestUrl, errorString).setPopDissmissAfterListener(() -> {
            successSkip(); //跳转逻辑

        }).setTMBasePopAffrimClickListener((BEan_EarnVal, title, text, popDismissAfterAnimTime, isSure, affirmStr, cancleStr, popWindow) -> {
            popWindow.hidePop();
            successSkip(); //跳转逻辑
        }).showPop(getBigView());
    }

    /**
     * 发布成功跳转逻辑
     */
    private void successSkip() {
        // 弹框消失和点击确认都会回调，所以进行标识的判断， 判断是否跳过页面
        if (isFaBuSuccess && !isSkipSuccess) {
            // The flag is set before navigating, so the second popup callback finds it true and
            // returns. Navigation goes to the current user's detail page, and this screen is
            // finished.
            isSkipSuccess = true;
            Intent intent = new Intent(TMReleaseWenZhangActivity.this, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(TMReleaseWenZhangActivity.this);
            finish();
            WYPageAnimUtils.skipDefailAnim(this);
            finish();
        }
    }

    /**
     * 是否可以发布
     */
    private boolean isCanFaBu() {
        // Checks run in order: cover, title, body. The first missing one shows its toast and
        // returns false. For example, a filled title and body with no cover shows "请选择封面图".
        if (null == titleImgUrl || "".equals(titleImgUrl)) {
            showToast("请选择封面图");
            return false;
        }
        if (null == titleStr || "".equals(titleStr)) {
            showToast("请输入标题");
            return false;
        }
        if (null == zhengWenHtmlStr || "".equals(zhengWenHtmlStr)) {
            showToast("请输入正文");
            return false;
        }

        return true;
    }


    //------------------------图片选择

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for PictureConfig.CHOOSE_REQUEST is handled. A cancelled pick changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    upDateUserCoverImg(selectList);
                    break;
            }
        }
    }

    /**
     * @param selectList 选择的图片
     */
    private void upDateUserCoverImg(final List<LocalMedia> selectList) {
        // After a 150 ms delay, an upload token is fetched. The popup then uploads the chosen
        // pictures with that token.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String s) {
                        //开始上传 图片
                        new TMUploadPicPopView(TMReleaseWenZhangActivity.this).initNativePicList(selectList, s).setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener2() {
                            @Override
                            public void onePicUpLoadOk(String localUrl, String url, String displayUrl) {
                                // In title mode, each finished upload stores localUrl as
                                // titleImgUrl and shows displayUrl in the cover view.
                                if (selectPicType.equals(Type_TitleImg)) {
                                    titleImgUrl = localUrl;
                                    ImgUtils.imgLoadPic(TMReleaseWenZhangActivity.this, displayUrl, titleImg, "nat");
                                }
                            }

                            @Override
                            public void finish() {
                                //上传完毕，图片之后操作，请在这添加
                            }

                        }).showPop(bigView);
                    }
                });
            }
        }, 150);

    }


    //----------生命周期----统计相关

    @Override
    protected void onResume() {
        super.onResume();
        switch (pageTitle) {
            case "发文章":
                TMUmengHelper.onlyActivityResume(this, "page_release_article");
                break;

            case "发经验":
                TMUmengHelper.onlyActivityResume(this, "page_release_experence");
                break;
        }

        // The inherited isFirstIntoPage flag is false when the page is entered again, as on return
        // from the editor. The body prompt then changes to "继续编辑", and the keyboard is hidden
        // after 650 ms.
        if (!isFirstIntoPage) {
            richEdtTopText.setText("继续编辑");
            handler.postDelayed(() -> Utils.keyBoradHide(titleEdt, TMReleaseWenZhangActivity.this), 650);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        switch (pageTitle) {
            case "发文章":
                TMUmengHelper.onlyActivityPause(this, "page_release_article");
                break;

            case "发经验":
                TMUmengHelper.onlyActivityPause(this, "page_release_experence");
                break;
        }

        // The keyboard is hidden whenever the page is paused.
        Utils.keyBoradHide(titleEdt, TMReleaseWenZhangActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static singleton and listener, so later body confirmations no longer reach
        // this activity.
        TMReleaseWenZhangDesAffirmListenerUtil.destory();
        canclePictureLibraryCache(this);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    //是否沉浸主题颜色
    @Override
    public boolean isImersiveDark() {
        return true;
    }

    //创建自己维护的请求工具
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Every call builds a new request util instead of sharing one.
        TMRequestConnectorUtil util = new TMRequestConnectorUtil();
        return util;
    }

    /**
     * 选择图片的通用方法，,freeStyle = false   没有手动调整选取图片大小的功能
     * freeStyle = true   有手动调整选取图片大小的功能
     *
     * @param freeStyle
     */
    private void selectPic(boolean freeStyle) {
        // Opens a single-image gallery with camera, crop and compression. The result comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST. Thumbnails load at a quarter of the
        // screen width, for example 270 px on a 1080 px screen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(1)// 压缩模式
                .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)// glide 加载宽高
                .withAspectRatio((Utils.screenWidth(TMReleaseWenZhangActivity.this)), (int) getResources().getDimension(R.dimen.dimen_360_dip))// 裁剪比例
                .withAspectRatio(16, 9)
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(freeStyle)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)//   是否显示裁剪矩形网格
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


}
