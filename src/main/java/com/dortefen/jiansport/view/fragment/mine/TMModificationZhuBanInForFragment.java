/*
 * Loads the current user's organizer profile (name, description, slogan and logo) from the server
 * and lets the user edit each item. The name, description and slogan are edited in
 * TMAlterUserInforActivity, which is launched with a field code ("3", "4" or "5") and the current
 * value. The edited text comes back as a broadcast, and the receiver updates the label, posts that
 * one field to the server and refreshes the cached userVo. The logo opens an image picker whose
 * result goes to the host activity. upDateUserCoverImg then shows the chosen file, gets an upload
 * token, uploads it under a timestamped key and posts that key. The receiver is registered in
 * onCreateView and unregistered in onDestroy.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.progress.ProgressImageView;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUploadPicUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;
import com.dortefen.jiansport.view.activity.mine.TMAlterUserInforActivity;
import com.dortefen.jiansport.view.activity.mine.TMModificationInforActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMModificationZhuBanInForFragment extends TMBaseV4Fragment2{

    /**
     * Shared by the profile load, the upload-token request and every field update below.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    Context mContext;
    View view;

    @BindView(R.id.perfect_infor_zhuban_f_name_rl)
    RelativeLayout nameRl;
    @BindView(R.id.perfect_infor_zhuban_f_zhuban_logo_rl)
    RelativeLayout logoRl;
    @BindView(R.id.perfect_infor_zhuban_f_jianjie_rl)
    RelativeLayout jianjieRl;
    @BindView(R.id.perfect_infor_zhuban_f_name_text)
    TextView zhubanText;
    @BindView(R.id.perfect_infor_zhuban_f_biaoyu_text)
    TextView biaoYuText;
    @BindView(R.id.perfect_infor_zhuban_f_jianjie_text)
    TextView jianjieText;
    @BindView(R.id.perfect_infor_zhuban_f_biaoyu_rl)
    RelativeLayout biaoYuRl;
    @BindView(R.id.perfect_infor_zhuban_f_zhuban_logo_img)
    ProgressImageView logoImg;

    BroadcastReceiver receiver;
    /**
     * Starts as an empty TMUserVo, so a click before getUserInfo returns reads null getters; the
     * click handlers turn those into "0".
     */
    TMUserVo userVo = new TMUserVo();
    Handler handler = new Handler();

    /**
     * Set in onAttach by an unchecked cast, so hosting this fragment in any other activity fails
     * with a ClassCastException.
     */
    TMModificationInforActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        activity = (TMModificationInforActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params are not generated from the
        // container.
        view = inflater.inflate(R.layout.tm_mine_perfect_infor_zhuban_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        // Registration here is paired with unregisterReceiver in onDestroy.
        reciveBroadcast();
        return view;
    }

    public void initView() {

        // The request is asynchronous; when it returns, its result replaces userVo and the labels
        // and logo are filled from it.
        presenter.getUserInfo(getUserId(mContext), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo vo) {
                userVo = vo;
                // Both width and height use the same 110dip dimension, converted to pixels, so the
                // requested logo image is square.
                String url = TMImageUrlUtils.getImgUrl2(vo.getReleaseLogo(), (int)mContext.getResources().getDimension(R.dimen.dimen_110_dip), (int)mContext.getResources().getDimension(R.dimen.dimen_110_dip));
                Utils.imgLoadPic(mContext,url,logoImg,"net-p");
                zhubanText.setText(vo.getReleaseName());
                jianjieText.setText(vo.getReleaseDescribe());
                biaoYuText.setText(vo.getReleaseSlogan());
            }
        });
    }

    @OnClick({R.id.perfect_infor_zhuban_f_name_rl, R.id.perfect_infor_zhuban_f_jianjie_rl, R.id.perfect_infor_zhuban_f_biaoyu_rl,R.id.perfect_infor_zhuban_f_zhuban_logo_rl})
    public void minePerfectInforZhuBan(View view){
        // The name, description and slogan cases send the same two extras and differ only in the
        // field code and the value carried.
        switch (view.getId()){
            case R.id.perfect_infor_zhuban_f_name_rl://主办方名称
                Intent nameIntent = new Intent(mContext, TMAlterUserInforActivity.class);
                // The code "3" comes back in the result broadcast's Para_Alter_User_Infor_Str
                // extra and selects the name branch of the receiver.
                nameIntent.putExtra("Para_Alter_User_Title_Str", "3");
                // "0" stands for "no value": an empty or null name is sent as "0", and the
                // receiver ignores a returned "0".
                String s = "0";
                if (userVo.getReleaseName()!= null && !"".equals(userVo.getReleaseName())) s = userVo.getReleaseName();
                nameIntent.putExtra("Para_Alter_User_Infor_Carry_Str" , s);
                startActivity(nameIntent);
                break;
            case R.id.perfect_infor_zhuban_f_zhuban_logo_rl://主办方LOGO
                Utils.viewClickBigAnim(mContext, logoRl);
                // Recorded on the host activity before the picker opens, because the picker is
                // created on the activity and PictureConfig.CHOOSE_REQUEST is delivered there, not
                // to this fragment.
                activity.pageType = TMModificationInforActivity.PageType_ZhuBan;
                // One image only, cropped to a 1:1 ratio with free-style cropping, and the camera
                // allowed; thumbnails are a quarter of the screen width, e.g. 1080 px gives 270
                // px.
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .compressGrade(4)
                        .compress(true)
                        .compressMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .glideOverride(Utils.screenWidth(mContext)/4,Utils.screenWidth(mContext)/4)
                        .withAspectRatio(1,1)
                        .hideBottomControls(true)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.perfect_infor_zhuban_f_jianjie_rl://主办方简介
                Intent phoneIntent = new Intent(mContext, TMAlterUserInforActivity.class);
                phoneIntent.putExtra("Para_Alter_User_Title_Str", "4");
                // An empty or null description is sent as "0", like the name.
                String s3 = "0";
                if (userVo.getReleaseDescribe()!= null && !"".equals(userVo.getReleaseDescribe())) s3 = userVo.getReleaseDescribe();
                phoneIntent.putExtra("Para_Alter_User_Infor_Carry_Str" , s3);
                startActivity(phoneIntent);
                break;
            case R.id.perfect_infor_zhuban_f_biaoyu_rl://标语
                Intent biaoYuIntent = new Intent(mContext, TMAlterUserInforActivity.class);
                biaoYuIntent.putExtra("Para_Alter_User_Title_Str", "5");
                // An empty or null slogan is sent as "0", like the name.
                String s5 = "0";
                if (userVo.getReleaseSlogan()!= null && !"".equals(userVo.getReleaseSlogan())) s5 = userVo.getReleaseSlogan();
                biaoYuIntent.putExtra("Para_Alter_User_Infor_Carry_Str" , s5);
                startActivity(biaoYuIntent);
                break;
        }
    }
    
    public void upDateUserCoverImg(List<LocalMedia> selectList) {
        // Only the first selected item is used; an empty list throws IndexOutOfBoundsException
        // here.
        String path = TMUploadPicUtils.getPicPath(selectList.get(0));
        String picName = TMUploadPicUtils.getPicName(selectList.get(0));

        // The upload starts 150 ms after this call, on the handler's thread, and the local file is
        // shown in the logo view first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.imgLoadPic(mContext,path,logoImg,"nat");

                presenter.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String vo) {
                        // The current millisecond time is prefixed to the picture name, so repeat
                        // uploads of the same file get new keys, e.g. 1234 + "a.jpg" gives
                        // "1234a.jpg".
                        String key = System.currentTimeMillis() + picName;
                        new TMQiNiuUpload().upLoadPic(path, key, vo, new TMOneStateListener<TMPicUpLoadVo>() {
                                    @Override
                                    public void result(TMPicUpLoadVo vo) {
                                        //请求服务器更新主办方LOGO
                                        presenter.postUpdateUserInfo(getUserId(mContext), null, null, null, null, null, null,
                                                null, null, null, null, null, key, null, null, null, null, null);
                                    }
                                }, new TMOneStateListener<TMPicUpLoadVo>() {
                                    @Override
                                    public void result(TMPicUpLoadVo vo) {
                                        // getPrecent is parsed as a fraction and scaled to a
                                        // percentage, e.g. "0.42" gives a progress of 42.
                                        logoImg.setProgress((int) (Double.parseDouble(vo.getPrecent()) * 100));
                                    }
                                }, new TMQiNiuUpload.IsUpLoadListener() {
                                    @Override
                                    public boolean isStop() {
                                        // Returning false means the upload is never asked to stop.
                                        return false;
                                    }
                                });
                    }
                });

            }
        },150);

    }

    private void reciveBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only one action is registered in the filter, so this outer switch has a single
                // case.
                switch (intent.getAction()){
                    case "Action_Alter_User_Infor_Result":
                        String s = intent.getStringExtra("Para_Alter_User_Infor_Carry_Str");
                        // These codes match the ones sent by minePerfectInforZhuBan: "3" for the
                        // name, "4" for the description and "5" for the slogan.
                        switch (intent.getStringExtra("Para_Alter_User_Infor_Str")) {
                            case "3"://主办方名称
                                // A returned "0" leaves the label, the server and userVo
                                // unchanged.
                                if (!"0".equals(s)){
                                    zhubanText.setText(s);
                                    //请求服务器更新主办方名称
                                    presenter.postUpdateUserInfo(getUserId(mContext), null, null, null, null, null, null, null,
                                            null, null, null, s, null, null, null, null, null, null);

                                    // The cached value is updated so that the next edit of the
                                    // name starts from the new text.
                                    userVo.setReleaseName(s);
                                }
                                break;
                            case "4"://主办方简介
                                if (!"0".equals(s)){
                                    jianjieText.setText(s);
                                    //请求服务器更新主办方简介
                                    presenter.postUpdateUserInfo(getUserId(mContext), null, null, null, null, null, null, null,
                                            null, null, null, null, null, s, null, null, null, null);

                                    // The cache is kept in step so that the next edit of the
                                    // description opens with this text.
                                    userVo.setReleaseDescribe(s);
                                }
                                break;
                            case "5"://标语
                                if (!"0".equals(s)){
                                    biaoYuText.setText(s);
                                    //请求服务器更新标语
                                    presenter.postUpdateUserInfo(getUserId(mContext), null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, s, null);

                                    // The cache is kept in step so that the next edit of the
                                    // slogan opens with this text.
                                    userVo.setReleaseSlogan(s);
                                }
                                break;
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Alter_User_Infor_Result");
        // From API 33 the export flag can be passed, and RECEIVER_NOT_EXPORTED keeps this receiver
        // from getting broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver,filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered on the same context it was registered on, which is required
        // for unregisterReceiver to find it.
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so each resume is closed by a pause with the
        // same tag.
        umPageResume("My_GoTo_SignupInfo");
    }

    @Override
    public void onPause() {
        super.onPause();
        umPagePause("My_GoTo_SignupInfo");
    }

}
