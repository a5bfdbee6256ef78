/*
 * A bottom popup that uploads locally selected images or videos. Each item appears as a thumbnail
 * in a three-column grid, with a done/total counter above. The calls go in this order: construct,
 * initNativePicList, optionally setPicUpLoadFinish, then showPop. Binding a grid cell starts that
 * item's upload, and every set listener is told of each success. When the success count reaches
 * the list size, finish is sent and the popup dismisses itself. Closing early sends finish from
 * onDismiss instead, and isListenerResult keeps the two paths from both sending it. Every
 * dismissal also asks for storage permission and clears the picture library cache.
 */
package com.dortefen.jiansport.expand.view;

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
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TMUploadPicPopView extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    RecyclerView recyclerView;
    TextView progressText;
    RelativeLayout closeRl;
    Context context;
    List<TMPhotoVo> picList;
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    public interface PicUpLoadFinishListener {
        void finish();
        void onePicUpLoadOk(String url);
    }

    public interface PicUpLoadFinishListener2 {
        void finish();
        void onePicUpLoadOk(String url, String picPath, String picName);
    }

    public interface PicUpLoadFinishListener3 {
        void finish();
        void onePicUpLoadOk(String url, String picPath, String picName, String isVideo);
    }

    /**
     * Three independent listener slots. If more than one is set, each receives every per-item
     * success callback.
     */
    PicUpLoadFinishListener listener1;
    PicUpLoadFinishListener2 listener2;
    PicUpLoadFinishListener3 listener3;
    /**
     * Shared by the completion path and onDismiss. Once set to true it stays true for this
     * instance, so no later finish is sent by either path.
     */
    boolean isListenerResult = false;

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

    private void initView(){
        View v = LayoutInflater.from(context).inflate(R.layout.tm_upload_pic_pop_view, null);
        recyclerView = (RecyclerView) v.findViewById(R.id.upload_pic_pop_recycler);
        progressText = (TextView) v.findViewById(R.id.upload_pic_pop_progress_text);
        closeRl = (RelativeLayout) v.findViewById(R.id.upload_pic_pop_close_rl);
        closeRl.setOnClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable is fully transparent, so the window has a background without
        // tinting its content.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_from_bottom_anim_style);
        // The content view is attached only after the window is configured.
        setContentView(v);
        setOnDismissListener(this);
    }

    /**
     * Must be called before the popup is shown, because the adapter's item count reads picList.
     * The adapter is attached before the field is assigned, but it only reads the field when the
     * RecyclerView lays out. For example, three selected files show "0/3". An empty list shows
     * "0/0" and starts no uploads, so finish can then only come from a dismissal.
     */
    public TMUploadPicPopView initNativePicList(List<LocalMedia> selectList, String qiNiuToken){
        recyclerView.setAdapter(new MyAdapter());
        progressText.setText("0/" + selectList.size());
        // This local copy shadows the field. The list is filled completely before it replaces the
        // field.
        List<TMPhotoVo> picList = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            String path = TMUploadPicUtils.getPicPath(selectList.get(i));
            String picName = TMUploadPicUtils.getPicName(selectList.get(i));
            TMPhotoVo bean = new TMPhotoVo();
            bean.setPath(path);
            bean.setPicName(picName);
            // Every entry is marked "nat", the only type the adapter renders and uploads.
            bean.setType("nat");
            bean.setToken(qiNiuToken);
            // The adapter treats the value "1" as a video and shows its first decodable frame
            // instead of the image.
            bean.setIsVideo(TMUploadPicUtils.getIsVideo(selectList.get(i)));
            picList.add(bean);
        }
        this.picList = picList;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.upload_pic_pop_close_rl:
                if(isShowing()){
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // The 50ms delay lets a completion finish that fires in the same pass set isListenerResult
        // first. This path notifies whichever of listener1, listener2 and listener3 is set.
        new Handler().postDelayed(() -> {
            // Because each branch sets the flag, only the first listener that is set, checked in
            // the order 1, 2, 3, receives finish from this path.
            if(!isListenerResult && listener1 != null){
                isListenerResult = true;
                listener1.finish();
            }
            if(!isListenerResult && listener2 != null){
                isListenerResult = true;
                listener2.finish();
            }
            if(!isListenerResult && listener3 != null){
                isListenerResult = true;
                listener3.finish();
            }
        }, 50);
        // Runs on every dismissal, including the automatic one after all uploads succeed. It
        // requires the context to be an Activity.
        canclePictureLibraryCache(context);
    }

    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener listener){
        this.listener1 = listener;
        return this;
    }

    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener2 listener2){
        this.listener2 = listener2;
        return this;
    }

    public TMUploadPicPopView setPicUpLoadFinish(PicUpLoadFinishListener3 listener3){
        this.listener3 = listener3;
        return this;
    }

    /**
     * The anchor view supplies only the window token. With NO_GRAVITY and a 0,0 offset the popup
     * is placed at the window's top-left, and its size comes from the width and height set in
     * initView.
     */
    public TMUploadPicPopView showPop(View v){
        showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        return this;
    }

    /**
     * Counts successful uploads for the whole popup. initNativePicList does not reset it.
     */
    private int uploadOkNum = 0;

    private class MyAdapter extends RecyclerView.Adapter<ViewHoder>{
        /**
         * Position indices that have already started an upload. Each adapter holds its own set, so
         * a new list from initNativePicList starts empty.
         */
        private final Set<Integer> startedPositions = new HashSet<>();

        @Override
        public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHoder(LayoutInflater.from(context).inflate(R.layout.tm_upload_pic_pop_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHoder holder, int position) {
            // Only the first bind of a position starts its upload. If an item is bound again, for
            // example after scrolling, only its thumbnail is shown again.
            if(picList.get(position).getType().equals("nat")){
                /** 如果item是原生地址则本地读取再上传到七牛 */
                if("1".equals(picList.get(position).getIsVideo())){
                    holder.videoIconView.setVisibility(View.VISIBLE);
                    // setDataSource throws if the path cannot be opened. getFrameAtTime with no
                    // time argument returns a representative frame of the video.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(picList.get(position).getPath());
                    holder.img.setBitmap(mmr.getFrameAtTime());
                }else{
                    holder.videoIconView.setVisibility(View.GONE);
                    holder.img.setImgFromNative(picList.get(position).getPath(), false);
                }
                // The callback captures position, so the video flag reported to listener3 belongs
                // to the item that finished, even if the holder is later rebound to another item.
                if(startedPositions.add(position)) holder.img.picUploadToQiNiu(picList.get(position), new TMUpLoadImgProgressView.ProgressViewPicUpLoadListener() {
                    @Override
                    public void upLoadOk(String url, String picPath, String picName) {
                        // Logs one analytics event for each successful upload.
                        MobclickAgent.onEvent(context, "Activity_Info_Album_UpLoad");
                        if(listener1 != null){
                            listener1.onePicUpLoadOk(url);
                        }
                        if(listener2 != null){
                            listener2.onePicUpLoadOk(url, picPath, picName);
                        }
                        if(listener3 != null){
                            listener3.onePicUpLoadOk(url, picPath, picName,picList.get(position).getIsVideo());
                        }
                        uploadOkNum ++;
                        // With three items, the second success shows "2/3".
                        progressText.setText(uploadOkNum + "/" + picList.size());
                        // Requires an exact match; each position uploads only once per list.
                        if(uploadOkNum == picList.size() ){
                            // Skips finish if onDismiss already sent it after an early close. In
                            // this path every listener that is set receives finish, not just the
                            // first.
                            if(!isListenerResult){
                                if(listener1 != null){
                                    isListenerResult = true;
                                    listener1.finish();
                                }
                                if(listener2 != null){
                                    isListenerResult = true;
                                    listener2.finish();
                                }
                                if(listener3 != null){
                                    isListenerResult = true;
                                    listener3.finish();
                                }
                            }
                            // This dismissal runs onDismiss, which skips finish because the flag
                            // is already set but still clears the picture cache.
                            if(isShowing()){
                                dismiss();
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // picList is null until initNativePicList runs, so layout before that call fails here.
            return picList.size();
        }
    }

    private class ViewHoder extends RecyclerView.ViewHolder{
        TMUpLoadImgProgressView img;
        View videoIconView;
        public ViewHoder(View itemView) {
            super(itemView);
            img = (TMUpLoadImgProgressView) itemView.findViewById(R.id.tm_upload_pic_pop_recycler_item_img);
            videoIconView = itemView.findViewById(R.id.upload_pic_pop_item_video_icon_view);
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions, which needs an Activity. If it is
     * granted, the library's cache directory is deleted; if it is denied, a toast explains that
     * the permission is missing.
     */
    public void canclePictureLibraryCache(Context context){
        RxPermissions permissions = new RxPermissions((Activity) context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The file deletion runs on its own thread so it does not block the
                            // main thread during dismissal.
                            new Thread() {
                                @Override
                                public void run() {
                                    TMLogUtils.d("弹窗消失", "--> 清除图片缓存");
                                    PictureFileUtils.deleteCacheDirFile(context);
                                }
                            }.start();

                        } else {
                            Toast.makeText(context,context.getResources().getString(R.string.picture_jurisdiction),Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A permission request error is ignored, so the cache is simply left in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
