/*
 * Shows an activity's photo album as a three-column grid of at most six thumbnails, or an upload
 * prompt when the album is empty or the activity id is "0". initView binds the views, reads the id
 * from the arguments, registers this fragment as the album-list listener and requests both the
 * album and the activity detail. The detail reply decides whether the user may upload. Each
 * non-empty album reply rebuilds the adapter, then sets the bottom button's label a moment later.
 * upDateUserCoverImg takes selected media, fetches an upload token and shows a popup that uploads
 * them, then stores each uploaded key as an album post and reloads the grid once every post has
 * answered.
 */
package com.dortefen.jiansport.view.fragment.actviity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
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
import com.dortefen.jiansport.view.activity.activity.TMActivityPicActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情的图片页面
 */

public class TMActivityDetailPictureFragment extends TMBaseV4Fragment_old implements TMRequestConnectorUtil.GetActivityAlbumListLinstener {
    RecyclerView recyclerView;
    LinearLayout shangChuanLl;
    LinearLayout gridLl;
    RelativeLayout mroeRl;
    TextView moreText;
    String activityId;
    MyAdapter adapter;
    View horView;
    RelativeLayout bigView;

    /**
     * Upload permission: set to true only by the activity-detail callbacks, when the current user
     * created the activity or is signed up ("1"). No shown code sets it back to false, and
     * uploadePic refuses uploads while it is false.
     */
    boolean isCanUploadPic = false;

    /**
     * Shared request helper; initView also registers this fragment on it, so album-list replies
     * arrive in getActivityAlbumListSuccess.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Raw album entries from the last non-empty reply; the adapter reads it by the same position
     * as its own photo list to get delete permission and album ids.
     */
    List<TMActivityVo> picVoList = new ArrayList<>();

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it; it
     * is used for the delayed label update and the delayed upload popup.
     */
    Handler handler = new Handler();

    /**
     * The id is stored under "Para_ActivityId", the key initView reads back and the key passed on
     * to the full album page.
     */
    public static TMActivityDetailPictureFragment getInstance(String activityId) {
        TMActivityDetailPictureFragment fragment = new TMActivityDetailPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_ActivityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-fetches the activity detail to grant upload permission; replies that arrive after
     * isOnDestory is set are ignored, and a reply can only grant permission, never remove it.
     */
    public void refreshState() {
        if (presenter != null) {
            presenter.getActivityDetal(activityId, getUserId(), tmActivityVo -> {
                if (isOnDestory) {
                    return;
                }
                // Compares the logged-in user's id with the activity owner's id; being signed up
                // also grants permission.
                if (TMUserInfor.getInstance().getUserId().equals(tmActivityVo.getUserId()) ||
                        "1".equals(tmActivityVo.getIsSignup())) {
                    //主办方和参与人员才可以上传数据
                    isCanUploadPic = true;
                }
            });
        }
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) bind(R.id.activity_detail_picture_gridview);
        gridLl = (LinearLayout) bind(R.id.activity_detail_picture_grid_ll);
        mroeRl = (RelativeLayout) bind(R.id.activity_detail_picture_more_rl);
        shangChuanLl = (LinearLayout) bind(R.id.activity_detial_picture_shangchuan_rl);
        moreText = (TextView) bind(R.id.activity_detail_picture_more_text);
        horView = bind(R.id.activity_detial_picture_hor_view);
        bigView = (RelativeLayout) bind(R.id.activity_detail_picture_big_rl);
        // Keeps the grid out of nested scrolling with any enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        activityId = getArguments().getString("Para_ActivityId");
        // For id "0" no layout manager is set, no listener is registered and nothing is requested;
        // only the upload prompt is shown, and both click handlers below do nothing for this id.
        if (!"0".equals(activityId)) {
            //id为0时，没有grid更多按钮才正确
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            requestPicList();
            presenter.setGetActivityAlbumListListener(this);
            // Same permission rule as refreshState, but this callback has no isOnDestory check.
            presenter.getActivityDetal(activityId, getUserId(), tmActivityVo -> {
                if (TMUserInfor.getInstance().getUserId().equals(tmActivityVo.getUserId()) ||
                        "1".equals(tmActivityVo.getIsSignup())) {
                    //主办方和参与人员才可以上传数据
                    isCanUploadPic = true;
                }
            });
        } else {
            shangChuanLl.setVisibility(View.VISIBLE);
            gridLl.setVisibility(View.GONE);
        }

        // Stretches the horizontal view to the full screen width, measured in pixels by
        // Utils.screenWidth.
        int horViewWidth = Utils.screenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = horView.getLayoutParams();
        layoutParams.width = horViewWidth;
        horView.setLayoutParams(layoutParams);
        // The action depends on the button's current text: "上传图片" logs statistics and starts an
        // upload, and any other text opens the full album page with the same id extra. The text is
        // set by the delayed runnable in getActivityAlbumListSuccess.
        mroeRl.setOnClickListener(v -> {
            //点击 gridView后面的上传数据跳转到点击的时候
            if (!"0".equals(activityId)) {
                if (moreText.getText().toString().equals("上传图片")) {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_pic_upload_click"), "page_activity_detail");
                    TMUmengHelper.countIncident(mContext, "activity_detail_up_pic");
                    uploadePic();
                } else {
                    Intent intent = new Intent(getActivity(), TMActivityPicActivity.class);
                    intent.putExtra("Para_ActivityId", activityId);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
            }
        });
        // The statistics event is logged even when the id is "0", before the id check.
        shangChuanLl.setOnClickListener(v -> {
            //没有图片的时候添加图片
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_pic_upload_click"), "page_activity_detail");
            if (!"0".equals(activityId)) {
                uploadePic();
            }
        });
    }

    /**
     * Requests the album again on every resume, so the grid reflects uploads or deletions made on
     * other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestPicList();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_activity_detail_picture_fragment;
    }

    /**
     * The null checks let this run before initView has bound the views; for id "0" it only
     * switches to the upload prompt.
     */
    final void requestPicList() {
        //进去之后请求数据开始显示
        if (!"0".equals(activityId)) {
            //id为0时，没有grid更多按钮才正确
            presenter.getActivityAlbumList(activityId, TMUserInfor.getInstance().getUserId());
        } else {
            if (shangChuanLl != null) {
                shangChuanLl.setVisibility(View.VISIBLE);
            }
            if (gridLl != null) {
                gridLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty list shows the prompt and leaves picVoList and the old adapter untouched;
     * otherwise every entry becomes a "net" photo carrying its storage key, and a new adapter
     * replaces the old one.
     */
    @Override
    public void getActivityAlbumListSuccess(List<TMActivityVo> list) {
        if (list == null || list.size() == 0) {
            shangChuanLl.setVisibility(View.VISIBLE);
            gridLl.setVisibility(View.GONE);
        } else {
            picVoList = list;
            shangChuanLl.setVisibility(View.GONE);
            gridLl.setVisibility(View.VISIBLE);
            List<TMPhotoVo> pathList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                TMPhotoVo imgPathVo = new TMPhotoVo();
                imgPathVo.setType("net");
                imgPathVo.setPicQiNiuKey(list.get(i).getImg());
                pathList.add(imgPathVo);
            }
            adapter = new MyAdapter(getActivity(), pathList);
            recyclerView.setAdapter(adapter);
            // The label is chosen 300 ms later from the full list size, not the capped grid count:
            // 8 pictures show 6 cells and "更多", exactly 6 also gives "更多", and 4 gives "上传图片".
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        if (adapter.getAll().size() >= 6) {
                            moreText.setText("更多");
                        } else {
                            moreText.setText("上传图片");
                        }
                    }
                }
            }, 300);
        }
    }

    /**
     * 上传图片
     */
    private void uploadePic() {
        // Permission is checked before login; the picker then allows 1 to 9 images in multi-select
        // mode, with camera, preview and GIFs, no crop or compression, and thumbnails a quarter of
        // the screen width. mContext must be an Activity for the casts here.
        if (isCanUploadPic) {
            if (userIsLogin(getActivity())) {
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(false)
                        .glideOverride(Utils.screenWidth(mContext) / 4, Utils.screenWidth(mContext) / 4)
                        .isGif(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        } else {
            showToast("亲，主办方和参与者才可上传图片哦!");
        }
    }

    /**
     * 直接调用的封面选择返回的方法
     *
     * @param iconSelectResult
     */
    public void upDateUserCoverImg(final List<LocalMedia> iconSelectResult) {
        // Switches to the grid at once, then waits 150 ms before fetching the upload token and
        // showing the popup over bigView.
        shangChuanLl.setVisibility(View.GONE);
        gridLl.setVisibility(View.VISIBLE);
        //添加一个打开上传图片得POp页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String upTokenString) {
                        new TMUploadPicPopView(mContext)
                                .initNativePicList(iconSelectResult, upTokenString)
                                .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener() {
                                    // pendingPosts counts album posts sent but not yet answered,
                                    // and upLoadFinished marks that the popup reported the whole
                                    // batch done. With three pictures, if finish arrives while one
                                    // post is still outstanding, there is no reload yet; that
                                    // post's reply brings the count to 0 and triggers the single
                                    // reload and toast.
                                    int pendingPosts = 0;
                                    boolean upLoadFinished = false;

                                    @Override
                                    public void finish() {
                                        // The album is reloaded once the whole batch finishes and
                                        // each picture's post is stored, so the grid and the
                                        // button label pick up the new pictures.
                                        upLoadFinished = true;
                                        reloadWhenPostsDone();
                                    }

                                    private void reloadWhenPostsDone() {
                                        if (upLoadFinished && pendingPosts == 0) {
                                            requestPicList();
                                            showToast("上传成功");
                                        }
                                    }

                                    @Override
                                    public void onePicUpLoadOk(String qiNiuKey) {
                                        //上传完成之后，开始上传数据
                                        pendingPosts++;
                                        presenter.postActivityAlbum(activityId,
                                                TMUserInfor.getInstance().getUserId(),
                                                qiNiuKey,
                                                result -> {
                                                    // Decremented whatever the result holds, so a failed
                                                    // post still releases the reload.
                                                    pendingPosts--;
                                                    reloadWhenPostsDone();
                                                });
                                    }
                                }).showPop(bigView);
                    }
                });

            }
        }, 150);
    }

    /**
     * Holds the single thumbnail image of a grid cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.activity_detail_picture_grid_item_img);
        }
    }

    /**
     * Builds grid cells from the photo list; positions are assumed to match the outer picVoList
     * because both come from the same album reply.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        List<TMPhotoVo> pathList = new ArrayList<>();

        public MyAdapter(Context context, List<TMPhotoVo> pathList) {
            this.context = context;
            this.pathList = pathList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_activity_detail_picture_grid_item, null));
            return viewHolder;
        }

        @Override
        public long getItemId(int position) {
            // An item's id is simply its position.
            return position;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Requests the image at the dimen_222_dip size on both sides, and stores that URL on
            // the photo entry, which travels with pathList into the photo browser.
            String picImageUrl = TMImageUrlUtils.getImgUrl(pathList.get(position).getPicQiNiuKey(),
                    (int) getResources().getDimension(R.dimen.dimen_222_dip),
                    (int) getResources().getDimension(R.dimen.dimen_222_dip)
            );
            pathList.get(position).setBrowserBeforeImgUrl(picImageUrl);
            ImgUtils.imgLoadPic(context, picImageUrl, holder.imageView, "net");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser receives the whole photo list, not just the six visible cells,
                    // together with the tapped position as a string and the tapped view.
                    TMPhotoBrowserHelper.openPhoneBrowser(TMActivityDetailPictureFragment.this.getActivity(), pathList, Integer.toString(position), holder.imageView);
                }
            });
            // Long-press deletion is attached only when the entry's allowDelete is "1".
            if (picVoList != null && !(picVoList.get(position) == null)) {
                if ("1".equals(picVoList.get(position).getAllowDelete())) {
                    //可以进行删除操作
                    holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // On confirmation, login is checked again and the entry is deleted by
                            // its album id; success shows a toast and reloads the album, while
                            // error and failure are silently ignored.
                            new TMSystemDialog(context, "温馨提示", "是否删除图片?", "确认").setAffirmClickListener(() -> {
                                if (userIsLogin(context)) {
                                    presenter.getDeleteActivityAlbum(picVoList.get(position).getActivityAlbumId(), TMUserInfor.getInstance().getUserId(), activityId, new TMListener() {
                                        @Override
                                        public void success(Object o) {
                                            showToast("删除成功");
                                            requestPicList();
                                        }

                                        @Override
                                        public void error(String error) {

                                        }


                                        @Override
                                        public void failed(String msg) {

                                        }
                                    });
                                }
                            }).show();
                            // Returning true consumes the long press after the dialog
                            // has been shown.
                            return true;
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The grid shows at most six cells, so 10 pictures give 6 cells; the rest are reached
            // through the "更多" button.
            if (pathList.size() > 6) {
                return 6;
            } else {
                return pathList.size();
            }
        }

        /**
         * Returns the full uncapped list; the label logic relies on this size rather than
         * getItemCount.
         */
        public List<TMPhotoVo> getAll() {
            return pathList;
        }
    }
}
