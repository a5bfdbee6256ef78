/*
 * Shows a full-width popup that uploads picked photos and videos, one grid cell per file, and
 * reports progress and completion to the caller's listeners. initNativePicList turns the picker's
 * LocalMedia list into TMPhotoVo items and installs the adapter. Binding a cell starts that file's
 * upload once, and each success raises a shared counter and updates the "done/total" text. Finish
 * is reported once, guarded by isListenerResult, either when the counter reaches the total or when
 * the popup is dismissed first. Every dismissal also clears the picture library cache.
 */
package com.dortefen.jiansport.expand.view.other;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.progress.TMUpLoadImgProgressView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUploadPicUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * tm_upload_pic_pop_view
 * 上传图片popView
 */
public class TMUploadPicPopView extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    RecyclerView recyclerView;
    TextView progressText;
    RelativeLayout closeRl;

    Context context;
    /**
     * Items to upload, in picker order. The adapter reads positions from this list, so it must be
     * set through initNativePicList before the popup is shown.
     */
    List<TMPhotoVo> picList;

    /**
     * Up to three listener styles can be registered at the same time, and each upload success
     * notifies every non-null one.
     */
    PicUpLoadFinishListener listener1;
    PicUpLoadFinishListener2 listener2;
    PicUpLoadFinishListener3 listener3;

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Set to true the first time finish is reported and never reset, so one popup instance reports
     * finish at most once.
     */
    boolean isListenerResult = false;
    /**
     * Only upLoadOk increments this counter. If some file never reports success, the count never
     * reaches the total and finish comes only from onDismiss.
     */
    private int uploadOkNum = 0;

    public interface PicUpLoadFinishListener {
        void finish();

        void onePicUpLoadOk(String picKey);
    }

    public interface PicUpLoadFinishListener2 {
        void finish();

        void onePicUpLoadOk(String picKey, String picUrl, String token);
    }

    public interface PicUpLoadFinishListener3 {
        void finish();

        void onePicUpLoadOk(String picKey, String picUrl, String token, String isVideo);
    }

    public TMUploadPicPopView(Context context) {
        this(context, null);
    }

    public TMUploadPicPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMUploadPicPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_upload_pic_pop_view, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.upload_pic_pop_recycler);
        progressText = (TextView) view.findViewById(R.id.upload_pic_pop_progress_text);
        closeRl = (RelativeLayout) view.findViewById(R.id.upload_pic_pop_close_rl);
        closeRl.setOnClickListener(this);

        // Three items per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the window
        // dismiss it, which also runs onDismiss.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_from_bottom_anim_style);
        setContentView(view);
        setOnDismissListener(this);
    }

    /**
     * 传入相册中选择的图片列表
     */
    public TMUploadPicPopView initNativePicList(List<LocalMedia> nativePicList, String type) {
        recyclerView.setAdapter(new MyAdapter());
        // An empty list shows "0/0", binds no cells and starts no uploads, so finish is reported
        // only when the popup is dismissed.
        progressText.setText("0/" + nativePicList.size());
        List<TMPhotoVo> picList = new ArrayList<>();
        for (int i = 0; i < nativePicList.size(); i++) {
            String nativePicPath = TMUploadPicUtils.getPicPath(nativePicList.get(i));
            String qiNiuPicKey = TMUploadPicUtils.getPicName(nativePicList.get(i));
            TMPhotoVo picVo = new TMPhotoVo();
            picVo.setPicNativePath(nativePicPath);
            picVo.setPicQiNiuKey(qiNiuPicKey);
            // "nat" marks a local file. onBindViewHolder draws and uploads only items of this
            // type.
            picVo.setType("nat");
            // The type argument is carried in each item's token field.
            picVo.setToken(type);
            picVo.setIsVideo(TMUploadPicUtils.getIsVideo(nativePicList.get(i)));
            picList.add(picVo);
        }
        this.picList = picList;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_pic_pop_close_rl:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * pop消失时回调
     */
    @Override
    public void onDismiss() {
        // This runs 50 ms later on the looper of the thread that dismissed the popup. Unlike the
        // upload-complete path, it reports finish only to the first non-null listener in the order
        // 1, 2, 3, because each block sets the flag that the next block checks.
        new Handler().postDelayed(() -> {
            if (!isListenerResult) {
                if (listener1 != null) {
                    isListenerResult = true;
                    listener1.finish();
                }
            }
            if (!isListenerResult) {
                if (listener2 != null) {
                    isListenerResult = true;
                    listener2.finish();
                }
            }
            if (!isListenerResult) {
                if (listener3 != null) {
                    isListenerResult = true;
                    listener3.finish();
                }
            }
        }, 50);
        //清除选择器缓存
        canclePictureLibraryCache(context);
    }

    /**
     * 图片上传完成
     */
    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener _listener) {
        listener1 = _listener;
        return this;
    }

    /**
     * 图片上传完成
     */
    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener2 _listener) {
        listener2 = _listener;
        return this;
    }

    /**
     * 图片上传完成
     */
    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener3 _listener) {
        listener3 = _listener;
        return this;
    }

    /**
     * 显示弹窗
     */
    public TMUploadPicPopView showPop(View targetView) {
        // With NO_GRAVITY and offsets of 0, 0, the window is placed at the top-left corner.
        // targetView only supplies the window token.
        showAtLocation(targetView, Gravity.NO_GRAVITY, 0, 0);
        return this;
    }

    /**
     * 清理缓存
     */
    public void canclePictureLibraryCache(Context context) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The cache directory is deleted on a new plain thread, so the file work stays
                    // off the calling thread. If storage permission is refused, a toast is shown
                    // instead and nothing is deleted.
                    new Thread() {
                        @Override
                        public void run() {
                            TMLogUtils.d("弹窗消失", "--> 清除图片缓存");
                            PictureFileUtils.deleteCacheDirFile(context);
                        }
                    }.start();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHoder> {
        /**
         * Positions whose upload has already started. This set lives as long as the adapter, so a
         * new adapter from another initNativePicList call starts over.
         */
        private final Set<Integer> startedPositions = new HashSet<>();

        @Override
        public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHoder viewHoder = new ViewHoder(LayoutInflater.from(context).inflate(R.layout.tm_upload_pic_pop_recycler_item, null));
            return viewHoder;
        }

        @Override
        public void onBindViewHolder(ViewHoder holder, int position) {
            // Items of any other type are neither drawn nor uploaded.
            if (picList.get(position).getType().equals("nat")) {
                if ("1".equals(picList.get(position).getIsVideo())) {
                    holder.videoIconView.setVisibility(View.VISIBLE);
                    /**
                     * 获取视频缩略图
                     */
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    // For videos, the thumbnail is a frame that MediaMetadataRetriever extracts
                    // synchronously from the local file during binding.
                    media.setDataSource(picList.get(position).getPicNativePath());
                    holder.img.setBitmap(media.getFrameAtTime());
                } else {
                    holder.videoIconView.setVisibility(View.GONE);
                    holder.img.setImgFromNative(picList.get(position).getPicNativePath(), false);
                }
                // startedPositions.add returns false for a position already seen, so scrolling or
                // rebinding a cell never starts a second upload for the same item.
                if (startedPositions.add(position)) holder.img.picUploadToQiNiu(picList.get(position), new TMUpLoadImgProgressView.ProgressViewPicUpLoadListener() {
                    @Override
                    public void upLoadOk(String picKey, String token, String picUrl) {
                        // If the popup was dismissed early, any later success still calls
                        // onePicUpLoadOk here, but the flag stops finish from being reported
                        // again.
                        if (listener1 != null) {
                            listener1.onePicUpLoadOk(picKey);
                        }
                        if (listener2 != null) {
                            listener2.onePicUpLoadOk(picKey, token, picUrl);
                        }
                        if (listener3 != null) {
                            listener3.onePicUpLoadOk(picKey, token, picUrl, picList.get(position).getIsVideo());
                        }
                        // Example: with 4 items, the third success shows "3/4", and the fourth
                        // shows "4/4" and triggers the finish block.
                        uploadOkNum++;
                        progressText.setText(uploadOkNum + "/" + picList.size());
                        if (uploadOkNum == picList.size()) {
                            // On this path every registered listener gets finish, not just the
                            // first. The flag stays set, so the onDismiss that follows reports
                            // nothing more.
                            if (!isListenerResult) {
                                if (listener1 != null) {
                                    isListenerResult = true;
                                    listener1.finish();
                                }
                                if (listener2 != null) {
                                    isListenerResult = true;
                                    listener2.finish();
                                }
                                if (listener3 != null) {
                                    isListenerResult = true;
                                    listener3.finish();
                                }
                            }
                            // Closing the popup after completion also runs onDismiss, which then
                            // only clears the cache.
                            if (isShowing())
                                dismiss();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    private class ViewHoder extends RecyclerView.ViewHolder {

        View videoIconView;
        TMUpLoadImgProgressView img;

        public ViewHoder(View itemView) {
            super(itemView);
            img = (TMUpLoadImgProgressView) itemView.findViewById(R.id.tm_upload_pic_pop_recycler_item_img);
            videoIconView = itemView.findViewById(R.id.upload_pic_pop_item_video_icon_view);
        }
    }
}
