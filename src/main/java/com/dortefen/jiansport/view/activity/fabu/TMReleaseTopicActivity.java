/*
 * Runs the screen where a user publishes a new topic post or joins an existing topic with text,
 * pictures or one video, and optional marks. Media comes from the gallery (selectPic, then
 * onActivityResult) or the camera (getPermissions, then toCamera). Both paths go to
 * upDateUserCoverImg, which uploads the files and feeds the resulting URLs into picRecycler. A
 * publish click passes isCanFaBu and then postReleaseTopic, whose result reaches fabuRelsult and
 * then, at most once, successSkip for navigation. The static picOrVideo, set by the upload
 * callbacks, controls the media dialog, the camera mode and which request argument carries the
 * URLs.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseTopicSelectTopicPop;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.wenzhang.TMMoreMarkPop_NoZiDingYi_FromId;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapterX;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_BiaoQian_FromId;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 发布话题文章 页面
 */
public class TMReleaseTopicActivity extends TMBaseActivity {
    /*页面类型 1参与话题 0是发布话题*/
    public static final String PageTypeTopicComment  = "1";
    /**
     * Default mode, used whenever the "Para_Page_Type" extra is missing or empty.
     */
    public static final String PageTypeReleaseTopic  = "0";


    /*发布图片类型*/
    public static final String PicOrVideo_Normal     = "3";
    public static final String PicOrVideo_Pic        = "4";
    public static final String PicOrVideo_Video      = "5";
    /**
     * Static, so one value is shared by every instance of this screen and outlives it until
     * onDestroy resets it to Normal. The upload callback switches it to Pic or Video. The media
     * dialog, toCamera and the publish branch all read it.
     */
    public static       String picOrVideo            = PicOrVideo_Normal;


    /**
     * Holds the chosen attachments: getAll().size() limits further gallery picks, and
     * getUpLoadOkUrlList() supplies the URLs sent on publish and checked in isCanFaBu.
     */
    TMReleaseContentPicRecycler picRecycler;


    /*话题文字框布局*/
    RelativeLayout selectTopicRl;

    RelativeLayout backRl;
    RelativeLayout releaseRl;
    TextView topInputTopicText;

    /*中间文字内容,图片内容*/
    EditText edt;
    /*大布局*/
    RelativeLayout bigView;

    /*页面标题*/
    TextView titleText;

    /*推荐话题*/
    TagCloudLayoutX indentCloudView;
    /*底部推荐话题Ll*/
    LinearLayout    bottomHotIndetnLl;
    /*更多标签*/
    TagCloudLayoutX moreMarkView;
    RelativeLayout  moreMarkRl;

    /*绘制标签框适配器*/
    TagBaseAdapter_BiaoQian_FromId markAdapter;


    private int    topicContentMinStrLenght = 1;
    private String pageType                 = "";

    /**
     * Topic title with every '#' removed; the '#' wrapping exists only in the displayed text, e.g.
     * stored "Running" is shown as "#Running#".
     */
    private String topicStr = "";

    /**
     * Stays empty until a topic is chosen; comment mode and recommended-tag taps set it to
     * Join_Old, and the topic popup sets whatever type it reports.
     */
    private String topicType = "";

    ScrollView scrollView;
    /**
     * Mirror of the edit box, refreshed on every edit, so publishing reads this string rather than
     * querying the view.
     */
    private String contentStr = "";

    /*是否可以进行跳转, 发布成功才跳 && 可以跳转*/
    boolean isFaBuSuccess = false;
    /**
     * Guards successSkip, which both the popup's dismiss listener and its confirm button call;
     * without it the screen could navigate twice.
     */
    boolean isSkipSuccess = false;

    /**
     * Created with the activity on the main thread, so the delayed runnables in upDateUserCoverImg
     * run on the UI thread.
     */
    Handler handler = new Handler();

    // 申请全部权限请求码
    private final int GET_PERMISSION_REQUEST = 100;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_topic_activity;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    /*页面绑定布局*/
    @Override
    public void initView() {
        // Every view must be bound before the listeners below and the page-type switch touch it.
        backRl = bind(R.id.release_topic_back_rl);
        releaseRl = bind(R.id.release_topic_release_rl);
        topInputTopicText = bind(R.id.release_topic_topic_item_text);
        edt = bind(R.id.release_topic_edt);
        picRecycler = bind(R.id.release_topic_pic_recycler);
        selectTopicRl = bind(R.id.release_topic_add_topic_text);
        bottomHotIndetnLl = bind(R.id.release_topic_bottom_two_topic_ll);
        bigView = bind(R.id.tm_release_topic_activity);
        titleText = bind(R.id.release_topic_title_text);
        indentCloudView = bind(R.id.release_topic_indent_view);
        moreMarkView = bind(R.id.release_topic_mark_view);
        moreMarkRl = bind(R.id.release_topic_more_mark_rl);
        scrollView = bind(R.id.release_topic_topic_group_scroll);

        /*绑定动作*/
        selectTopicRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // All five click listeners forward to setViewClickListener, which switches on the
                // view id, so each bound id must have a matching case there.
                setViewClickListener(selectTopicRl);
            }
        });

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setViewClickListener(backRl);
            }
        });
        releaseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setViewClickListener(releaseRl);
            }
        });
        topInputTopicText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setViewClickListener(topInputTopicText);
            }
        });
        moreMarkRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setViewClickListener(moreMarkRl);
            }
        });


        /*页面类型*/
        pageType = getIntent().getStringExtra("Para_Page_Type");
        // A null or empty extra falls back to release mode, so pageType is never null afterwards,
        // and successSkip relies on that.
        if (pageType == null || "".equals(pageType)) {
            pageType = PageTypeReleaseTopic;
        }


        /*页面样式*/
        switch (pageType) {
            case PageTypeReleaseTopic:/*发布话题页面*/
                selectTopicRl.setVisibility(View.VISIBLE); /*选择话题*/

                break;

            // Comment mode fixes the topic from the "Para_Topic_Title" extra and marks it
            // Join_Old, so isCanFaBu's topic check passes without the user picking anything.
            case PageTypeTopicComment:/*评论话题主要改标题*/
                edt.setHint("请输入您想发表的内容...");
                selectTopicRl.setVisibility(View.GONE);
                String topicTitle = getIntent().getStringExtra("Para_Topic_Title");

                // Removes every '#' and then trims, e.g. "#Running# " becomes "Running", shown
                // again as "#Running#".
                if (topicTitle.contains("#")) {
                    topicTitle = topicTitle.replace("#", "").trim();
                }

                /*底部话题  推荐话题消除*/
                bottomHotIndetnLl.setVisibility(View.GONE);
                topInputTopicText.setText("#" + topicTitle + "#");
                /*明确话题类型*/
                topicType = TMReleaseTopicSelectTopicPop.Topic_Type_Join_Old;
                topicStr = topicTitle;
                topicContentMinStrLenght = 1;
                titleText.setText("参与话题");

                break;
        }

        /*设置话题标签*/
        // Requests page "1" with size "20" of recommended topics. A null list leaves the
        // recommendation cloud empty.
        connectorUtil.postContentTopicList("1", null, "1", "20", list -> {
            if (list != null) {
                final List<TAGCloudLayoutBean> allList = new ArrayList<>();
                // Shows at most eight recommended topics out of the twenty requested: a list of 20
                // gives 8 tags, a list of 5 gives all 5.
                for (int i = 0; i < (list.size() > 8 ? 8 : list.size()); i++) {
                    allList.add(new TAGCloudLayoutBean(list.get(i).getTopic(), list.get(i).getTopicId()));
                }

                TagBaseAdapterX adapter = new TagBaseAdapterX(this, allList);
                adapter.setItemBkAndItemTextColor(R.drawable.tm_indent_item_view_bk, getResources().getColor(R.color.c859099));
                indentCloudView.setAdapter(adapter);
                indentCloudView.setItemClickListener(new TagCloudLayoutX.CloudItemClickListener() {
                    @Override
                    public void cloudItemClick(int itemPosition) {/*选择选择话题*/
                        // Tapping a recommended tag always treats it as an existing topic and
                        // applies the same '#' stripping as the topic popup.
                        topicType = TMReleaseTopicSelectTopicPop.Topic_Type_Join_Old;
                        String selectTopicStr = allList.get(itemPosition).getTitle();
                        if (selectTopicStr.contains("#")) {
                            selectTopicStr = selectTopicStr.replace("#", "").trim();
                        }
                        topicStr = selectTopicStr;
                        topInputTopicText.setText("#" + selectTopicStr + "#");
                        /*快速回到顶部*/
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }

        });

        /*更多标签*/
        final List<TMAppConfigItemVo> allMark = TMAppConfig.getInstance().getTopicMark();
        final List<TAGCloudLayoutBean> allmarketList = new ArrayList<>();
        // Only the first three configured marks appear inline, e.g. 10 configured marks give 3
        // tags. The more-mark popup offers the full list and merges choices back into markAdapter.
        for (int i = 0; i < (allMark.size() > 3 ? 3 : allMark.size()); i++) {
            allmarketList.add(new TAGCloudLayoutBean(allMark.get(i).getTitle(), allMark.get(i).getId()));
        }
        markAdapter = new TagBaseAdapter_BiaoQian_FromId(this, allmarketList);
        moreMarkView.setAdapter(markAdapter);
        moreMarkView.setItemClickListener(new TagCloudLayoutX.CloudItemClickListener() {
            @Override
            public void cloudItemClick(int itemPosition) {
                // Selection state lives in markAdapter; getSelectStr later reads isSelect from its
                // select list to build the mark ids for publishing.
                markAdapter.setSelect(itemPosition);
            }
        });

        /*输入框监听*/
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the final text is kept; isCanFaBu and the publish request read contentStr.
                contentStr = editable.toString();
            }
        });


        /*绘制发表图片*/
        picRecycler.initData("", "", "0");
        picRecycler.setFaBuTopicPicRecyclerListener(new TMReleaseContentPicRecycler.FaBuTopicPicRecyclerListener() {
            @Override
            public void addPic() {
                /*展示发表图片*/
                new TMReleaseSelectPicOrVideoPop(TMReleaseTopicActivity.this).setPicOrVideo(picOrVideo).setTMBasePopAffrimClickListener(new TMBasePopWindow2.TMBasePopAffrimClickListener() {
                    @Override
                    public void affirm(String para1, String para2, String para3, String para4, String para5, String para6, String para7, TMBasePopWindow2 window) {
                        // para1 carries the chosen source: camera, gallery pictures or gallery
                        // video.
                        switch (para1) {
                            case TMReleaseSelectPicOrVideoPop.SelectType_PaiShe:/*拍照*/
                                getPermissions();
                                break;

                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Pic:/*从相册里选图*/
                                // Allows nine attachments in total: with 3 already present, up to
                                // 6 more can be picked. A video pick is limited to a single item.
                                selectPic(9 - picRecycler.getAll().size(), "1");
                                break;

                            case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Video:/*从相册里选视频*/
                                selectPic(1, "2");
                                break;
                        }
                    }
                }).showPop(getBigView());
            }
        });
    }

    /**
     * Waits 150 ms, fetches an upload token, then opens TMUploadPicPopView with the local files.
     * Each finished item updates picOrVideo and pushes its URLs into picRecycler. Once everything
     * is done, a "上传成功" toast appears after a further 150 ms. Gallery results and camera captures
     * both arrive here.
     */
    private void upDateUserCoverImg(final List<LocalMedia> list) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String miYao) {
                        new TMUploadPicPopView(TMReleaseTopicActivity.this).initNativePicList(list, miYao).setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                            @Override
                            public void finish() {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TMReleaseTopicActivity.this.showToast("上传成功");
                                    }
                                }, 150);
                            }

                            @Override
                            public void onePicUpLoadOk(String twoPic, String onePic, String vedioUrl, String picOrVideo1) {
                                // The uploader reports "1" for a video and anything else as a
                                // picture. That type then decides the next media dialog and which
                                // publish argument gets the URLs.
                                if ("1".equals(picOrVideo1)) {
                                    picOrVideo = PicOrVideo_Video;
                                } else {
                                    picOrVideo = PicOrVideo_Pic;
                                }

                                // Hands the uploaded URLs and type to the recycler, which builds
                                // the list getUpLoadOkUrlList returns.
                                picRecycler.initData(vedioUrl, twoPic, picOrVideo1);
                            }

                        }).showPop(bigView);
                    }

                });

            }
        }, 150);

    }


    /**
     * topicType is stored before the switch, so a type matching neither case is still recorded but
     * leaves topicStr and the label unchanged. Both known types strip '#' and update the label the
     * same way.
     */
    private void selectTopic() {/*选择选择话题*/
        new TMReleaseTopicSelectTopicPop(TMReleaseTopicActivity.this).setReleaseTopicSelectTopicListener(new TMReleaseTopicSelectTopicPop.ReleaseTopicSelectTopicListener() {
            @Override
            public void result(String topicStr, String itemId, String itemType) { /*type旧话题，还是新发布的话题*/
                topicType = itemType;


                switch (itemType) {
                    case TMReleaseTopicSelectTopicPop.Topic_Type_Join_Old:
                        if (topicStr.contains("#")) {
                            topicStr = topicStr.replace("#", "").trim();
                        }
                        // The qualified field is needed because the callback parameter of the same
                        // name shadows it.
                        TMReleaseTopicActivity.this.topicStr = topicStr;
                        topInputTopicText.setText("#" + topicStr + "#");
                        break;

                    case TMReleaseTopicSelectTopicPop.Topic_Type_Release_New:
                        if (topicStr.contains("#")) {
                            topicStr = topicStr.replace("#", "").trim();
                        }
                        TMReleaseTopicActivity.this.topicStr = topicStr;
                        topInputTopicText.setText("#" + topicStr + "#");
                        break;
                }
            }
        }).showPop(getTopHorView());

    }


    /**
     * Single dispatcher for the bound click targets. An id with no case does nothing.
     */
    public void setViewClickListener(View view) {

        switch (view.getId()) {
            case R.id.release_topic_add_topic_text:/*话题*/
                selectTopic();
                break;
            case R.id.release_topic_back_rl:
                // Leaving uses the shared finish animation.
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.release_topic_release_rl:/*发布话题*/

                // The statistics event fires on every publish tap, before validation.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_topic.get("event_release_click"), "page_release_topic");

                /*发表话题*/
                if (isCanFaBu() && TMTimeRestraint.getInstance().isCanClick()) {
                    umStatistics(getImgUrl(), contentStr);
                    /*进行发表*/
                    if (PicOrVideo_Video.equals(picOrVideo)) {
                        connectorUtil.postReleaseTopic(getUserId_2(), contentStr.trim(), null, topicStr, getImgUrl(), getSelectStr(markAdapter.getSelectList()), new TMListener<TMUserContentVo>() {
                            @Override
                            public void success(TMUserContentVo obj) {
                                // A null response or missing response value still counts as
                                // success, just with an empty message.
                                String rspMsg = "";
                                if(obj != null && obj.getTmRespValVO() != null){
                                    rspMsg = obj.getTmRespValVO().getVal();
                                }
                                fabuRelsult(rspMsg, "", true, obj != null ? obj.getFromId() : "", obj != null ? obj.getFromTo() : "");
                            }

                            @Override
                            public void failed(String errorResultString) {
                                // A failed request is shown as a failed result with the server's
                                // error text and never triggers navigation.
                                fabuRelsult("", errorResultString, false,"","");
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                    } else {
                        // Picture or no-media branch: used whenever picOrVideo is Normal or Pic.
                        connectorUtil.postReleaseTopic(getUserId_2(), contentStr, getImgUrl(), topicStr, null, getSelectStr(markAdapter.getSelectList()), new TMListener<TMUserContentVo>() {
                            @Override
                            public void success(TMUserContentVo obj) {
                                String rspMsg = "";
                                if(obj != null && obj.getTmRespValVO() != null){
                                    rspMsg = obj.getTmRespValVO().getVal();
                                }
                                fabuRelsult(rspMsg, "", true, obj != null ? obj.getFromId() : "", obj != null ? obj.getFromTo() : "");
                            }

                            @Override
                            public void failed(String errorResultString) {
                                fabuRelsult("", errorResultString, false,"","");
                            }

                            @Override
                            public void error(String error) {

                            }
                        });
                    }
                }
                break;

            case R.id.release_topic_topic_item_text:
                // The topic label opens the picker only in release mode; in comment mode the topic
                // comes fixed from the intent.
                if (PageTypeReleaseTopic.equals(pageType)) {/*选择选择话题*/
                    selectTopic();
                }
                break;

            case R.id.release_topic_more_mark_rl:
                // Unlike the inline cloud, the popup gets every configured mark plus the current
                // selection. Removals and new selections are applied back to markAdapter, and the
                // inline view draws from it.
                TMMoreMarkPop_NoZiDingYi_FromId markPop = new TMMoreMarkPop_NoZiDingYi_FromId(TMReleaseTopicActivity.this);

                final List<TMAppConfigItemVo> allMark = TMAppConfig.getInstance().getTopicMark();
                final List<TAGCloudLayoutBean> allmarketList = new ArrayList<>();
                for (int i = 0; i < allMark.size(); i++) {
                    allmarketList.add(new TAGCloudLayoutBean(allMark.get(i).getTitle(), allMark.get(i).getId()));
                }
                if (markAdapter != null) {
                    markPop.setSelectStr(markAdapter.getSelectList());
                }

                markPop.setData(allmarketList).setBigView(getTopHorView()).setWenZhangIndentRemoveListener(new TMMoreMarkPop_NoZiDingYi_FromId.WenZhangIndentRemoveListener() {
                    @Override
                    public void removeBean(TAGCloudLayoutBean bean) {
                        if (markAdapter != null) {
                            markAdapter.removeItem(bean);
                        }

                    }

                    @Override
                    public void selectList(List<TAGCloudLayoutBean> moreMarkSelectList) {
                        if (markAdapter != null) {
                            markAdapter.addItem(moreMarkSelectList);
                        }
                    }
                }).showPop(bigView);
                break;

        }

    }

    /**
     * Does nothing once the page reports it has been left (isLeavePage from the base class).
     * Otherwise it records the outcome and shows the result popup. Dismissing it or confirming it
     * both lead to successSkip, which acts only after a success.
     */
    private void fabuRelsult(String successMsg, String errorMsg, Boolean isSuccess,String fromId,String fromTo) {
        if(this.isLeavePage){/*页面离开了不进行跳转*/
            return;
        }
        /*发布结果展示*/
        isFaBuSuccess = isSuccess;

        new TMEarnValBigPop(TMReleaseTopicActivity.this).releaseContentResult(isFaBuSuccess, TMEarnValBigPop.Type_Topic_Release, successMsg, errorMsg).setPopDissmissAfterListener(new TMBasePopWindow.TMPopDissmissAfterListener() {
            @Override
            public void afterConsumePopDissmissListener() {
                successSkip();
            }
        }).setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
            @Override
            public void affirm(String para1, String para2, String para3, String para4, String para5, String para6, String para7, TMBasePopWindow window) {
                window.hidePop();
                successSkip();
            }
        }).showPop(getBigView());

    }

    /**
     * Runs at most once and only after a successful publish. Comment mode notifies the registered
     * join listener, if any, and closes. Release mode opens the current user's detail page and
     * then closes.
     */
    private void successSkip() {
        /*只有发表成功才能跳转*/
        if (isFaBuSuccess && !isSkipSuccess) {
            isSkipSuccess = true;
            // pageType is non-null here because initView always sets a default.
            if (pageType.equals(PageTypeTopicComment)) {
                if (TMJoinTopicSuccessListenerUtil.getInstance().getTmJoinTopicSuccessListener() != null) {
                    TMJoinTopicSuccessListenerUtil.getInstance().getTmJoinTopicSuccessListener().success();
                }
                finish();
                WYPageAnimUtils.skipDefailAnim(TMReleaseTopicActivity.this);

            } else {/*跳个人主页*/

                Intent intent = new Intent(TMReleaseTopicActivity.this, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",TMUserInfor.getInstance().getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMReleaseTopicActivity.this);
                finish();
            }
        }
    }

    /**
     * Joins uploaded URLs with commas and no trailing comma: ["a","b","c"] gives "a,b,c", ["a"]
     * gives "a", and an empty list gives "".
     */
    private String getImgUrl() {
        String imgUrl = "";
        List<String> urlList = picRecycler.getUpLoadOkUrlList();
        if (urlList.size() > 0) {
            if (urlList.size() == 1) {
                imgUrl = urlList.get(0);
            } else {
                for (int i = 0; i < urlList.size() - 1; i++) {
                    imgUrl = imgUrl + urlList.get(i) + ",";
                }
                imgUrl = imgUrl + urlList.get(urlList.size() - 1);
            }
        }
        return imgUrl;
    }

    /**
     * Checks the topic first and then the content; each failure toasts and returns false, and
     * topic failures also pulse the topic row.
     */
    private boolean isCanFaBu() {

        /*话题*/
        if (TMReleaseTopicSelectTopicPop.Topic_Type_Join_Old.equals(topicType)) {/*老话题,判断老话题是否进行了操作*/
            if (topicStr == null || "".equals(topicStr)) {
                showToast("请选择或新建话题");
                warnBigAnim(selectTopicRl);

                return false;
            }
        }
        // Because of how the condition groups, any empty topicStr fails whatever the type. For
        // example, a user who never chose a topic has topicType "" and topicStr "", so the toast
        // appears.
        if ((TMReleaseTopicSelectTopicPop.Topic_Type_Release_New.equals(topicType) && topicStr == null) || "".equals(topicStr)) {/*未选择话题*/
            showToast("请选择或新建话题");
            warnBigAnim(selectTopicRl);
            return false;
        }

        // Text is optional when at least one upload finished. Whitespace-only text such as "   "
        // with no uploaded media is rejected.
        if ((contentStr == null || "".equals(contentStr.trim())) && picRecycler.getUpLoadOkUrlList().size() == 0) {
            showToast("请输入话题内容或选择图片");
            return false;
        }

        return true;
    }


    /**
     * Type "1" opens images and "2" opens videos; any other value keeps the image default. The
     * picker uses multi-select mode with 1 to selectNum items, videos up to 60 seconds,
     * quarter-screen-width thumbnails and compression, and returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void selectPic(int selectNum, String type) {
        int onlyType = PictureMimeType.ofImage();
        switch (type) {
            case "1":
                onlyType = PictureMimeType.ofImage();
                break;

            case "2":
                onlyType = PictureMimeType.ofVideo();
                break;
        }

        PictureSelector.create(TMReleaseTopicActivity.this)
                .openGallery(onlyType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)                                //输入限制
                .videoSecond(60)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)
                .hideBottomControls(false)
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; only a successful pick starts the
        // upload.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            upDateUserCoverImg(selectList);
        }
    }

    /*警告动画*/
    public void warnBigAnim(View view) {
        float target = 1.5f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", target, 1);
        animator.setDuration(300);
        animator.start();

    }

    /**
     * 获取拍照权限
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRecord = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            // 权限是否已经 授权 GRANTED---授权
            if (permissionRead == PackageManager.PERMISSION_GRANTED && permissionRecord == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED) {
                toCamera();

            } else {
                // 申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {/*去拍照*/

            toCamera();
        }
    }


    /**
     * 权限有返回结果的时候回调该函数等
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限名称数组
     * @param grantResults 授予的权限结果数组
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (requestCode == GET_PERMISSION_REQUEST) {
            //grantResults与请求的权限数组按索引一一对应
            if (grantResults.length >= 1) {

                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //有权限未被授予
                    hasPermissionDismiss = true;
                }
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    //有权限未被授予
                    hasPermissionDismiss = true;
                }
                if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    //有权限未被授予
                    hasPermissionDismiss = true;
                }

                if (!hasPermissionDismiss) {//权限全部被授予
                    toCamera();
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Maps the static picOrVideo onto the camera helper's modes, with unknown values treated as
     * Normal. Either capture is wrapped in a one-item list and goes through the same upload path
     * as gallery picks.
     */
    private void toCamera() {
        String cameraAlbum;
        switch (picOrVideo) {
            case PicOrVideo_Normal:
                cameraAlbum = TMToCameraActivityUtils.PicOrVideo_Normal;
                break;
            case PicOrVideo_Pic:
                cameraAlbum = TMToCameraActivityUtils.PicOrVideo_Pic;
                break;
            case PicOrVideo_Video:
                cameraAlbum = TMToCameraActivityUtils.PicOrVideo_Video;
                break;
            default:
                cameraAlbum = TMToCameraActivityUtils.PicOrVideo_Normal;
                break;
        }
        TMToCameraActivityUtils tmToCameraActivityUtils = TMToCameraActivityUtils.getInstance();
        tmToCameraActivityUtils.toCamera(this, new TMToCameraActivityUtils.TranscribeFinishListener() {

            @Override
            public void video(LocalMedia localMedia) {
                // The shared camera helper is released once a capture is delivered; the next
                // toCamera call obtains it again through getInstance.
                TMToCameraActivityUtils.destory();

                List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.add(localMedia);
                upDateUserCoverImg(localMediaList);
            }

            @Override
            public void pic(LocalMedia localMedia) {
                TMToCameraActivityUtils.destory();

                List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.add(localMedia);
                upDateUserCoverImg(localMediaList);
            }
        }, cameraAlbum);

    }


    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public String getPageLabel() {
        // Same label as the page name used in the publish-click statistics event and in the
        // resume/pause reports.
        return "page_release_topic";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because picOrVideo is static, it must be reset here, or the next instance of this screen
        // would start in the previous media mode.
        picOrVideo = PicOrVideo_Normal;
        canclePictureLibraryCache(TMReleaseTopicActivity.this);
    }

    private void umStatistics(final String imgUrl, String content) {
        if (("".equals(imgUrl) || imgUrl.contains(",") || imgUrl == null) && imgUrl.contains(",")) {
            List<String> imgUrlList = Arrays.asList(imgUrl.split(","));
            switch (imgUrlList.size()) {
                default:
                    break;
            }
        }
        if (content != null && !"".equals(content)) {
        }
    }

    /**
     * Collects the ids of selected beans in list order and skips unselected ones.
     * Utils.getSelectStr then turns the id list into the string sent as the marks argument.
     */
    private String getSelectStr(List<TAGCloudLayoutBean> selectMarkList){
        List<String> selectIdList = new ArrayList<>();
        for(int i = 0;i < selectMarkList.size();i++){
            if(selectMarkList.get(i).isSelect()){
                selectIdList.add(selectMarkList.get(i).getId());
            }
        }
        String returnStr = Utils.getSelectStr(selectIdList);
        return returnStr;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onlyActivityPause in onPause so page time is reported under the same label.
        TMUmengHelper.onlyActivityResume(TMReleaseTopicActivity.this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMReleaseTopicActivity.this, getPageLabel());
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
