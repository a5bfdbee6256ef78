/*
 * Shows one activity's photo album as a three-column grid. The first cell is an upload button and
 * every later cell is an album photo. initView registers this class as the album-list listener and
 * requests the list, and getActivityAlbumListSuccess rebuilds the adapter from the result. A
 * separate detail request decides whether the current user may upload. Uploading runs through the
 * picture picker, onActivityResult, an upload token and a popup that uploads the images. Each
 * uploaded key is posted to the album, and the grid reloads once all posts have returned. Deleting
 * a photo asks for confirmation, calls the delete request and reloads the list on success.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMActivityPicActivity extends TMBaseActivity
        implements TMRequestConnectorUtil.GetActivityAlbumListLinstener {

    RelativeLayout backRl ;
    RecyclerView picRecycler;
    /**
     * Every album, detail, upload-token, post and delete request in this class goes through this
     * one connector.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Created with the activity on the main thread, so delayed posts run on the UI thread.
     */
    Handler handler = new Handler();
    String activityId;
    private final String TAG = "(活动图片相册类)-" ;
    LinearLayout bigView ;
    /**
     * Starts empty so the grid shows only the upload cell until the first list result replaces
     * this reference.
     */
    List<TMActivityVo> tmRespActivityAlbumVOList = new ArrayList<>();

    @Override
    public boolean reservedMethod()
    {
        return true;
    }

    @Override
    public void initView()
    {
        backRl = (RelativeLayout) bind(R.id.activity_pic_back_rl);
        picRecycler = (RecyclerView) bind(R.id.activity_pic_recycler);
        bigView = (LinearLayout) bind(R.id.tm_activity_pic_activity2);
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMActivityPicActivity.this);
        });
        // Three columns; the picker itself uses four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        picRecycler.setLayoutManager(layoutManager);
        activityId = getIntent().getStringExtra("Para_ActivityId");
        // The listener is set before the first request so the result reaches
        // getActivityAlbumListSuccess.
        presenter.setGetActivityAlbumListListener(this);
        requestPicList();
        // The permission arrives asynchronously, so until this callback runs isCanUploadPic stays
        // false and tapping upload shows the refusal toast. Upload is allowed for the organiser,
        // whose user id matches, or when isSignup is "1".
        presenter.getActivityDetal(activityId,getUserId_2(), tmActivityVo -> {
            /**自己是主办方或者参与者 才可以上传图片*/
            if ((TMUserInfor.getInstance().getUserId().equals(tmActivityVo.getUserId())) ||
                    ("1".equals(tmActivityVo.getIsSignup())))
                isCanUploadPic = true ;
        });
    }

    @Override
    public void getActivityAlbumListSuccess(List<TMActivityVo> tmRespActivityAlbumVOList)
    {
        // A null result keeps the previous list, and a new adapter is set either way rather than
        // notifying the existing one.
        if (tmRespActivityAlbumVOList != null)
            this.tmRespActivityAlbumVOList = tmRespActivityAlbumVOList ;
        picRecycler.setAdapter(new MyAdapter(this));
    }

    /**
     * Reused after uploads and deletions to refresh the grid through the same listener callback.
     */
    final void requestPicList()
    {
        presenter.getActivityAlbumList(activityId,getUserId_2());
    }

    /**
     * Set only by the detail callback in initView and read by selectPic.
     */
    boolean isCanUploadPic = false ;

    /** 选择图片*/
    private void selectPic()
    {
        // Opens the picker only when upload is allowed. Thumbnails are decoded at a quarter of the
        // screen width, for example 270 px on a 1080 px screen. The chosen items come back in
        // onActivityResult under CHOOSE_REQUEST.
        if (isCanUploadPic)
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .glideOverride(Utils.screenWidth(this)/4,Utils.screenWidth(this)/4)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        else showToast("亲，主办方和参与者才可上传图片哦!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and so is any request code other than
        // CHOOSE_REQUEST.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST :
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The picked list is captured here. Fetching the token and showing the popup
                    // run on the handler 150 ms later.
                    handler.postDelayed(() -> {
                        presenter.getTMUploadToken(tms -> {
                                new TMUploadPicPopView(this)
                                        .initNativePicList(list ,tms)
                                        .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener() {
                                            // pendingPosts counts album posts that have not yet
                                            // returned. For example, three uploads raise it to 3,
                                            // and if finish arrives while one post is still out,
                                            // the reload waits until that last callback brings it
                                            // to 0.
                                            int pendingPosts = 0;
                                            boolean upLoadFinished = false;

                                            @Override
                                            public void finish()
                                            {
                                                // The album is reloaded once all images finish and
                                                // each one posted in onePicUpLoadOk is stored.
                                                upLoadFinished = true;
                                                reloadWhenPostsDone();
                                            }

                                            private void reloadWhenPostsDone()
                                            {
                                                // Both conditions are needed because finish can come
                                                // before or after the post callbacks, and only the
                                                // later of the two events triggers the single reload
                                                // and toast.
                                                if (upLoadFinished && pendingPosts == 0) {
                                                    requestPicList();
                                                    showToast("上传成功");
                                                }
                                            }
                                            @Override
                                            public void onePicUpLoadOk(String key)
                                            {
                                                pendingPosts++;
                                                // The callback decrements without looking at the
                                                // result, so a failed post still counts as done.
                                                presenter.postActivityAlbum(activityId,getUserId_2(),key,result -> {
                                                    pendingPosts--;
                                                    reloadWhenPostsDone();
                                                });
                                            }
                                        })
                                        .showPop(bigView);

                        });
                    },150L);
                    break;
            }
        }
    }

    /**
     * Maps adapter position 0 to the upload cell and position n to album index n-1.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>
    {
        Context context ;

        public MyAdapter(Context context)
        {
            this.context = context ;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_activity_detail_picture_grid_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            if (position == 0)
            {
                // The upload cell shows its upload image and never a delete control.
                holder.upLoadImg.setVisibility(View.VISIBLE);
                holder.closeRl.setVisibility(View.GONE);
                holder.upLoadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_album.get("event_addImg_click"),"page_activity_album");
                        // The picker opens only when userIsLogin returns true for this context.
                        if (userIsLogin(context))
                           selectPic();
                    }
                });
            } else
            {
                // The index is shifted by one for the upload cell; for example, position 3 shows
                // the album's third photo at index 2.
                final TMActivityVo tmRespActivityAlbumVO = tmRespActivityAlbumVOList.get(position-1);
                // The delete control appears only when the server marks the photo with allowDelete
                // "1".
                if ("1".equals(tmRespActivityAlbumVO.getAllowDelete()))
                    holder.closeRl.setVisibility(View.VISIBLE);
                else
                    holder.closeRl.setVisibility(View.GONE);
                holder.upLoadImg.setVisibility(View.GONE);
                // Asks for a URL sized to dimen_220_dip on both sides for the grid thumbnail.
                String img = TMImageUrlUtils.getImgUrl(
                        tmRespActivityAlbumVO.getImg(),
                        (int)getResources().getDimension(R.dimen.dimen_220_dip),
                        (int)getResources().getDimension(R.dimen.dimen_220_dip));
                final String fImg = img ;
                ImgUtils.imgLoadPic(context ,img ,holder.imageView ,"net");
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_album.get("event_bigImg_click"),"page_activity_album");
                        List<TMPhotoVo> list = new ArrayList<>();
                        // The browser list covers the whole album using the raw image keys, and
                        // every entry gets the clicked cell's thumbnail URL as its before-image.
                        for (int i = 0 ; i< tmRespActivityAlbumVOList.size() ;  i++)
                        {
                            TMPhotoVo photo = new TMPhotoVo();
                            photo.setType("net");
                            photo.setPicQiNiuKey(tmRespActivityAlbumVOList.get(i).getImg());
                            photo.setBrowserBeforeImgUrl(fImg);
                            list.add(photo);
                        }
                        // The starting index is the album index of the clicked cell, passed as a
                        // string, with the cell's image view as the transition source.
                        TMPhotoBrowserHelper.openPhoneBrowser(context
                                ,list ,Integer.toString(position-1)
                                , holder.imageView);
                    }
                });

                // Captures the adapter so the lambda below can reach its context field.
                final MyAdapter s = this ;
                holder.closeRl.setOnClickListener(v -> {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_album.get("event_deleteImg_click"),"page_activity_album");
                    if (userIsLogin(s.context))
                        new TMSystemDialog(TMActivityPicActivity.this,"温馨提示","您是否确认删除此照片","确认")
                                .setAffirmClickListener(() -> {
                                    // Only success refreshes the list; error and failed do
                                    // nothing, so the grid keeps the photo.
                                    presenter.getDeleteActivityAlbum(tmRespActivityAlbumVO.getActivityAlbumId(), getUserId_2(), activityId, new TMListener() {
                                        @Override
                                        public void success(Object text) {

                                            showToast("删除成功");
                                            requestPicList(); //删除成功刷新列表
                                        }

                                        @Override
                                        public void error(String error) {

                                        }

                                        @Override
                                        public void failed(String failed) {

                                        }
                                    });
                                })
                        .show();
                });
            }
        }

        @Override
        public int getItemCount()
        {
            // One extra cell for the upload button, so an empty album still shows one item.
            return tmRespActivityAlbumVOList.size() + 1 ;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {

        ImageView imageView ;
        ImageView upLoadImg ;
        RelativeLayout closeRl ;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // All three views are looked up in every cell, and onBindViewHolder toggles their
            // visibility by position.
            imageView = (ImageView) itemView.findViewById(R.id.activity_detail_picture_grid_item_img);
            upLoadImg = (ImageView) itemView.findViewById(R.id.activity_detail_picture_grid_item_upload_gone_img);
            closeRl = (RelativeLayout) itemView.findViewById(R.id.activity_detail_picture_grid_item_close_rl);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.tm_activity_pic_activity;
    }

    @Override
    public String getPageLabel()
    {
        return "page_activity_album";
    }


    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil()
    {
        // Returns null; this class makes its requests through the presenter field instead.
        return null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The Umeng key here differs from the "page_activity_album" label that getPageLabel and
        // the statistics events use.
        TMUmengHelper.onlyActivityResume(this,"page_activity_pic");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_activity_pic");
    }

    @Override
    public boolean isImersiveDark()
    {
        return true;
    }

}
