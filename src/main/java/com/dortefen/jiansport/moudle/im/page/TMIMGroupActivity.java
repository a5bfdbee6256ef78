/*
 * Runs the group chat screen: it reads the group id and title from the launching intent, shows
 * messages in a TMIMGroupRecycler whose index 0 is the bottom, and sends text and picked images
 * through TMIMManager. initView registers newMsgListener through TMIMManager.initUserIntoGroup,
 * and onDestroy unregisters it by the same group id. A global-layout listener on the decor view
 * detects the soft keyboard and slides the bottom input bar up or back, while a text watcher grows
 * or shrinks the input area in fixed steps as the EditText line count changes. Incoming and sent
 * messages share one insert pattern: add at index 0 when data exists, otherwise set the batch as
 * the data, then report the whole list to unReadNumUp.
 */
package com.dortefen.jiansport.moudle.im.page;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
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
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMDoubleStateListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.moudle.im.callBack.ITMIMGroupActivityView;
import com.dortefen.jiansport.moudle.im.presenter.TMIMGroupPresenter;
import com.dortefen.jiansport.moudle.im.view.TMIMGroupRecycler;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.AndroidAdjustResizeBugFix;
import com.dortefen.jiansport.utils.TMUploadPicUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 说明：群聊界面
 */

public class TMIMGroupActivity extends TMBaseActivity implements ITMIMGroupActivityView {

    /**
     * Created in getBasePresenter and kept here as well as returned to the base class.
     */
    TMIMGroupPresenter tmChatGroupPresenter;
    String title;
    //聊天标题
    TextView titleText;
    //后退
    RelativeLayout backRl;
    //右上角更多
    RelativeLayout moreRl;

    //聊天界面
    TMIMGroupRecycler chatRecycler;
    /**
     * Not read anywhere below: message data lives in chatRecycler, and the lambda parameters named
     * list shadow this field.
     */
    List<TMIMMessageVo> list = new ArrayList<>();

    //发送图片
    TextView picText;
    //输入框
    EditText inputText;
    //发送
    TextView sendText;
    //底下布局
    RelativeLayout bottomRl;
    //底部布局撑着聊天内容
    View bottomFillView;
    //touchView
    View touchView;
    //底部布局具体的高度变化(主要就是为了解决输入框加长的时候文字上下过多的会露出)
    RelativeLayout bottomChangeHeightRl;
    /**
     * Last keyboard height reported by the layout listener; used to compute how far the bottom bar
     * rises and how tall the fill view becomes.
     */
    private int keyboardHeight = 0;
    /**
     * These three heights form a table: 1 line uses the default, 2 lines default + step, 3 lines
     * default + 2 steps, 4 or more the maximum. For example, with a default of 100 px, a step of
     * 30 px and a maximum of 200 px, the heights are 100, 130, 160 and 200.
     */
    int inputViewHeight = 0;//输入区默认高度
    int changeH = 0;//每多一行增加的高度
    int inputViewMaxHeight = 0;//输入区最大高度
    /**
     * Only updated inside the text watcher while the keyboard is shown, so it holds the line count
     * seen at the last resize check.
     */
    int beforeLine = 0;//之前行数
    LinearLayout.LayoutParams layoutParams = null;//聊天内容下方的填充布局
    RelativeLayout.LayoutParams rlLayoutParams = null;
    /**
     * Gates the text watcher and the touch-to-hide handler; set from the visibility callback.
     */
    boolean keyBroadIsShow = false;//是否顯示
    String fromTo;
    String fromId;

    /**
     * Key for every group operation here: sending text and images, opening the member list,
     * registering for new messages and unregistering in onDestroy.
     */
    String groupId;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_im_group_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_chat_group";
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }


    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isActionDownHidKey() {
        return false;
    }


    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        tmChatGroupPresenter = new TMIMGroupPresenter(this);
        return tmChatGroupPresenter;
    }

    @Override
    public void initView() {
        // Applied before any view is bound or listener added.
        AndroidAdjustResizeBugFix.assistActivity(this);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        // Reads all four extras up front.
        fromTo = getIntent().getStringExtra("Para_From_To");
        fromId = getIntent().getStringExtra("Para_From_Id");//进入源头id(如果是好友chat界面就是chatid,如果是用户详情界面就是useid,其他界面一般是"")
        title = getIntent().getStringExtra("Para_Page_Title");
        groupId = getIntent().getStringExtra("Para_IM_Group_Id");
        backRl = (RelativeLayout) bind(R.id.chat_group_back_rl);
        titleText = (TextView) bind(R.id.chat_group_name_text);
        moreRl = (RelativeLayout) bind(R.id.chat_group_more_rl);

        chatRecycler = (TMIMGroupRecycler) bind(R.id.chat_group_chat_recycler);

        picText = (TextView) bind(R.id.chat_group_send_pic_btn_text);
        inputText = (EditText) bind(R.id.chat_group_input_edt);
        sendText = (TextView) bind(R.id.chat_group_send_text);
        bottomRl = (RelativeLayout) bind(R.id.chat_group_bottom_view);
        bottomFillView = bind(R.id.chat_group_chat_bottom_fill_view);
        touchView = bind(R.id.chat_group_touch_view);
        bottomChangeHeightRl = (RelativeLayout) bind(R.id.chat_group_bottom_height_change_rl);

        inputViewHeight = (int) getResources().getDimension(R.dimen.dimen_89_dip);//输入区默认高度
        changeH = (int) getResources().getDimension(R.dimen.dimen_35_dip);//每多一行增加的高度
        inputViewMaxHeight = (int) getResources().getDimension(R.dimen.dimen_200_dip);//输入区最大高度

        // A missing extra (null) also passes this check, because only the empty string is
        // excluded.
        if (!"".equals(title)) {
            titleText.setText(title);
        }
        // Back closes the screen and then applies the shared exit animation.
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        // Opens the member list for the same group id.
        moreRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMIMGroupActivity.this, TMIMGroupUserListActivity.class);
                intent.putExtra("Para_IM_Group_Id", groupId);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMIMGroupActivity.this);
            }
        });
        // Cached so later code can change height on the same objects and call setLayoutParams to
        // request a new layout.
        layoutParams = (LinearLayout.LayoutParams) bottomFillView.getLayoutParams();
        rlLayoutParams = (RelativeLayout.LayoutParams) bottomChangeHeightRl.getLayoutParams();

        inputText.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {//只在键盘打开的情况下处理
                // Resizing runs only while the keyboard is shown; the keyboard callback sets the
                // height from the line count when it opens.
                if (keyBroadIsShow) {

                    //获取输入框行数(编辑框拼接的行数)
                    int line = inputText.getLineCount();
                    // Runs only when the line count actually changed; equal counts on each
                    // keystroke do nothing.
                    if (beforeLine != line) {//当前行数和之前的行数不一样触发

                        boolean actionBig = false;//true-行数多了,输入内容变大
                        if (beforeLine < line) {
                            actionBig = true;
                        }

                        beforeLine = line;

                        // Example: going from 1 to 2 lines grows via bottomToBig(2); from 4 to 3
                        // shrinks via bottomToSmail(3); from 5 to 4 does nothing because line < 4
                        // fails, so the height stays at the maximum. Counts of 5 or more only
                        // update beforeLine.
                        if (line >= 1 && line <= 4) {
                            if (actionBig) {//变大
                                if (line > 1) {
                                    bottomToBig(line);
                                }
                            } else {//变小
                                if (line < 4) {
                                    bottomToSmail(line);
                                }

                            }
                        }

                    }
                }
            }
        });
        // The lambda implements IKeyBoardVisibleListener; it is called only when visibility flips,
        // not on every layout pass.
        addOnSoftKeyBoardVisibleListener((visible, height) -> {
            keyboardHeight = height;
            keyBroadIsShow = visible;
            // The navigation bar height is subtracted from the rise only when
            // TMApplication.bottomBarIsShow is true; otherwise it counts as zero.
            int nanBtm = AndroidBottomBarAdaptive.getNavigationBarHeight(this);
            if (!TMApplication.bottomBarIsShow) {
                nanBtm = 0;
            }

            // Copied into a final local because nanBtm is reassigned above and lambdas may only
            // capture effectively final variables.
            final int isNanBtm = nanBtm;
            if (visible) {//打开

                //按输入框行数设置底部高度
                handler.postDelayed(() -> {
                    // Posted 50 ms after the keyboard opens to bring back the height that the hide
                    // branch reset; a single line matches no branch and keeps the current height.
                    if (inputText.getLineCount() > 3) {//当前输入框对应内容超过三行了
                        rlLayoutParams.height = inputViewMaxHeight;
                        bottomChangeHeightRl.setLayoutParams(rlLayoutParams);
                    } else if (inputText.getLineCount() == 3) {//当前输入框对应内容是3行
                        rlLayoutParams.height = inputViewHeight + changeH * 2;
                        bottomChangeHeightRl.setLayoutParams(rlLayoutParams);
                    } else if (inputText.getLineCount() == 2) {//当前输入框对应内容是2行
                        rlLayoutParams.height = inputViewHeight + changeH;
                        bottomChangeHeightRl.setLayoutParams(rlLayoutParams);
                    }
                }, 50);
                // Rise example: keyboard 800 px, status bar 60 px, no navigation bar gives a
                // translationY of -740 px. When the animation ends the list jumps to index 0, the
                // newest message.
                popupAnim(bottomRl, (keyboardHeight - getStatusBarHeight() - isNanBtm), result -> {
                    ((LinearLayoutManager) chatRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);//0,0位置(最底下)

                    // The fill view becomes the rise plus the maximum input height, so the newest
                    // messages stay visible above the raised bar whatever its current line height.
                    layoutParams.height = keyboardHeight - getStatusBarHeight() - isNanBtm + inputViewMaxHeight;
                    bottomFillView.setLayoutParams(layoutParams);
                });
            } else {//隐藏了
                //恢复底部默认高度
                handler.postDelayed(() -> {
                    // Both the fill view and the input area return to the default one-line height
                    // 50 ms after the keyboard hides.
                    layoutParams.height = inputViewHeight;
                    bottomFillView.setLayoutParams(layoutParams);
                    rlLayoutParams.height = inputViewHeight;
                    bottomChangeHeightRl.setLayoutParams(rlLayoutParams);
                }, 50);
                // Slides the bar from its current translation back to 0, its laid-out position; no
                // end callback is needed.
                removeAnim(bottomRl, 0, null);
            }
        });

        // On a touch-down while the keyboard is shown, compares the raw screen Y with the top of
        // bottomFillView and hides the keyboard when the touch is above it.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//触摸
                    if (keyBroadIsShow) {

                        int location[] = new int[2];
                        bottomFillView.getLocationOnScreen(location);
                        float touchY = event.getRawY();
                        //如果键盘显示着,并且点击的位置在输入区域上方,就收起键盘
                        if (touchY < location[1]) {
                            Utils.keyBoradHide(inputText, TMIMGroupActivity.this);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        // Empty input sends nothing. The text is cleared only in success, so after a failure the
        // typed message stays in the box.
        sendText.setOnClickListener(v -> {
            String msg = inputText.getText().toString();
            if (msg == null || "".equals(msg)) {
                return;
            }
            // On success the manager hands back the sent messages as a list, which msgSendSuccess
            // inserts at the bottom of the chat.
            TMIMManager.getInstance(this).sendTextMsg(groupId, msg, new TMDoubleStateListener<List<TMIMMessageVo>, String>() {
                @Override
                public void success(final List<TMIMMessageVo> list) {
                    inputText.setText("");
                    showToast("发送成功");
                    msgSendSuccess(list);
                }

                @Override
                public void failed(String message) {
                    showToast("发送失败");
                }
            });
        });
        // Opens the gallery for exactly one image with camera, crop at 3:4 and compression; the
        // result arrives in onActivityResult with PictureConfig.CHOOSE_REQUEST.
        picText.setOnClickListener(v -> {//单选
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(1)// 单选
                    .compressGrade(4)// 图片压缩档位
                    .compress(true)// 是否压缩 true or false
                    .compressMode(1)// 压缩模式
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(true)// 是否裁剪 true or false
                    .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)// int glide 加载宽高，越小图片列表越流畅
                    .withAspectRatio(3, 4)// 裁剪比例
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        });

        chatRecycler.setOuterMostLayerBkColor(R.color.cebebeb);
        // Long-pressing a member's avatar replaces the input text with the current user's
        // nickname, " @", the member's nickname and two spaces.
        chatRecycler.setHeadOnLongClickListener((toUserVo) -> {
            String nickName = TMUserInfor.getInstance().getNickName();
            inputText.setText(nickName + " @" + toUserVo.getNickName() + "  ");
        });
        // If live messages have already filled the list, the batch result is appended after
        // them. Otherwise the batch result becomes the data.
        TMIMManager.getInstance(this).initUserIntoGroup(groupId, newMsgListener, list -> {

            if (chatRecycler.getData() != null && chatRecycler.getData().size() != 0) {
                if (list != null && list.size() > 0) {
                    chatRecycler.getData().addAll(list);
                }
                chatRecycler.onlyRefresh();
            } else {
                if (list != null && list.size() > 0) {
                    chatRecycler.setData(list);
                }
            }
            ((LinearLayoutManager) chatRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        });
    }

    //有新消息过来了,添加进入
    private TMOneStateListener<List<TMIMMessageVo>> newMsgListener = msgVo -> {
        // Field initializer, so it exists before initView passes it to initUserIntoGroup; each
        // call receives one batch of new messages for this group.
        if (chatRecycler.getData() != null && chatRecycler.getData().size() != 0) {
            if (chatRecycler.getData() != null) {

                for (int i = 0; i < msgVo.size(); i++) {
                    // The batch comes oldest first, so each message is inserted at index 0, the
                    // bottom of the reversed list, and the last one ends up newest at the bottom.
                    chatRecycler.addItem(0, msgVo.get(i));
                }
            }
            ((LinearLayoutManager) chatRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);//0,0位置(最底下)
            // After inserting, the whole current list is passed to unReadNumUp, not only the new
            // batch.
            if (chatRecycler.getData() != null && chatRecycler.getData().size() > 0) {
                TMIMManager.getInstance(this).unReadNumUp(chatRecycler.getData());
            }
        } else {
            // With no existing data the batch is set as-is, and neither scrolling nor the unread
            // update runs.
            if (msgVo != null && msgVo.size() > 0) {
                chatRecycler.setData(msgVo);
            }
        }
    };
    /**
     * Holds the most recently created translation animator; popupAnim and removeAnim each replace
     * it.
     */
    ObjectAnimator animator;
    /**
     * Last visibility seen by the layout listener; starting false means layouts with the keyboard
     * hidden fire no callback until it first opens.
     */
    boolean isVisiableForLast = false;
    /**
     * Duration in milliseconds for both slide animations.
     */
    int animDuration = 300;

    /**
     * Starts the view at screen height, below its laid-out position, and decelerates it to -y,
     * that many pixels above that position. After the animation ends the optional listener gets
     * result("") 100 ms later.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(final View view, float y, final TMOneStateListener animEndListener) {
        animator = ObjectAnimator.ofFloat(view, "translationY", Utils.screenHeigth(this), -y);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        // The listener is attached right after start(); onAnimationEnd still fires because the
        // animation finishes on a later frame.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animEndListener != null) {
                    view.postDelayed(() -> animEndListener.result(""), 100);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void removeAnim(final View view, float y, final TMOneStateListener listener) {
        // Starts from the view's current translation, so a hide during a half-finished popup
        // continues smoothly from where the bar is.
        animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), y);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    view.postDelayed(() -> listener.result(""), 100);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Callback contract for addOnSoftKeyBoardVisibleListener: visibility plus the keyboard height
     * in pixels measured from the decor view.
     */
    private interface IKeyBoardVisibleListener {
        /**
         * 当软键盘弹出或者收起时此方法会被调用|
         *
         * @param isVisible    是否显示
         * @param keyboardHigh 键盘高度
         */
        void onSoftKeyBoardVisible(boolean isVisible, int keyboardHigh);
    }

    /**
     * Infers keyboard state on each global layout of the decor view and calls the listener only
     * when the inferred state differs from isVisiableForLast.
     */
    public void addOnSoftKeyBoardVisibleListener(final IKeyBoardVisibleListener listener) {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Height of the part of the window not covered by system UI or the keyboard.
                int visibleHeight = rect.bottom - rect.top;
                //如果window可见区域高度小于整个窗口高度的80%，则表示软键盘显示中，否则软键盘为隐藏状态。
                int keyboardHeight = decorView.getHeight() - visibleHeight;
                // Example: decor height 2000 px and visible height 1200 px gives 0.6, below 0.8,
                // so the keyboard counts as shown with a height of 800 px.
                boolean isVisible = ((double) visibleHeight / decorView.getHeight()) < 0.8;
                //若软键盘显示状态不一样的话，则回调listener的onSoftKeyBoardVisible。
                if (isVisible != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(isVisible, keyboardHeight);
                }
                // Updated on every layout pass, after the comparison, so the next pass compares
                // against this state.
                isVisiableForLast = isVisible;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick sends nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first selected item is used, which fits maxSelectNum(1).
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Turns the picked LocalMedia into the file path passed to sendImgMsg; success
                    // and failure are handled the same way as text sends.
                    String path = TMUploadPicUtils.getPicPath(selectList.get(0));
                    TMIMManager.getInstance(this).sendImgMsg(groupId, path
                            , new TMDoubleStateListener<List<TMIMMessageVo>, String>() {
                                @Override
                                public void success(List<TMIMMessageVo> msgVo) {
                                    showToast("发送成功");
                                    msgSendSuccess(msgVo);
                                }

                                @Override
                                public void failed(String message) {
                                    showToast("发送失败");
                                }
                            });
                    break;
            }
        }
    }

    private void bottomToBig(int line) {
        int start = 0;
        int end = 0;
        if (line > 3) {//当前输入框对应内容超过三行了
            start = inputViewHeight + changeH * 2;
            end = inputViewMaxHeight;
        } else {
            if (line == 3) {//当前输入框对应内容是3行
                start = inputViewHeight + changeH;
                end = inputViewHeight + changeH * 2;
            } else if (line == 2) {//当前输入框对应内容是2行
                start = inputViewHeight;
                end = inputViewHeight + changeH;
            }
        }
        // Each frame reads the current layout params of bottomChangeHeightRl and writes the
        // animated value, truncated to int, as its height.
        timeAnim = ValueAnimator.ofFloat(start, end);
        timeAnim.setDuration(100);
        timeAnim.setInterpolator(new LinearInterpolator());
        timeAnim.addUpdateListener(animation -> {
            float w = (float) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomChangeHeightRl.getLayoutParams();
            layoutParams.height = (int) w;
            bottomChangeHeightRl.setLayoutParams(layoutParams);
        });
        timeAnim.setRepeatCount(0);
        timeAnim.start();

    }

    /**
     * Shared by bottomToBig and bottomToSmail; each call replaces it with a new animator.
     */
    ValueAnimator timeAnim = null;

    private void bottomToSmail(int line) {
        int start = 0;
        int end = 0;
        if (line == 3) {//当前输入框对应内容3行
            start = inputViewMaxHeight;
            end = inputViewHeight + changeH * 2;
        } else {
            if (line == 2) {//当前输入框对应内容是2行
                start = inputViewHeight + changeH * 2;
                end = inputViewHeight + changeH;
            } else if (line == 1) {//当前输入框对应内容是1行
                start = inputViewHeight + changeH;
                end = inputViewHeight;
            }
        }

        timeAnim = ValueAnimator.ofFloat(start, end);
        timeAnim.setDuration(100);
        timeAnim.setInterpolator(new LinearInterpolator());
        timeAnim.addUpdateListener(animation -> {
            float w = (float) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomChangeHeightRl.getLayoutParams();
            layoutParams.height = (int) w;
            bottomChangeHeightRl.setLayoutParams(layoutParams);
        });
        timeAnim.setRepeatCount(0);
        timeAnim.start();

    }

    /**
     * 发送成功
     *
     * @param msgVo 发送成功的消息
     */
    final void msgSendSuccess(List<TMIMMessageVo> msgVo) {
        // Same insert pattern as newMsgListener, without scrolling: a null batch returns early
        // when data exists, and an empty or null batch leaves empty data unchanged.
        if (chatRecycler.getData() != null && chatRecycler.getData().size() != 0) {
            if (msgVo == null) {
                return;
            }
            if (chatRecycler.getData() != null) {

                for (int i = 0; i < msgVo.size(); i++) {
                    chatRecycler.addItem(0, msgVo.get(i));
                }
            }
        } else {
            if (msgVo != null && msgVo.size() > 0) {
                chatRecycler.setData(msgVo);
            }
        }
        // Runs for both branches, so the unread update also follows when the sent batch became the
        // first data.
        if (chatRecycler.getData() != null && chatRecycler.getData().size() > 0) {
            TMIMManager.getInstance(this).unReadNumUp(chatRecycler.getData());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the initUserIntoGroup registration in initView, using the same group id.
        TMIMManager.getInstance(this).unRegistNesMsgListener(groupId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses its own label, separate from getPageLabel.
        TMUmengHelper.onlyActivityResume(this, "page_im_chat_group");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses, so it is not left open while another page
        // is on top.
        TMUmengHelper.onlyActivityPause(this, "page_im_chat_group");
        //收起键盘
        Utils.keyBoradHide(inputText, TMIMGroupActivity.this);
    }

}
