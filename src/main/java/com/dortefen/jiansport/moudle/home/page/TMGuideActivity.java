/*
 * Runs the intro pages. There is one full-screen image per page, taken either from a
 * comma-separated list of local paths in app config or from three bundled images. The pager drives
 * the dot indicator. On the last page the indicator hides and the start text animates in, and
 * leaving that page fades the text out again. The start text, a tap on the last image, or a long
 * left swipe on the last page all go through isLogin, which picks the next screen from the stored
 * identity. If building the pages throws, cancleShareSql is called and the home tab opens
 * directly.
 */
package com.dortefen.jiansport.moudle.home.page;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMGuideViewPager;
import com.dortefen.jiansport.expand.view.TMViewPagerIndicator;
import com.dortefen.jiansport.moudle.home.presenter.TMGuidePresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.view.adapter.TMGuideViewPagerAdapter;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMGuideActivity extends TMBaseActivity2 {

    /**
     * Set to the current instance in onCreate so that other screens can reach it.
     */
    public static TMGuideActivity activity;

    TMGuideViewPager viewPager;
    TextView kaiQiText;
    TMViewPagerIndicator indicator;
    /**
     * Updated in onPageSelected and read by the swipe check in dispatchTouchEvent. It starts at 0,
     * the first page.
     */
    int currentPositon = 0;//当前页面的位置
    private final String TAG = "(引导页)-";
    List<View> pageList = new ArrayList<>();
    /**
     * Raw x of the last touch-down, compared with the raw x at touch-up.
     */
    float startX = 0;
    /**
     * True after showTitleAim and false after goneTitleAim, so a fade-out only runs when the start
     * text is actually showing.
     */
    private boolean isShow;
    /**
     * The latest alpha animator. It is cancelled before a new show or hide so two animators do not
     * drive alpha at once.
     */
    ObjectAnimator animator;
    TMGuidePresenter presenter;
    /**
     * The combined show animation. goneTitleAim cancels it so that a show still running cannot
     * override the fade-out.
     */
    AnimatorSet set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_guide_activity);
        TMLogUtils.d("时间统计", "进入引导页时间戳：" + System.currentTimeMillis());
        setTranslucentStatus();
        viewPager = findViewById(R.id.gui_view_pager);
        kaiQiText = findViewById(R.id.gui_kaiqi_text);
        indicator = findViewById(R.id.gui_indicator_recycler);


        // isLogin picks and starts the next screen, then the guide closes.
        kaiQiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                isLogin();
                finish();
            }
        });
        //presenter
        presenter = new TMGuidePresenter(this);
        // Called before the pages are built, so it runs even if building them fails.
        presenter.homeDataCache();
        activity = this;
        // A failure while building pages leads to the home tab instead of leaving the guide empty.
        try {
            initView();
        } catch (Exception ex) {
            ex.printStackTrace();
            TMLogUtils.umError(ex);
            TMShareSqlUtils.getIntance(this).cancleShareSql();
            skipHome();
        }

    }

    /**
     * Finishes any running home tab first so the one started here is the only one, then opens it
     * with the default transition and closes the guide.
     */
    private void skipHome() {
        if (TMTabHomeActivity.activity != null) {
            TMTabHomeActivity.activity.finish();
        }
        Intent intent = new Intent(this, TMTabHomeActivity.class);
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim(this);
        finish();
    }

    public void initView() throws Exception {
        String urls = TMAppConfig.getInstance().getGuideNativePaths();
        // The bundled images are used when the config string is empty or has no comma, so a single
        // path without a comma never becomes a page. For example, a,b gives two pages and a alone
        // gives the three bundled ones. A null string throws on contains, and onCreate catches
        // that.
        if ("".equals(urls) || !urls.contains(",")) {
            {
                ImageView img = getGuidImg_FromRes(R.mipmap.tm_guide_1);
                pageList.add(img);
            }
            {
                ImageView img = getGuidImg_FromRes(R.mipmap.tm_guide_2);
                pageList.add(img);
            }
            {
                ImageView img = getGuidImg_FromRes(R.mipmap.tm_guide_3);
                pageList.add(img);
            }
        } else {
            // split drops trailing empty pieces, so a,b, gives two pages, but a,,b still makes a
            // page with an empty path. A string made only of commas yields no paths at all.
            String[] paths = urls.split(",");
            List<String> pathList = Arrays.asList(paths);
            for (int i = 0; i < pathList.size(); i++) {
                ImageView img = getGuidImg_FromNativePath(pathList.get(i));
                pageList.add(img);
            }
        }
        // One dot per page, with the first dot selected.
        indicator.setData(pageList.size());
        indicator.setCurrentSelectIndex(0);
        TMGuideViewPagerAdapter adapter = new TMGuideViewPagerAdapter(this, pageList);
        viewPager.setAdapter(adapter);
        // With an empty page list this get(-1) throws, and the catch in onCreate then opens the
        // home tab. Otherwise a tap on the last image ends the guide.
        pageList.get(pageList.size() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLogin();
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPageSelected(int position) {
                // On the last page the indicator hides and the start text appears. On any other
                // page the indicator comes back, and the text fades out only if it is showing, so
                // paging between earlier pages does not rerun the fade.
                indicator.setCurrentSelectIndex(position);
                currentPositon = position;
                if (position == pageList.size() - 1) {
                    indicator.setVisibility(View.GONE);
                    // Devices below API 11 lack property animation, so the text is just shown or
                    // hidden there.
                    if (Build.VERSION.SDK_INT >= 11) {
                        showTitleAim(kaiQiText);
                    } else {
                        kaiQiText.setVisibility(View.VISIBLE);
                    }
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    if (isShow) {
                        if (Build.VERSION.SDK_INT >= 11) {
                            goneTitleAim(kaiQiText);
                        } else {
                            kaiQiText.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                float endX = ev.getRawX();
                if (endX < startX && Math.abs(endX - startX) > Utils.screenWidth(this) / 4) {
                    if (pageList.size() != 0) {
                        // currentPositon != 0 means a one-page guide never closes on a swipe; it
                        // ends only by a tap or the start text.
                        if (currentPositon != 0 && currentPositon == pageList.size() - 1) {
                            isLogin();
                            finish();
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a page view that fills its parent and crops the image to cover it.
     */
    public ImageView getGuidImg_FromRes(int resId) {
        ImageView view = new ImageView(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(resId);
        return view;
    }

    public ImageView getGuidImg_FromNativePath(String path) {
        ImageView view = new ImageView(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading the image from the path is handed to ImgUtils with the "nat" argument.
        ImgUtils.imgLoadPic(this, path, view, "nat");
        return view;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_guide");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_guide");
    }

    /**
     * 逐渐消失
     *
     * @param imageView
     */
    @RequiresApi(api = 11)
    public void goneTitleAim(final View imageView) {
        // Fades alpha from 1 to 0 over 300 ms after cancelling any running show set and alpha
        // animator.
        if (set != null) {
            set.cancel();
        }
        if (animator != null) {
            animator.cancel();
            imageView.clearAnimation();
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        animator = objectAnimator;
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // The view is set to GONE by a separate handler post after the same 300 ms, so it leaves
        // the layout only once it is fully transparent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.GONE);
            }
        }, 300);
        // isShow goes false at once, before the fade has ended.
        isShow = false;
    }

    /**
     * 透明度 和 大小
     *
     * @param view
     */
    @RequiresApi(api = 11)
    public void showTitleAim(final View view) {
        // 透明度
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        // Alpha is zeroed before the view becomes visible so it does not flash at full opacity for
        // a frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator = alphaAnimator;

        // 缩放
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f);
        // The set runs alpha 0 to 1 and scaleY 1.5 to 1 together. setDuration on the set gives
        // both animators 600 ms.
        set = new AnimatorSet();

        //加在一起，一块执行动画
        set.play(animator).with(scaleAnimator);
        set.setDuration(600);
        set.start();
        isShow = true;
    }

    public void isLogin() {
        // The stored identity must not be null, because switching on a null String throws.
        String indentity = TMShareSqlUtils.getIntance(TMGuideActivity.this).getString("User_Indentity_S");
        // The values "11", "12" and "10" each open the venue management web page, with a URL built
        // from the user id and managed venue id by getVenueManager, getVenueShop and getVenueBoss
        // respectively, all under the same title. Any other value goes to the home tab. Every
        // branch finishes the guide.
        switch (indentity) {
            case "11":
                Intent iLongin = new Intent(this, TMVenueManagerWebActivity.class);
                iLongin.putExtra("Para_Web_Url",
                        TMAppConfig.getInstance().getVenueManager(
                                TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                iLongin.putExtra("Para_Page_Title", "场馆管理平台");
                startActivity(iLongin);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            case "12":
                Intent i2 = new Intent(this, TMVenueManagerWebActivity.class);
                i2.putExtra("Para_Web_Url",
                        TMAppConfig.getInstance().getVenueShop(TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                i2.putExtra("Para_Page_Title", "场馆管理平台");
                startActivity(i2);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            case "10":
                Intent i3 = new Intent(this, TMVenueManagerWebActivity.class);
                i3.putExtra("Para_Web_Url",
                        TMAppConfig.getInstance().getVenueBoss(
                                TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                i3.putExtra("Para_Page_Title", "场馆管理平台");
                startActivity(i3);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            default:
                skipHome();
                break;
        }
    }

}
