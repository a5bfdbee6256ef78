/*
 * Runs the settings screen: it shows the size of Glide's disk image cache, sends each row tap to
 * its own action, clears the cache on request and checks for a new app version. On start, initView
 * asks getCacheSize to measure the cache on a file-thread executor; the result comes back on that
 * worker thread, so it is posted through handler before the label changes. getCacheSize gets its
 * label from getFolderSize, which sums bytes recursively, and getFormatSize, which turns the sum
 * into a readable unit. Clearing the cache, checking for an update and opening the other pages all
 * start from setActivityClick.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;

public class TMSetActivity extends TMBaseActivity {

    /**
     * Callback for getCacheSize; result is called on the executor thread, not the main thread, so
     * any code that touches views must post back to the UI thread first.
     */
    interface GlideCacheSizeListener {
        void result(String size);
    }

    public TMSetActivity() {
    }

    /**
     * Made with the no-argument constructor while the activity is built on the main thread, so it
     * posts to the main looper; the label updates, the memory-cache clear and the delayed finish
     * of cache clearing all run through it.
     */
    Handler handler = new Handler();

    /**
     * Root layout, used only as the anchor for the loading popup shown while the cache is cleared.
     */
    @BindView(R.id.tm_set_activity)
    RelativeLayout bigRl;
    @BindView(R.id.set_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.set_tongzhi_rl)
    RelativeLayout tongZhiRl;
    @BindView(R.id.set_gengxin_rl)
    RelativeLayout gengxinRl;
    @BindView(R.id.set_about_jiandong_rl)
    RelativeLayout aboutJianDongRl;
    @BindView(R.id.set_shengming_rl)
    RelativeLayout shengMingRl;
    @BindView(R.id.set_clear_cache_rl)
    RelativeLayout clearCacheRl;
    /**
     * Cache label: set once the size measured in initView arrives and reset to "0.00M" after
     * clearing.
     */
    @BindView(R.id.set_cache_text)
    TextView textView;
    @BindView(R.id.set_problem_rl)
    RelativeLayout problemRl;
    @BindView(R.id.mine_f_yijian_fankui_rl)
    RelativeLayout fanKuiRl;

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a fresh instance on every call, so callers share no state through it.
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_set_activity;
    }

    @Override
    public void initView() {

        // The size is read on a background thread, so the label shows its layout default until the
        // callback lands.
        getCacheSize(new GlideCacheSizeListener() {
            @Override
            public void result(final String size) {
                // 回调在后台线程，切回主线程更新界面
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("缓存管理(" + size + ")");
                    }
                });
            }
        });

    }

    @OnClick({R.id.set_back_rl, R.id.set_tongzhi_rl, R.id.set_gengxin_rl, R.id.set_about_jiandong_rl, R.id.set_shengming_rl, R.id.set_clear_cache_rl,R.id.set_problem_rl,R.id.mine_f_yijian_fankui_rl})
    public void setActivityClick(View view) {
        // Every bound row routes here and view.getId() picks the branch; a new row needs an id
        // both in the @OnClick list and in a case, or taps on it do nothing.
        switch (view.getId()) {
            case R.id.set_back_rl:
                finish();
                // The exit animation is applied right after finish(), as the page-transition
                // helper expects; swapping the order could lose the custom transition.
                TMPageAnimUtils.finishDefailAnim(TMSetActivity.this);
                break;
            // Each navigation branch logs a Umeng event first, then starts the next page and
            // applies the forward transition.
            case R.id.set_tongzhi_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_Push");

                startActivity(new Intent(TMSetActivity.this, TMTongZhiSetActivity.class));
                TMPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_gengxin_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_AppUpdate");
                setApkIsNeedUpdate();
                break;
            case R.id.set_about_jiandong_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_About");

                Intent aboutJianDong = new Intent(TMSetActivity.this, TMAboutJianDongActivity.class);
                // Passes the same event key to the next page under "Para_UmPage_Stat_Str".
                aboutJianDong.putExtra("Para_UmPage_Stat_Str", "Set_GoTo_About");
                startActivity(aboutJianDong);
                TMPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_problem_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_Question");

                Intent questionIntent = new Intent(TMSetActivity.this, TMCommonProblemAcitivity.class);
                questionIntent.putExtra("Para_UmPage_Stat_Str", "Set_GoTo_Question");
                startActivity(questionIntent);
                TMPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.mine_f_yijian_fankui_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_FeedBack");

                Intent fanKuiIntent = new Intent(TMSetActivity.this, TMFeedBackActivity.class);
                fanKuiIntent.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Feedback");
                startActivity(fanKuiIntent);
                TMPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_shengming_rl:
                // UmPage_Stat
                MobclickAgent.onEvent(TMSetActivity.this, "Set_GoTo_Statement");

                // Opens a bundled HTML asset in the X5 web page; the page type, file URL, title
                // and stat key all travel as string extras.
                Intent pingFenIntent = new Intent(TMSetActivity.this, TMOtherX5WebActivity.class);
                pingFenIntent.putExtra("Para_Page_Type", "2");
                pingFenIntent.putExtra("Para_Html_File","file:///android_asset/简动关于个人隐私的保护.html");
                pingFenIntent.putExtra("Para_Page_Title", "协议与声明");
                pingFenIntent.putExtra("Para_UmPage_Stat_Str", "Set_GoTo_Statement");

                startActivity(pingFenIntent);
                TMPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_clear_cache_rl:
                // Asks for confirmation first; nothing is cleared unless the affirm button is
                // tapped.
                new TMSystemDialog(TMSetActivity.this, "清除缓存", "根据缓存文件大小，清理时间从几秒到几分钟不等，请耐心等待.", "确定")
                        .setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {

                                MobclickAgent.onEvent(TMSetActivity.this, "Set_Cache_Clear");

                                final TMRequestDataLoadView tmRequestDataLoadView = new TMRequestDataLoadView(TMSetActivity.this);

                                // The loading popup is anchored to the root layout so it covers
                                // the screen while clearing runs.
                                tmRequestDataLoadView.setPopupWindowLocationAndShow(bigRl);

                                // Glide requires clearDiskCache off the main thread, so it runs on
                                // the same file executor used for measuring.
                                TMThreadManager.getFile().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 我们需要在后台线程中调用此方法。
                                        Glide.get(TMSetActivity.this).clearDiskCache();
                                    }
                                });

                                // Glide requires clearMemory on the main thread, so it is posted
                                // through the main-thread handler.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 我们需要从主线程调用此方法。
                                        Glide.get(TMSetActivity.this).clearMemory();
                                    }
                                });

                                // The popup closes after a fixed 5000 ms whether or not the disk
                                // clear has finished, and the label is then set to "0.00M" without
                                // measuring again.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The check avoids dismissing a popup that has already
                                        // gone away.
                                        if (tmRequestDataLoadView.isShowing()) {
                                            tmRequestDataLoadView.dismiss();
                                        }
                                        showToast("清理成功");
                                        textView.setText("缓存管理(0.00M)");
                                    }
                                }, 5000);

                            }
                        }).show();
                break;
        }
    }

    /**
     * 根据路径计算文件夹里面的值
     */
    public void getCacheSize(final GlideCacheSizeListener listener) {
        //2.KB/MB这样来显示大小（使用递归来做）
        TMThreadManager.getFile().execute(new Runnable() {
            @Override
            public void run() {
                // With a null listener nothing is measured at all.
                if (listener != null) {
                    try {
                        // Measures only Glide's default internal disk-cache folder under
                        // getCacheDir(); other cache folders are not counted.
                        String cacheSize = getFormatSize(getFolderSize(new File((getCacheDir() + "/image_manager_disk_cache"))));
                        // An empty folder sums to 0, which getFormatSize turns into "0.0Byte";
                        // both that and an empty string are shown as "0.00M".
                        if ("0.0Byte".equals(cacheSize) || "".equals(cacheSize)) {
                            cacheSize = "0.00M";
                        }
                        listener.result(cacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.result("0.00M");
                        }
                    }
                }
            }
        });
    }

    //1.算出文件夹里面所有文件的size
    private long getFolderSize(File file) throws Exception {
        // Adds up file lengths depth-first, recursing into each subdirectory.
        long size = 0;
        try {
            // listFiles returns null for a missing folder or an I/O error; the
            // NullPointerException that follows is caught below, so that level adds 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                //如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the bytes already summed at this level and returns
            // them.
            e.printStackTrace();
        }
        return size;
    }

    //2. 转换文件大小
    private String getFormatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit below 1024; for example 1536
        // bytes gives kiloByte 1.5, megaByte about 0.0015 < 1, and so "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Bytes are not rounded and, as a double, print with a decimal: 512 becomes
            // "512.0Byte" and 0 becomes "0.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal start from the short decimal form, so
            // HALF_UP rounding to 2 places works on what the double displays as, not on its exact
            // binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // The terabyte branch builds the BigDecimal straight from the double, so it rounds from
        // the exact binary value; the result is still 2 decimal places.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 更新，如果有版本就更新，没有就弹出提示。
     */
    public void setApkIsNeedUpdate() {
        // The listener gets update with a file name when a newer version exists, or noNeedUpdate
        // with the current version code.
        connectorUtil.getTMVersion(null, TMSetActivity.this, new TMRequestConnectorUtil.TMVersionUpdateListener() {
            @Override
            public void update(final String fileName) {
                new TMSystemDialog(TMSetActivity.this, getResources().getString(R.string.system_dialog_title), "您有新版本，是否更新？", "确定")
                        .setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // The download URL is the string resource base path with the
                                // returned file name added directly, with no separator put in.
                                String url = getResources().getString(R.string.qi_niu_base_path) + fileName;
                                // Starts the update only after the user confirms in the dialog.
                                new TMVersionUpdate(url, TMSetActivity.this);
                            }
                        }).show();
            }

            @Override
            public void noNeedUpdate(String versonCode) {
                // 最新版本，也提示一下
                new TMSystemDialog(TMSetActivity.this, getResources().getString(R.string.system_dialog_title), "您当前是最新版本\n版本号:" + versonCode, "确定").show();
            }
        });
    }
}
