/*
 * Hosts a full-screen rich-text editor for a body of text: HTML comes in through the intent, and
 * on confirm the edited HTML is passed to the static listener in
 * TMReleaseWenZhangDesAffirmListenerUtil. Toolbar buttons toggle bold and underline, open size and
 * colour popups, and insert images that are picked, cropped and uploaded. A global-layout listener
 * detects the soft keyboard, slides the toolbar up by the keyboard height and sizes a spacer view
 * under the editor. The local bold, underline, colour and size state is pushed back into the
 * editor on each text change, on each editor down/up event and by a handler message that repeats
 * every 10 seconds. JS callbacks then toggle the editor whenever its reported bold or underline
 * state differs from the local flags.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.wenzhang.TMReleaseWenZhangChangeColorPop;
import com.dortefen.jiansport.expand.view.wenzhang.TMReleaseWenZhangChangeSizePop;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.AndroidAdjustResizeBugFix;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.wy.umlibrary.TMUmengHelper;
import com.yalantis.ucrop.util.listener.TMCropSizeChangeListenerUtil;

import java.util.List;

public class TMRichEditActivity extends TMBaseActivity {

    RichEditor richEdt;
    RelativeLayout addPicRl, backRl, affirmRl, cuRl, xiahuaxianRl, changeColorRl, changeSizeRl;

    /**
     * Local bold state shown by the toolbar icon; isBold() compares the editor's reported state
     * with it and toggles the editor to match.
     */
    boolean isCuTi = false;
    /**
     * Only the first keyboard show sets the spacer height; later shows reuse the height already
     * set.
     */
    boolean keyBroadIsFristPop = true;

    boolean isXiaHuaXian = false;
    /**
     * Colour reapplied on every resync; the colour popup replaces it with the picked colour.
     */
    int currentColor = -13024947;
    /**
     * Index of the last colour picked; it is passed back to the colour popup each time it opens.
     */
    private int position = 14;
    private int keyboardHeight = 0;

    /**
     * True while the keyboard listener reports the keyboard as shown, false after it reports it
     * hidden.
     */
    private boolean jianPanIsPop = false;

    TextView cuText, xiahuaxianText, changeColorText, changeSizeText, addpicText, titleText;
    /**
     * Size type handed to the size popup, together with the size value reapplied on every resync.
     */
    String textSizeType = "2";
    double currentTextSize = 4;

    String pageTitle = "";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_rich_edit_activity;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Counts text-change events; a resync runs on the fifth event, and the counter also resets
     * whenever a short text forces a resync.
     */
    int i = 0;//计数参数

    /**
     * Crop size in pixels, first taken from dimensions and later replaced by the crop-size
     * listener; cropW sets the width of inserted images.
     */
    int cropW = 0;
    int cropH = 0;

    RelativeLayout configRl;//弹出位置

    /**
     * Last visibility reported by the layout listener, so the callback fires only when visibility
     * changes.
     */
    boolean isVisiableForLast = false; //上一次是否可见

    View bottomView;

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume under a page key chosen by title; a title not listed here is not
        // reported.
        switch (pageTitle) {
            case "活动规则":
                TMUmengHelper.onlyActivityResume(this, "page_release_activity_rule");
                break;
            case "文章正文":
                TMUmengHelper.onlyActivityResume(this, "page_release_experence_zhengwen");
                break;
            case "经验正文":
                TMUmengHelper.onlyActivityResume(this, "page_release_article_zhengwen");
                break;
        }
        hideLoad();
        // On first entry, after a 750 ms delay, focuses the editor, shows the keyboard and then
        // applies the current size so that typing starts in that size.
        if (isFirstIntoPage) {
            handler.postDelayed(() -> {
                richEdt.focusEditor();
                Utils.keyBoradPop(richEdt, TMRichEditActivity.this);
                richEdt.setFontSize(currentTextSize);
            }, 750);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        switch (pageTitle) {
            case "活动规则":
                TMUmengHelper.onlyActivityPause(this, "page_release_activity_rule");
                break;
            case "文章正文":
                TMUmengHelper.onlyActivityPause(this, "page_release_experence_zhengwen");
                break;
            case "经验正文":
                TMUmengHelper.onlyActivityPause(this, "page_release_article_zhengwen");
                break;
        }
        // Hides the keyboard when the page leaves the foreground.
        Utils.keyBoradHide(richEdt, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the crop-size listener singleton that initView registered.
        TMCropSizeChangeListenerUtil.destory();
        // richHandler reposts message 0 to itself every time it runs, so this removal is what ends
        // the loop after destroy.
        richHandler.removeMessages(0);
    }

    @Override
    public void initView() {
        configRl = bind(R.id.wenzhang_zhengwen_config_rl);
        cuRl = bind(R.id.wenzhang_zhengwen_config_cu_rl);
        xiahuaxianRl = bind(R.id.wenzhang_zhengwen_config_xiahuaxian_rl);
        changeSizeRl = bind(R.id.wenzhang_zhengwen_config_change_size_rl);
        changeColorRl = bind(R.id.wenzhang_zhengwen_config_change_color_rl);
        addPicRl = bind(R.id.wenzhang_zhengwen_config_addpic_rl);
        backRl = bind(R.id.release_wenzhang_zhengwen_back_rl);
        affirmRl = bind(R.id.release_wenzhang_zhengwen_affirm_rl);
        titleText = bind(R.id.rich_edit_title_text);

        cuText = bind(R.id.wenzhang_zhengwen_config_cu_text);
        xiahuaxianText = bind(R.id.wenzhang_zhengwen_config_xiahuaxian_text);
        changeSizeText = bind(R.id.wenzhang_zhengwen_config_change_size_text);
        changeColorText = bind(R.id.wenzhang_zhengwen_config_change_color_text);
        addpicText = bind(R.id.wenzhang_zhengwen_config_addpic_text);

        cropW = (int) getResources().getDimension(R.dimen.dimen_690_dip);
        cropH = (int) getResources().getDimension(R.dimen.dimen_300_dip);

        richEdt = bind(R.id.rich_edit);

        bottomView = bind(R.id.release_wenzhang_rich_edt_bottom_view);

        AndroidAdjustResizeBugFix.assistActivity(this);

        richEdt.setEditorFontSize(30);
        richEdt.setEditorFontColor(getResources().getColor(R.color.c39414d));

        richEdt.setPlaceholder("正文");
        richEdt.setPadding(30, 30, 30, 150);

        richEdt.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        richEdt.setVerticalScrollBarEnabled(false);
        richEdt.setVerticalScrollbarOverlay(false);
        richEdt.setHorizontalScrollBarEnabled(false);
        richEdt.setHorizontalScrollbarOverlay(false);

        // The starting content and the title both come from intent extras set by the caller.
        richEdt.setHtml(getIntent().getStringExtra("Para_Html_Label"));
        pageTitle = getIntent().getStringExtra("Para_Page_Title");
        titleText.setText(pageTitle);

        //加粗、下划线
        cuRl.setOnClickListener((View vi)->{
                // Flips the flag and icon first, then toggles bold in the editor; if the two drift
                // apart, the isBold callback brings the editor back in line with the flag.
                isCuTi = !isCuTi;
                if(isCuTi){
                    cuText.setBackgroundResource(R.mipmap.fabu_wenzhang_cu_select);
                }else{
                    cuText.setBackgroundResource(R.mipmap.fabu_wenzhang_cu_unselect);
                }
                richEdt.setBold();
            });

        // Works the same way as bold, using the underline flag and underline callback.
        xiahuaxianRl.setOnClickListener((View vi)->{
                isXiaHuaXian = !isXiaHuaXian;
                if(isXiaHuaXian){
                    xiahuaxianText.setBackgroundResource(R.mipmap.fabu_wenzhang_xiahuaxian_select);
                }else{
                    xiahuaxianText.setBackgroundResource(R.mipmap.fabu_wenzhang_xiahuaxian_unselect);
                }
                richEdt.setUnderline();
            });

        changeSizeRl.setOnClickListener((View vi)->{
                // The keyboard is hidden while the popup is open and shown again by the dismiss
                // listener.
                Utils.keyBoradHide(richEdt, this);
                // Stores the chosen type and size so that the popup reopens on the same type and
                // every later resync reapplies the size.
                new TMReleaseWenZhangChangeSizePop(this).setData(textSizeType).setReleaseWenZhangChangeSizeListener((String type, double currentTextSize1)->{
                    TMLogUtils.d("编辑文章正文", "回调生效-Size" + type + "||" + currentTextSize1);
                        textSizeType = type;
                        currentTextSize = currentTextSize1;
                        richEdt.setFontSize(currentTextSize1);
                    }).setPopDissmissAfterListener(()->{
                    Utils.keyBoradPop(richEdt, TMRichEditActivity.this);
                }).showPop(TMRichEditActivity.this.getBigView());
            });

        changeColorRl.setOnClickListener((View vi)->{
                Utils.keyBoradHide(richEdt, TMRichEditActivity.this);
                hideSoftKeyBoard();
                // Receives the handler and last position; the callback updates the colour,
                // position, button text colour and editor colour.
                new TMReleaseWenZhangChangeColorPop(this).setData(handler, position).setReleaseWenZhangChangeColorListener((int color, int currentPosi)->{
                    currentColor = color;
                    TMLogUtils.d("编辑文章正文", "回调生效-color" + color + "||" + currentPosi);
                        position = currentPosi;
                        changeColorText.setTextColor(color);
                        richEdt.setTextColor(color);
                    }).setPopDissmissAfterListener(()->{
                    Utils.keyBoradPop(richEdt, TMRichEditActivity.this);
                }).showPop(TMRichEditActivity.this.getBigView());
            });

        addPicRl.setOnClickListener((View vi)->{
                // Passing true turns on free-style cropping in the picker.
                selectPic(true);
            });

        backRl.setOnClickListener((View vi)->{
                pageFinish();
            });

        affirmRl.setOnClickListener((View vi)->{
            // With no listener registered the edited HTML is dropped, yet the page still closes; a
            // null HTML result is sent as an empty string.
            if (TMReleaseWenZhangDesAffirmListenerUtil.wenAffirmListener != null) {
                String html = richEdt.getHtml();
                html = html == null ? "" : html;
                TMReleaseWenZhangDesAffirmListenerUtil.wenAffirmListener.result(html);
            }
            // Confirm closes at once, while back and the back key go through the discard dialog.
            finish();
            WYPageAnimUtils.finishDefailAnim(TMRichEditActivity.this);
        });

        //设置键盘可见监听
        addOnSoftKeyBoardVisibleListener((boolean isVisible, int keyboardHeight) -> {
            TMRichEditActivity.this.keyboardHeight = keyboardHeight;
            int navBar = AndroidBottomBarAdaptive.getNavigationBarHeight(TMRichEditActivity.this);
            if (!TMApplication.bottomBarIsShow) {
                navBar = 0;
            }
            if (isVisible) {
                if (keyBroadIsFristPop) {
                    //设置底部占位视图高度
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
                    linearParams.height = TMRichEditActivity.this.keyboardHeight - getStatusBarHeight() - navBar;
                    bottomView.setLayoutParams(linearParams);
                }
                bottomView.setVisibility(View.VISIBLE);
                jianPanIsPop = true;
                // The toolbar slides from below the screen up to that offset, which keeps it just
                // above the keyboard.
                popupAnim(configRl, keyboardHeight - getStatusBarHeight() - navBar);
                keyBroadIsFristPop = false;
            } else {
                bottomView.setVisibility(View.GONE);
                // On hide, the spacer is removed and the toolbar slides back from its current
                // offset to 0.
                removeAnim(configRl, 0);
                jianPanIsPop = false;
            }
        });

        //TextChangeListener
        richEdt.setOnTextChangeListener((String text)->{
                TMLogUtils.d("检查", text);
                i++;
                // A resync runs on every fifth change, or on any change while the text is null or
                // at most 7 characters long, so short texts are resynced on each keystroke.
                if (i == 5 || text == null || text.length() == 0 || text.length() == 1 || text.length() == 2 || text.length() == 3 || text.length() == 4||text.length() == 5||text.length() == 6||text.length() == 7) {
                    i = 0;
                    // These only send the query; the answers arrive later through the isBold and
                    // isUnderline callbacks.
                    richEdt.getIsBold();
                    richEdt.getIsUnderline();
                    richEdt.setTextColor(currentColor);
                    richEdt.setFontSize(currentTextSize);
                }
            });

        // Crop sizes reported by the cropper replace the defaults and set the width of the next
        // inserted image.
        TMCropSizeChangeListenerUtil.getInstence().setCropSizeChangeListener((int cropW1, int cropH1)->{
                TMRichEditActivity.this.cropW = cropW1;
                TMRichEditActivity.this.cropH = cropH1;
            });

        richEdt.setRichEditorDownUpListener(()->{
            // Resyncs 150 ms after the editor's down/up event, using the same steps as the
            // text-change resync.
            handler.postDelayed(()->{
                richEdt.getIsBold();
                richEdt.getIsUnderline();
                richEdt.setTextColor(currentColor);
                richEdt.setFontSize(currentTextSize);
            }, 150);
        });

        richEdt.setJavaToJsListener(new RichEditor.JavaToJsListener() {
            @Override
            public void isBold(String result) {
                // The callback body runs on the UI thread through runOnUiThread before it calls
                // into the editor.
                runOnUiThread(()->{
                    // Toggles only on a mismatch, flag true with "0" or flag false with "1"; any
                    // other result leaves the editor as it is.
                    if(isCuTi&&"0".equals(result)){//已经加粗， 显示未加粗
                        richEdt.setBold();
                    }else if(!isCuTi&&"1".equals(result)){//没加粗， 但是检测到加粗
                        richEdt.setBold();
                    }
                });
            }

            @Override
            public void isUnderline(String result) {
                runOnUiThread(()->{
                    // Same mismatch rule as bold, using the underline flag.
                    if(isXiaHuaXian&&"0".equals(result)){
                        richEdt.setUnderline();
                    }else if(!isXiaHuaXian&&"1".equals(result)){
                        richEdt.setUnderline();
                    }
                });
            }

            @Override
            public void foreColor(int foreColor) {
                // The reported colour and size are only logged, never applied.
                TMLogUtils.d("检查","foreColor"+ foreColor);
            }

            @Override
            public void fontSize(int foreColor) {
                TMLogUtils.d("检查","fontSize"+ foreColor);
            }
        });

        // Starts the resync loop: first run after 1 s, then every 10 s.
        richHandler.sendEmptyMessageDelayed(0,1000);

        // Sets the page label from the title; titles not listed get none.
        switch (pageTitle) {
            case "活动规则":
                setPageLabel("page_release_activity_rule");
                break;
            case "文章正文":
                setPageLabel("page_release_article_zhengwen");
                break;
            case "经验正文":
                setPageLabel("page_release_experence_zhengwen");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the discard dialog instead of closing the page directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择图片
     */
    private void selectPic(boolean isHidden) {
        // Opens the gallery for exactly one image with camera, preview and cropping enabled; the
        // result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)  // 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_360_dip))
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(isHidden)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    upDateUserCoverImg(selectList);
                    break;
            }
        }
    }


    private void upDateUserCoverImg(List<LocalMedia> selectList) {
        // After 150 ms, fetches an upload token, then shows the upload popup for the picked
        // images; each uploaded image is inserted at the cursor.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String token) {
                        new TMUploadPicPopView(TMRichEditActivity.this).initNativePicList(selectList, token).setPicUpLoadFinish(
                                new TMUploadPicPopView.PicUpLoadFinishListener2() {
                                    @Override
                                    public void onePicUpLoadOk(String url, String w, String h) {
                                        TMLogUtils.d("裁剪尺寸", "w:" + cropW + "/ h：" + cropH);
                                        // Width scales cropW to a 750-wide reference using integer
                                        // math; e.g. cropW 1035 on a 1080 px screen gives 776250 /
                                        // 1080 = 718.
                                        richEdt.insertImage(TMImageUrlUtils.getImgUrl(url), "dachshund", "" + (cropW * 750 / Utils.screenWidth(TMRichEditActivity.this)));
                                    }

                                    @Override
                                    public void finish() {
                                    }
                                }
                        ).showPop(TMRichEditActivity.this.getBigView());
                    }
                });

            }
        }, 150);

    }

    private interface IKeyBoardVisibleListener{
        void onSoftKeyBoardVisible(boolean show, int keyboardHeight);
    }

    public void addOnSoftKeyBoardVisibleListener(IKeyBoardVisibleListener listener){
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible frame excludes the status bar and keyboard, so the height found
                // below includes the status bar; callers subtract it. E.g. decor 2000, frame 1200:
                // ratio 0.6 < 0.8, keyboard shown, height 800.
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                //计算出可见屏幕的高度
                int displayHight = r.bottom - r.top;
                //获得屏幕整体的高度
                int hight = decorView.getHeight();
                //获得键盘高度
                int keyboardHeight = hight - displayHight;
                double visibleRatio = displayHight/(double)hight;
                boolean visiable = visibleRatio < 0.8;
                // Reports only on a change of visibility, not on every layout pass.
                if (visiable != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(visiable, keyboardHeight);
                }
                isVisiableForLast = visiable;

            }
        });
    }

    /**
     * Created on the main thread without a Looper argument, so messages run on the main thread;
     * each run resyncs formatting and then reposts itself 10 s later.
     */
    Handler richHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                richEdt.getIsBold();
                richEdt.getIsUnderline();

                richEdt.setTextColor(currentColor);
                richEdt.setFontSize(currentTextSize);
                richHandler.sendEmptyMessageDelayed(0,10000);
            }
        }
    };

    ObjectAnimator animator;

    /**
     * 弹起
     *
     * @param view
     * @param mHeight
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View view, float mHeight) {
        // Always starts from the screen height, so the toolbar slides in from below the screen on
        // every keyboard show, ending at -mHeight.
        animator = ObjectAnimator.ofFloat(
                view, "translationY",
                new float[]{Utils.screenHeigth(this), -mHeight});
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

    }

    /**
     * 隐藏
     *
     * @param view
     * @param translationY
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void removeAnim(View view, float translationY) {
        // Starts from the view's current offset, so a slide already in progress continues without
        // a jump.
        animator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{view.getTranslationY(), translationY});
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

    }


    private void pageFinish() {
        // Only the confirm button closes the page; this path never calls the affirm listener, so
        // any edits are discarded.
        new TMSystemDialog(TMRichEditActivity.this, "温馨提示", "确认放弃当前编辑？", "确认").setAffirmClickListener(()->{
            finish();
            WYPageAnimUtils.finishDefailAnim(TMRichEditActivity.this);
        }).show();
    }
}
