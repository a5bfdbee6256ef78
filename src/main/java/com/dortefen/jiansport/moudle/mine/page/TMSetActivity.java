/*
 * Shows the settings screen: binds a set of rows, routes their clicks to other pages, an app
 * version check or a cache-clearing flow, and shows the size of the image disk cache. `init` wires
 * each row's click to `setActivityClick`, which switches on the row id; only the venue-key row
 * opens its page directly. The cache size is measured on a file-thread executor, and the result is
 * posted back to the UI thread through the shared `handler`. The version check goes through the
 * presenter, which picks one of two callbacks. Each branch of the callback opens a dialog.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.moudle.mine.callBack.ITMSetActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMSetActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.mine.TMExtendFunctionActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.wy.umlibrary.TMUmengHelper;

import java.io.File;
import java.math.BigDecimal;

public class TMSetActivity extends WYBaseActivity<TMSetActivityPresenter> implements ITMSetActivityView {
    /**
     * Each row is bound in `init`. Every row except `venueKeyRl` passes itself to
     * `setActivityClick`, so the row's layout id is what picks the action.
     */
    RelativeLayout bigRl, tongZhiRl, gengxinRl, aboutJianDongRl, shengMingRl, clearCacheRl, problemRl, fanKuiRl
    ,extendFunctionRl,topTitleRl,venueKeyRl;
    TextView textView;
    View extendFunctionView;
    /**
     * Created when the activity is constructed on the main thread, so both `post` and
     * `postDelayed` run their work on the main thread. Background callbacks use it to reach the
     * UI.
     */
    Handler handler = new Handler();

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMSetActivityPresenter getPresenter() {
        return new TMSetActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_set_activity;
    }

    @Override
    public void init(Bundle bundle) {
        // The root layout, used only as the anchor for the loading popup shown while the cache is
        // cleared.
        bigRl = bind(R.id.tm_set_activity);
        tongZhiRl = bind(R.id.set_tongzhi_rl);
        gengxinRl = bind(R.id.set_gengxin_rl);
        aboutJianDongRl = bind(R.id.set_about_jiandong_rl);
        shengMingRl = bind(R.id.set_shengming_rl);
        clearCacheRl = bind(R.id.set_clear_cache_rl);
        textView = bind(R.id.set_cache_text);
        problemRl = bind(R.id.set_problem_rl);
        fanKuiRl = bind(R.id.mine_f_yijian_fankui_rl);
        extendFunctionRl = bind(R.id.set_extend_function);
        extendFunctionView = bind(R.id.set_extend_function_view);
        topTitleRl = bind(R.id.set_top_title_rl);
        venueKeyRl = bind(R.id.set_venue_key_rl);

        getTitleView().setData("设置");

        // Click listeners go through `CustomClickListener`, and each one only forwards its row to
        // `setActivityClick`. A new row needs both a listener here and a matching case there.
        tongZhiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(tongZhiRl);
            }
        });

        gengxinRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(gengxinRl);
            }
        });

        aboutJianDongRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(aboutJianDongRl);
            }
        });

        shengMingRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(shengMingRl);
            }
        });

        clearCacheRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(clearCacheRl);
            }
        });

        problemRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(problemRl);
            }
        });


        fanKuiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(fanKuiRl);
            }
        });

        extendFunctionRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setActivityClick(extendFunctionRl);
            }
        });

        // The venue-key row skips `setActivityClick`, so no statistics event is logged for it. It
        // opens its page with the same default transition as the other rows.
        venueKeyRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMSetActivity.this,TMVenueKeyActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
            }
        });



        // `getCacheSize` delivers its result on the file thread. The text update is therefore
        // posted through `handler` so the `TextView` is touched only on the main thread.
        getCacheSize(cacheSize -> handler.post(() -> textView.setText("缓存管理(" + cacheSize + ")")));
        // A long press on the title shows the extended-function row and its companion view.
        // Returning false leaves the event unconsumed.
        getTitleView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                extendFunctionRl.setVisibility(View.VISIBLE);
                extendFunctionView.setVisibility(View.VISIBLE);
                return false;
            }
        });

    }

    @Override
    public void request() {

    }

    /**
     * Dispatches on the clicked view's layout id. Every case except the extended-function row
     * first logs a statistics event keyed from `page_set`. Branches that navigate start the target
     * activity and then apply the default page animation. Ids with no case do nothing.
     */
    public void setActivityClick(View view){

        switch (view.getId()) {
            case R.id.set_tongzhi_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_push_click"),"page_set");
                Intent intent = new Intent(TMSetActivity.this, TMTongZhiSetActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_gengxin_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_refresh_click"),"page_set");
                setApkIsNeedUpdate();
                break;
            case R.id.set_about_jiandong_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_about_click"),"page_set");
                Intent intent1 = new Intent(TMSetActivity.this, TMAboutJianDongActivity.class);
                startActivity(intent1);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_shengming_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_statement_click"),"page_set");
                Intent intent2 = new Intent(TMSetActivity.this, TMOtherX5WebActivity.class);
                // Extras tell the shared web activity which page type to show, which bundled asset
                // to load, the title, and the statistics label for that screen.
                intent2.putExtra("Para_Page_Type", "2");
                intent2.putExtra("Para_Html_File", "file:///android_asset/简动关于个人隐私的保护.html");
                intent2.putExtra("Para_Page_Title", "协议与声明");
                intent2.putExtra("Para_Statistics_Page_Label", "page_set_rule");
                startActivity(intent2);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_clear_cache_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_cache_click"),"page_set");
                // The actual clearing runs only when the user confirms the dialog.
                TMSystemDialog tmSystemDialog = new TMSystemDialog(TMSetActivity.this, "清除缓存", "根据缓存文件大小，清理时间从几秒到几分钟不等，请耐心等待.", "确定");
                tmSystemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Web cache clearing runs immediately on the main thread. The loading
                        // popup is shown before the image caches are cleared.
                        Utils.clearWebCache(TMSetActivity.this);
                        TMRequestDataLoadView view = new TMRequestDataLoadView(TMSetActivity.this);
                        view.setPopupWindowLocationAndShow(bigRl);
                        // Clearing the image disk cache does file I/O, so it runs on the file
                        // executor. Glide requires this call off the main thread.
                        ThreadManager.getFile().execute(
                                ()-> Glide.get(TMSetActivity.this).clearDiskCache());
                        // Clearing Glide's memory cache must happen on the main thread, hence it
                        // is posted to `handler`.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(TMSetActivity.this).clearMemory();
                            }
                        });
                        // After a fixed 5000 ms the popup is dismissed, a success toast appears,
                        // and the label is set to 0.00M. This is timed, not tied to the disk-clear
                        // task actually ending.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view.isShowing()){
                                    view.dismiss();
                                }
                                TMSetActivity.this.showToast("清理成功");
                                textView.setText("缓存管理(0.00M)");
                            }
                        },5000);
                    }
                }).show();
                break;
            case R.id.set_problem_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_problem_click"),"page_set");
                Intent intent3 = new Intent(TMSetActivity.this, TMNormalProblemAcitivity.class);
                startActivity(intent3);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.mine_f_yijian_fankui_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set.get("event_opinion_click"),"page_set");
                Intent intent4 = new Intent(TMSetActivity.this, TMFeedBackActivity.class);
                startActivity(intent4);
                WYPageAnimUtils.skipDefailAnim(TMSetActivity.this);
                break;
            case R.id.set_extend_function:
                Intent intent5 = new Intent(this, TMExtendFunctionActivity.class);
                startActivity(intent5);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
        }
    }

    /**
     * Sums the Glide disk-cache folder on the file executor and reports a formatted size to
     * `listener` on that same background thread. With a null listener no work is done. Any
     * exception is printed and reported as "0.00M".
     */
    public void getCacheSize(GlideCacheSizeListener listener) {
        ThreadManager.getFile().execute(()->{
            if (listener != null) {
                try {
                    // Glide's default disk cache folder under the app cache directory.
                    File file = new File(getCacheDir() + "/image_manager_disk_cache");
                    double size = getFolderSize(file);
                    String cache = getFormatSize(size);
                    // A zero total formats as "0.0Byte" (0 / 1024 < 1 gives `size + "Byte"`). Both
                    // that and an empty string are shown as "0.00M".
                    if ("0.0Byte".equals(cache) || "".equals(cache))
                        cache = "0.00M";
                    listener.result(cache);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.result("0.00M");
                }
            }
        });
    }

    /**
     * 获取指定路径文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    private long getFolderSize(File file) throws Exception {
        // Recursively adds the length of every regular file under `file`. If the folder does not
        // exist, `listFiles` returns null and the loop throws. The catch then prints the trace and
        // returns the size summed so far, 0 in that case, so callers see no exception from missing
        // folders.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private interface GlideCacheSizeListener {
        void result(String size);
    }

    /**
     * 格式化单位
     *
     * @param size size
     * @return size
     */
    private String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024,
        // rounding half-up to two places. For example, 1536 bytes gives 1.5 KB, returned as
        // "1.50KB"; 5242880 bytes gives "5.00MB". Values under 1024 bytes keep the raw double
        // text, such as "512.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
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
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    public void setApkIsNeedUpdate() {
        // The presenter fetches the version information and calls exactly one of the two lambdas.
        // The first receives a version number and shows a prompt with a confirm button. The second
        // receives the server version number and only shows it in an informational dialog.
        presenter.getTMVersiond(
                versionNum -> {
                    TMSystemDialog tmSystemDialog = new TMSystemDialog(this, getResources().getString(R.string.system_dialog_title), "您有新版本，是否更新？", "确定");
                    tmSystemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The download path is the base path from resources joined directly to
                            // `versionNum`. It is handed to `TMVersionUpdate` when the user
                            // confirms.
                            String apkname = getResources().getString(R.string.qi_niu_base_path)+versionNum;
                            TMVersionUpdate tmVersionUpdate = new TMVersionUpdate(apkname, TMSetActivity.this);
                        }
                    }).show();
                },

                netVersionNum -> {
                    TMSystemDialog tmSystemDialog = new TMSystemDialog(this, getResources().getString(R.string.system_dialog_title), "您当前是最新版本\n版本号:"+netVersionNum, "确定");
                    tmSystemDialog.show();
                }
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-tracking resume and pause are reported under the same "page_set" label that
        // `getPageLabel` returns. They must stay paired.
        TMUmengHelper.onlyActivityResume(TMSetActivity.this, "page_set");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMSetActivity.this, "page_set");
    }

    @Override
    public String getPageLabel() {
        return "page_set";
    }



}
