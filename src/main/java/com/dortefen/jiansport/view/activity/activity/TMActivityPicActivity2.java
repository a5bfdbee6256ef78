/*
 * Shows one activity's photo album as a three-column grid. A logged-in user can add pictures from
 * the gallery or camera, and can delete pictures the server marks as deletable. initView reads the
 * activity id from the intent, registers this screen as the album-list listener and requests the
 * list. Each success replaces the shared list and sets a fresh adapter, which keeps cell 0 for the
 * upload button, so album item i sits at grid position i+1. Picked pictures come back through
 * onActivityResult, which opens an upload popup, posts each uploaded image to the album and
 * reloads once every post is answered; a confirmed delete also reloads.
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dortefen.jiansport.expand.view.progress.TMProgressView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.ArrayList;
import java.util.List;

//- 活动图片相册类
public class TMActivityPicActivity2 extends TMBaseActivity implements TMRequestConnectorUtil.GetActivityAlbumListLinstener {

    private final String TAG = "(活动图片相册类)-";

    @BindView(R.id.activity_pic_back_rl)
    RelativeLayout backRl;                  //返回的布局
    @BindView(R.id.activity_pic_recycler)
    RecyclerView picRecycler;               //存放图片的recycler
    @BindView(R.id.tm_activity_pic_activity2)
    LinearLayout bigView;                   //放图片上传的弹出栏位置的大布局

    /**
     * Starts empty, so the grid shows only the upload cell until the first response; each response
     * with a list replaces it rather than merging.
     */
    List<TMActivityVo>  tmRespActivityAlbumVOList = new ArrayList<>();

    /**
     * Serves the album-list listener set in initView, and also takes one-off callbacks for delete,
     * upload token and album posts.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    Handler handler = new Handler();

    @OnClick(R.id.activity_pic_back_rl)
    public void activity2PicClick() {
        finish();                                   //关闭页面
        TMPageAnimUtils.finishDefailAnim(TMActivityPicActivity2.this);   //页面侧滑动画
    }

    /**
     * Read in initView and sent with every list, delete and post request, so those requests depend
     * on initView having run first.
     */
    String activityId;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_pic_activity2;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return null;
    }

    @Override
    public void initView() {
        // Three columns, so the upload cell plus the first two pictures fill the first row.
        GridLayoutManager picRecyclerLayout = new GridLayoutManager(this, 3);
        picRecycler.setLayoutManager(picRecyclerLayout);

        activityId = getIntent().getStringExtra("Para_ActivityId");
        // The listener is registered before the request is sent, so the response always has
        // somewhere to go.
        presenter.setGetActivityAlbumListListener(this);
        requestPicList();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void getActivityAlbumListSuccess(List<TMActivityVo> tmActivityVos) {
        // A null response keeps the previous list, so the grid is redrawn with the old pictures
        // rather than cleared.
        if(tmActivityVos != null) {
            tmRespActivityAlbumVOList = tmActivityVos;
        }
        // A new adapter on every response rebuilds all cells, which is how reloads after upload or
        // delete become visible.
        picRecycler.setAdapter(new MyAdapter(TMActivityPicActivity2.this));
    }

    //请求活动图片相册列表
    final void requestPicList() {
        presenter.getActivityAlbumList(activityId, getUserId_2());
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    //图片列表适配器类
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_activity_detail_picture_grid_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Cell 0 is always the upload button, whatever the list holds, and its close button
            // stays hidden because there is no picture to delete.
            if(position == 0) {
                holder.upLoadImg.setVisibility(View.VISIBLE);
                holder.closeRl.setVisibility(View.GONE);
                holder.upLoadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(userIsLogin(context)) {
                            selectPic();
                        }
                    }
                });
            } else {
                // Grid positions are one ahead of list indexes; for example, grid position 3 shows
                // list index 2.
                final TMActivityVo picVo = tmRespActivityAlbumVOList.get(position-1);
                // Only the exact string "1" shows the delete button; any other value, including
                // null, hides it, because equals is called on the literal.
                if("1".equals(picVo.getAllowDelete())) {
                    holder.closeRl.setVisibility(View.VISIBLE);
                } else {
                    holder.closeRl.setVisibility(View.GONE);
                }
                holder.upLoadImg.setVisibility(View.GONE);
                // The same dimension is used for both width and height, converted to pixels and
                // truncated to int.
                String url = TMImageUrlUtils.getImgUrl2(picVo.getImg(), (int)getResources().getDimension(R.dimen.dimen_220_dip),  (int)getResources().getDimension(R.dimen.dimen_220_dip));
                holder.imageView.setImgFromNet(url);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser gets every album picture, not just the tapped one, and
                        // starts at the tapped index as a string; tapping grid position 4 opens at
                        // "3".
                        List<TMPhotoVo>  tmPhotoVoList = new ArrayList();
                        for(int i = 0; i < tmRespActivityAlbumVOList.size(); i++) {
                            TMPhotoVo vo = new TMPhotoVo();
                            vo.setType("net");
                            vo.setPicName(tmRespActivityAlbumVOList.get(i).getImg());
                            tmPhotoVoList.add(vo);
                        }
                        TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, Integer.toString(position-1));
                    }
                });

                // The delete request is sent only if the user is logged in and confirms the
                // dialog; on success the list is fetched again, so the removed picture disappears.
                holder.closeRl.setOnClickListener(v -> {
                    if(userIsLogin(context)) {
                        new TMSystemDialog(TMActivityPicActivity2.this, "温馨提示", "您是否确认删除此照片", "确认").setAffirmClickListener(() -> {
                            presenter.getDeleteActivityAlbum(picVo.getActivityAlbumId(), getUserId_2(), activityId, new TMListener() {
                                @Override
                                public void success(Object vo) {
                                    showToast("删除成功");
                                    requestPicList();
                                }

                                @Override
                                public void failed(String failMessage) {

                                }

                                @Override
                                public void error(String errorMessage) {

                                }
                            });
                        }).show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra cell for the upload button, so an empty album still shows one cell.
            return tmRespActivityAlbumVOList.size() + 1;
        }
    }

    //调起相册
    private void selectPic() {

        // Allows one to nine images with multi-select and a camera entry, and no crop or
        // compression. Grid thumbnails are a quarter of the screen width, matching
        // imageSpanCount(4). The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(TMActivityPicActivity2.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .glideOverride(Utils.screenWidth(TMActivityPicActivity2.this)/4, Utils.screenWidth(TMActivityPicActivity2.this)/4)
                .hideBottomControls(false)
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //返回选取图片的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and so is any request code other than
        // CHOOSE_REQUEST.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);  //获取到的图片路径集合
                    // After 150 ms an upload token is fetched, then the popup is built from the
                    // picked files and the token and anchored to bigView. The listener's two
                    // fields are shared by finish and every post callback.
                    handler.postDelayed(() -> presenter.getTMUploadToken(uploadToken -> new TMUploadPicPopView(TMActivityPicActivity2.this).initNativePicList(selectList, uploadToken).setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener() {
                        // Counts album posts that have been sent but not yet answered.
                        int pendingPosts = 0;
                        boolean upLoadFinished = false;

                        @Override
                        public void finish() {
                            // Reloads once the popup has finished and every album post has been
                            // stored; a post that fails is not answered, so no success is shown.
                            upLoadFinished = true;
                            reloadWhenPostsDone();
                        }

                        private void reloadWhenPostsDone() {
                            // Both conditions are needed because either event can come last. With
                            // three images, the counter may go 1, 2, 3; if finish arrives while it
                            // is still 1, the reload waits until the last post brings it to 0.
                            if(upLoadFinished && pendingPosts == 0) {
                                requestPicList();
                                showToast("上传成功");
                            }
                        }

                        @Override
                        public void onePicUpLoadOk(String imgStr) {
                            // Each image is registered with the album as soon as its own upload
                            // finishes; the list reloads once each post is stored.
                            pendingPosts++;
                            presenter.postActivityAlbum(activityId, getUserId_2(), imgStr, result -> {
                                pendingPosts--;
                                reloadWhenPostsDone();
                            });
                        }
                    }).showPop(bigView)), 150);
                    break;
            }
        }
    }

    //查找图片列表控件
    private class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the network picture through setImgFromNet.
         */
        TMProgressView imageView;
        ImageView upLoadImg;        //上传图片的布局
        RelativeLayout closeRl;

        /**
         * The three views are looked up once per inflated cell and then reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.activity_detail_picture_grid_item_img);  //第一个布局,放照片
            upLoadImg = view.findViewById(R.id.activity_detail_picture_grid_item_upload_gone_img);//第二个布局,放上传图片的布局
            closeRl = view.findViewById(R.id.activity_detail_picture_grid_item_close_rl); //第三个布局,删除图片的按钮
        }
    }

}
