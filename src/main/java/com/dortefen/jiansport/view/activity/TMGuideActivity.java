/*
 * Shows a three-image swipeable intro, then sends the user to a start screen chosen from a stored
 * identity value. initView fills pageList and gives it to the pager adapter. The page-change
 * listener records currentPositon and fades the bound kaiQiText in on the last page, or out when
 * leaving it; the fades share the animator, set and isShow fields. The user can leave in three
 * ways: tapping kaiQiText, tapping the last image, or a long leftward swipe caught in
 * dispatchTouchEvent while on the last page. Each path calls isLogin and then finish.
 */
package com.dortefen.jiansport.view.activity;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMGuideViewPager;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.home.TMTabViewPagerHomeActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.view.adapter.TMGuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TMGuideActivity extends TMBaseActivity2 {
    @BindView(R.id.gui_view_pager)
    TMGuideViewPager viewPager;
    //下一步&&开启
    @BindView(R.id.gui_kaiqi_text)
    TextView kaiQiText;
    List<Integer> resIdList = new ArrayList<>();
    /**
     * Index of the selected pager page. It is written by onPageSelected and read by
     * dispatchTouchEvent, and starts at 0 to match the pager's first page.
     */
    int currentPositon = 0;
    private final String TAG = "(引导页)-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_guide_activity);
        setTranslucentStatus();
        // Binding must follow setContentView so the ids exist in the inflated layout, and must
        // precede initView, which uses viewPager.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The binding class attaches this through a debouncing listener, so a quick repeat tap does
     * not start navigation twice.
     */
    @OnClick(R.id.gui_kaiqi_text)
    public void guidClick() {
        isLogin();
        finish();
    }

    /**
     * Page views in display order. Index size - 1 counts as the final page for the show/hide
     * listener, the last-image click and the swipe check, so adding a page moves all three with
     * it.
     */
    List<View> pageList = new ArrayList<>();

    public void initView() {
        //填充图片
        pageList.add(getGuidImg(R.mipmap.tm_guide_1));
        pageList.add(getGuidImg(R.mipmap.tm_guide_2));
        pageList.add(getGuidImg(R.mipmap.tm_guide_3));
        TMGuideViewPagerAdapter tmGuidanceViewPagerAdapter = new TMGuideViewPagerAdapter(this, pageList);
        viewPager.setAdapter(tmGuidanceViewPagerAdapter);
        //最后一张图片设置点击事件
        pageList.get(pageList.size() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogin();
                finish();
            }
        });

        // setOnPageChangeListener replaces any listener set earlier rather than adding another.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPageSelected(int position) {
                currentPositon = position;
                //滑动到最后一张图片的时候
                if (position == pageList.size() - 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        showTitleAim(kaiQiText);
                    } else {
                        kaiQiText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // isShow stops a fade-out from starting while moving between the first two
                    // pages, where the button was never shown.
                    if (isShow) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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

    /**
     * Raw screen X of the last ACTION_DOWN, compared with the ACTION_UP position to measure a
     * leftward swipe.
     */
    float startX = 0;

    //在最后一页向左滑动超过屏幕宽度四分之一时离开引导页
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getRawX();
                // Example: if Utils.screenWidth returns 1080, the threshold is 270. Going down at
                // x=900 and up at x=600 (300 to the left) leaves the guide when on the last page;
                // lifting at x=700 (200) does not.
                if (endX < startX && Math.abs(endX - startX) > Utils.screenWidth(TMGuideActivity.this) / 4) {
                    if (pageList.size() != 0) {
                        if (currentPositon != 0) {
                            if (currentPositon == pageList.size() - 1) {
                                isLogin();
                                finish();
                            }
                        }
                    }
                }
                break;
        }
        // The event is always passed on, so the pager still scrolls and views still get clicks
        // from the same gesture.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * 获取引导页图标
     * @param id int
     */
    public ImageView getGuidImg(int id) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(id);
        return imageView;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    ObjectAnimator animator;
    AnimatorSet set;

    /**
     * Fades the view out over 300 ms. It first cancels any running show set or fade so two
     * animations do not fight over alpha. A Handler sets GONE after the same 300 ms, so the view
     * keeps its space until the fade ends.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void goneTitleAim(final View view) {
        if (set != null) {
            set.cancel();
        }
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
        animator.setDuration(300);
        animator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 300);
        // Cleared at once, not after the delay, so a page change inside the 300 ms will not hide
        // the view again.
        isShow = false;
    }

    private boolean isShow = false;

    /**
     * Fades the view in while scaling it vertically from 1.5x down to 1x. Both run together over
     * 600 ms, because the set's duration applies to each animator.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void showTitleAim(final View view) {
        if (animator != null) {
            animator.cancel();
            view.clearAnimation();
        }
        // Alpha is zeroed before VISIBLE so the button does not flash at full opacity before the
        // fade starts.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator roateAnmi = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f);
        set = new AnimatorSet();
        set.play(animator).with(roateAnmi);
        set.setDuration(600);
        set.start();
        isShow = true;
    }

    /**
     * 根据身份判断要去到哪个页面
     */
    public void isLogin() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMGuideActivity.this);
        String identity = tmsp.getString("User_Indentity_S");
        // A switch on a String compares cases with equals, so only the exact text "10" or "11"
        // selects a manager page.
        switch (identity) {
            case "10":
                Intent bossIntent = new Intent(TMGuideActivity.this, TMVenueManagerWebActivity.class);
                bossIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getVenueBoss(TMUserInfor.getInstance().getUserId(), TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                bossIntent.putExtra("Para_Page_Type", "10");
                bossIntent.putExtra("Para_Page_Title", "场馆管理平台");
                startActivity(bossIntent);
                TMPageAnimUtils.skipDefailAnim(TMGuideActivity.this);
                finish();
                break;
            case "11":
                Intent managerIntent = new Intent(TMGuideActivity.this, TMVenueManagerWebActivity.class);
                managerIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getVenueManager(TMUserInfor.getInstance().getUserId(), TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                managerIntent.putExtra("Para_Page_Type", "11");
                managerIntent.putExtra("Para_Page_Title", "场馆管理平台");
                startActivity(managerIntent);
                TMPageAnimUtils.skipDefailAnim(TMGuideActivity.this);
                finish();
                break;
            default:
                Intent intent = new Intent(TMGuideActivity.this, TMTabViewPagerHomeActivity.class);
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(TMGuideActivity.this);
                finish();
                break;
        }
    }
}
