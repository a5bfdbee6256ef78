/*
 * Builds the screen where a user posts a check-in for one activity, made of a location, text, up
 * to nine pictures and the current step count. init wires every input into fields shared across
 * the class: contentStr from the editor, address/longitude/latitude and isLocateSuccess from AMap
 * or the map picker, sportStep from the step listener, and mustFillInStr from the activity detail
 * request. Pictures come from the camera or gallery, pass through onActivityResult or toCamera
 * into upDateUserCoverImg, and are uploaded with a fetched token into picRecycler. The title's
 * confirm button checks isCanFaBu, then sends all fields through the presenter, with isRelease
 * blocking repeat posts.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.moudle.activity.callBack.ITMReleaseActivityClockInView;
import com.dortefen.jiansport.moudle.activity.presenter.TMReleaseActivityClockInPresenter;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseDynamicActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseActivityClockInActivity extends WYBaseActivity<TMReleaseActivityClockInPresenter> implements ITMReleaseActivityClockInView {
    public static final String TAG="";
    @Override
    public void request() {

    }

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance().setTouchHideKeyBroad(true);
    }

    /**
     * Replaced in init by the "Para_ActivityId" intent extra, so it is null if the caller sends no
     * such extra; it is used both for the detail request and for the check-in post.
     */
    private String activityId="";

    @Override
    public void init(Bundle bundle) {
        activityId=getIntent().getStringExtra("Para_ActivityId");

        locateText=bind(R.id.activity_clock_in_locate_text);
        edt=bind(R.id.activity_clock_in_dynamic_edt);
        picRecycler=bind(R.id.activity_clock_in_pic_recycler);

        locateGroupRl=bind(R.id.activity_clock_in_locate_group_rl);

        // Registers the step listener so sportStep follows step count changes; onDestroy removes
        // the same instance, which must stay registered only as long as this page lives.
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(sportCountChangeListener);


        locateGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Opens the nearby-place map centred on the user's stored coordinates; the chosen
                // place comes back to onActivityResult under request code selectMapAdressCode.
                Intent intent=new Intent(TMReleaseActivityClockInActivity.this, TMMapSearchNearByActivity.class);
                intent.putExtra(TMMapSearchNearByActivity.Skip_Longitude,TMUserInfor.getInstance().getMyLocationLongitude());
                intent.putExtra(TMMapSearchNearByActivity.Skip_latitude,TMUserInfor.getInstance().getMyLocationLaitude());
                startActivityForResult(intent,selectMapAdressCode);
                WYPageAnimUtils.skipDefailAnim(TMReleaseActivityClockInActivity.this);
            }
        });




        //请求活动详情，获取打卡必填项
        presenter.getActivityDetal(activityId, (TMActivityVo tmActivityVo) -> mustFillInStr=tmActivityVo.getClockRequiredStr());

        //去定位


        TMAMapLocationExpand.getInstance(this).setItmLocationListener(new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation location) {
                // Coordinates are kept as decimal strings because that is the form
                // postActivityClockIn receives them in.
                longitude=Double.toString(location.getLongitude());
                latitude=Double.toString(location.getLatitude());
                address=location.getAddress();
                locateText.setText(location.getAddress());

                //释放定位
                TMAMapLocationExpand.destory();
                // Set only after a fix is stored; isCanFaBu refuses to post while this is false.
                isLocateSuccess=true;
            }

            @Override
            public void failed(String erro) {
                // A failed fix leaves isLocateSuccess false, so the user can still post only by
                // picking a place on the map.
                showToast("定位失败，请检查网络或者开启权限");
            }

            @Override
            public void error(String msg) {

            }
        });





        // The title's right-hand "确认" item is the only trigger for posting the check-in.
        getTitleView().setRightTextGroup(
                new TMTitleRightTextGroup(this)
                        .addItem_TextView("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_dynamic.get("event_release_click"),"page_release_dynamic");
                                // isRelease stays true while a post is in flight, so repeated taps
                                // send nothing; both callbacks clear it.
                                if(isCanFaBu()&&!isRelease){
                                    isRelease=true;
                                    showLoading(getBigGroupView());
                                    // The text is trimmed before sending, and every uploaded
                                    // picture URL is joined into one string by getImgUrl.
                                    presenter.postActivityClockIn(TMUserInfor.getInstance().getUserId(),
                                            activityId, contentStr.trim(), getImgUrl(),
                                            address, longitude, latitude,
                                            sportStep, new WYListener<TMActivityClockInVo>() {
                                                @Override
                                                public void success(TMActivityClockInVo tmActivityClockInVo) {
                                                    // The flag and loading view are cleared before
                                                    // finish so that nothing remains blocked if the page
                                                    // outlives the call.
                                                    isRelease=false;
                                                    hideLoad();
                                                    if(tmActivityClockInVo!=null&&tmActivityClockInVo.getTmRespValVO()!=null){
                                                        String val=tmActivityClockInVo.getTmRespValVO().getVal();
                                                    }
                                                    showToast("活动打卡成功");
                                                    finish();
                                                    WYPageAnimUtils.skipDefailAnim(TMReleaseActivityClockInActivity.this);
                                                }

                                                @Override
                                                public void fail(String msg, Throwable error) {
                                                    // On failure only the flag and the loading view are
                                                    // reset, leaving all input in place so the user can
                                                    // tap confirm again; no message is shown here.
                                                    isRelease=false;
                                                    hideLoad();
                                                }

                                            });

                                }

                            }
                        }))
                .setData("活动记录");




        edt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // contentStr mirrors the editor after each change; isCanFaBu and the post read
                // this field rather than the EditText.
                contentStr=s.toString();
            }
        });
        // Called with the same argument order used after each upload (URL, token, type), here with
        // empty values and type "0".
        picRecycler.initData("","","0");
        picRecycler.setFaBuTopicPicRecyclerListener(new TMReleaseContentPicRecycler.FaBuTopicPicRecyclerListener() {
            @Override
            public void addPic() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_dynamic.get("event_addImg_click"),"page_release_dynamic");

                new TMReleaseSelectPicOrVideoPop(TMReleaseActivityClockInActivity.this)
                        .setPicOrVideo(TMReleaseDynamicActivity.PicOrVideo_Pic)
                        .setTMBasePopAffrimClickListener(new TMBasePopWindow2.TMBasePopAffrimClickListener() {
                            @Override
                            public void affirm(String type, String value1, String value2, String value3, String value4, String value5, String value6, TMBasePopWindow2 pop) {
                                // The photo option goes through the camera check in
                                // getPermissions; the album option opens a multi-select image
                                // gallery.
                                switch (type){
                                    case TMReleaseSelectPicOrVideoPop.SelectType_PaiShe://照相
                                        getPermissions();
                                        break;
                                    case TMReleaseSelectPicOrVideoPop.SelectType_XiangCe_Pic://选择
                                        // Slots left under the nine-picture limit, e.g. with 3
                                        // pictures already in the grid the gallery allows 6 more.
                                        int selectPicCount=9-picRecycler.getAll().size();
                                        PictureSelector.create(TMReleaseActivityClockInActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .theme(R.style.picture_default_style)
                                                .maxSelectNum(selectPicCount)// 最大图片选择数量 int
                                                .videoSecond(60)// 60s -显示多少 s 以内的视频
                                                .minSelectNum(1)// 最小选择数量 int
                                                .imageSpanCount(4)// 每行显示个数 int
                                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 MULTIPLE or SINGLE
                                                .previewImage(true)// 是否可预览图片 true or false
                                                .previewVideo(true)// 是否可预览视频 true or false
                                                .isCamera(false)// 是否显示拍照按钮 true or false
                                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                                .enableCrop(false)// 是否裁剪 true or false
                                                .compress(true)// 是否压缩 true or false
                                                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                                                .glideOverride(Utils.screenWidth(TMReleaseActivityClockInActivity.this)/4,Utils.screenWidth(TMReleaseActivityClockInActivity.this)/4)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                                                .isGif(true)// 是否显示gif图片 true or false
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                //结果回调onActivityResult code

                                        break;
                                    // Any other type from the pop is ignored.
                                    default:
                                        break;
                                }
                            }
                        })
                        .showPop(getBigGroupView());
            }
        });



    }

    TMReleaseContentPicRecycler picRecycler;
    RelativeLayout locateGroupRl;
    TextView locateText;
    EditText edt;
    String address;
    String longitude;
    String latitude;
    private String contentStr="";
    /**
     * Joins the uploaded URLs with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b" +
     * "," + "c" = "a,b,c"; a single URL is returned as it is, and an empty list gives "".
     */
    private String getImgUrl(){
        List<String> list=picRecycler.getUpLoadOkUrlList();
        if(list.size()>0){
            String imgUrl="";
            if(list.size()==1){
                imgUrl=list.get(0);
            }else{
                for (int i = 0; i < list.size()-1; i++) {
                    imgUrl+=list.get(i)+",";
                }
                imgUrl+=list.get(list.size()-1);
            }
            return imgUrl;
        }
        return "";
    }


    //必填项：pic 图片，des 描述

    String mustFillInStr="pic,des";



    /**
     * Returns whether a post may go out, showing a toast for the first rule that fails. A location
     * is always required. "pic" and "des" are matched as substrings of mustFillInStr: with
     * "pic,des" both text and an uploaded picture are needed, with only "des" just text, with only
     * "pic" just a picture.
     */
    private boolean isCanFaBu(){
        if(!isLocateSuccess){
            showToast("正在定位，或者手动选择地址");
            return false;
        }
        boolean ismustPic=false;
        boolean ismustDes=false;
        if(mustFillInStr.contains("pic")){
            ismustPic=true;
        }
        if(mustFillInStr.contains("des")){
            ismustDes=true;
        }
        // When mustFillInStr names neither field, e.g. an empty string, text or a picture is
        // enough, but not neither.
        if(ismustPic||ismustDes){
            if(ismustDes&&ismustPic){
                // Text made only of spaces counts as empty, the same trim used when posting.
                if(contentStr==null||"".equals(contentStr.trim())){
                    showToast("请输入内容");
                    return false;
                }else{
                    // Only pictures whose upload finished count; a picture still uploading does
                    // not satisfy this rule.
                    if(picRecycler.getUpLoadOkUrlList().size()==0){
                        showToast("请选择图片");
                        return false;
                    }
                }
            }else{
                if(ismustDes){
                    if(contentStr==null||"".equals(contentStr.trim())){
                        showToast("请输入内容");
                        return false;
                    }
                }
                if(ismustPic){
                    if(picRecycler.getUpLoadOkUrlList().size()==0){
                        showToast("请选择图片");
                        return false;
                    }
                }
            }
        }else{
            if (contentStr == null || "".equals(contentStr.trim())) {
                if (picRecycler.getUpLoadOkUrlList().size() == 0) {
                    showToast("请输入内容或选择图片");
                    return false;
                }
            }
        }
        return true;
    }





    /**
     * Request code for the map page; SearchFinishBackResultCode is the result code that page
     * returns when a place is chosen.
     */
    public final static int selectMapAdressCode=0;
    public final static int SearchFinishBackResultCode=1;
    //位置
    boolean isLocateSuccess=false;





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results are handled only on RESULT_OK; the map result is checked separately
        // below because it arrives with its own result code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The gallery and the camera both feed their picks into the same upload path.
                    upDateUserCoverImg(selectList);
                    break;
            }
        }
        // A chosen place is recognised by result code 1 rather than RESULT_OK.
        if(requestCode==selectMapAdressCode&&resultCode==SearchFinishBackResultCode){
            String locateAdress=data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);
            TMLogUtils.d(TAG,"页面返回携带地址："+locateAdress);
            //返回内容以逗号分隔，第1项为地址，第3、4项为经度、纬度
            String[] items=locateAdress.split(",");
            // Only a string that splits into exactly four parts is used; any other count, such as
            // an address holding its own comma, keeps the earlier location and flag.
            if(items.length==4){
                longitude=items[2];
                latitude=items[3];
                address=items[0];
                locateText.setText(items[0]);
                isLocateSuccess=true;
            }
        }
    }


    /**
     * Waits 150 ms, fetches an upload token through the presenter, then shows an upload pop for
     * the chosen media. Each picture that finishes uploading hands its remote URL, token and type
     * to picRecycler, which is where getUpLoadOkUrlList later reads from; when the whole batch
     * ends a toast appears after another 150 ms.
     */
    private void upDateUserCoverImg(List<LocalMedia> selectList) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取Token
                presenter.getTMUploadToken(data -> new TMUploadPicPopView(TMReleaseActivityClockInActivity.this)
                        .initNativePicList(selectList,data)
                        .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                            @Override
                            public void onePicUpLoadOk(String token, String fileName, String previewPicUrlRemote, String strPicType) {
                                picRecycler.initData(previewPicUrlRemote,token,strPicType);
                            }

                            @Override
                            public void finish() {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("上传成功");
                                    }
                                },150);

                            }
                        })
                        .showPop(getBigGroupView()));
            }
        },150);
    }

    /**
     * Created on the thread that builds the activity, so the delayed runnables run on that
     * thread's looper, the UI thread here.
     */
    Handler handler=new Handler();






    /**
     * Decides by actually opening the camera rather than by asking for a permission; if that
     * fails, a dialog offers to open the system settings screen.
     */
    public void getPermissions() {
        if (isCameraUseable()) {
            toCamera();
        } else {
            new TMSystemDialog(TMReleaseActivityClockInActivity.this, "温馨提示", "相机权限已被禁止，请在权限管理中开启，去设置？", "确认")
                    .setAffirmClickListener(new TMSystemDialog.AffrimClickListener() {
                        @Override
                        public void affrimClick() {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens the default camera and reads and writes its parameters; any exception along the way
     * returns false. The camera is released whenever it was opened, so the camera page started
     * next can open it again.
     */
    private boolean isCameraUseable() {
        boolean ret = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters params = mCamera.getParameters();
            mCamera.setParameters(params);
        } catch (Exception e) {
            ret = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return ret;
    }

    /**
     * Photo and video callbacks behave alike: release the camera helper, wrap the single item in a
     * list and upload it like a gallery pick. Entry_FaBuTopic is passed as the entry value.
     */
    private void toCamera(){
        TMToCameraActivityUtils.getInstance()
                .toCamera(this, new TMToCameraActivityUtils.TranscribeFinishListener() {
                    @Override
                    public void video(LocalMedia media) {
                        TMToCameraActivityUtils.destory();
                        List<LocalMedia> selectList=new ArrayList<>();
                        selectList.add(media);
                        upDateUserCoverImg(selectList);
                    }
                    @Override
                    public void pic(LocalMedia media) {
                        TMToCameraActivityUtils.destory();
                        List<LocalMedia> selectList=new ArrayList<>();
                        selectList.add(media);
                        upDateUserCoverImg(selectList);
                    }

                },Entry_FaBuTopic);
    }


    /**
     * Undoes what init set up: clears the picture library cache, releases the location helper, and
     * removes the step listener so it stops updating this page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        canclePictureLibraryCache(this);
        TMAMapLocationExpand.destory();
        TMSportCountChangeListenerUtils.Instance().remove(sportCountChangeListener);
    }
    private final static String Entry_FaBuTopic="1";







    @Override
    public int getLayoutResId() {
        return R.layout.tm_clock_in_activity;
    }

    @Override
    public TMReleaseActivityClockInPresenter getPresenter() {
        return new TMReleaseActivityClockInPresenter(this,this);
    }



    /**
     * Stays "0" until the step listener reports a value, and is sent with the post as it stands.
     */
    private String sportStep="0";
    TMSportCountChangeListenerUtils.SportCountChangeListener sportCountChangeListener = new TMSportCountChangeListenerUtils.SportCountChangeListener() {
        @Override
        public void change(String val) {
            sportStep = val;
        }
    };

    /**
     * True from the confirm tap until the post's success or fail callback runs.
     */
    boolean isRelease=false;





}
