/*
 * Builds the title bar entirely in code in the constructor: a back area on the left, a hidden
 * close text to its right, a title centered in the bar, a right-side container, and a divider
 * placed under the back area. The white theme is applied right after the views exist, and setTheme
 * can restyle them later. A back-area click goes to backListener if one is set and otherwise
 * finishes the host activity; the close text always finishes it. The right container holds at most
 * one icon group and one text group, each replaced through its setter, in the order they were
 * added.
 */
package com.dortefen.jiansport.tmFrame.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;

/**
 * 页面标题栏：返回、关闭、标题文字，右侧交互图标组或文字组。
 * 布局在代码中创建；主题 "2101" 深色背景白字，"2102" 白色背景深色字，"2103" 透明背景深色字。
 */
public class WYTitleView extends RelativeLayout {

    public static final String THEME_DARK = "2101";
    public static final String THEME_WHITE = "2102";
    public static final String THEME_TRANSPARENT = "2103";

    Context context;
    RelativeLayout backRl;//返回按钮区域
    View backIcon;
    TextView closeText;//关闭文字按钮，默认隐藏
    TextView titleText;
    LinearLayout rightGroupLl;//右侧内容容器
    View bottomHorView;//底部分割线

    TMTitleRightJiaoHuGroup rightJiaoHuGroup;
    TMTitleRightTextGroup rightTextGroup;
    /**
     * When set, the back area calls it instead of closing the page.
     */
    WYTitleBackListener backListener;
    /**
     * Holds the last argument given to setTheme as is, including null or unknown values.
     */
    String theme = THEME_WHITE;

    public interface WYTitleBackListener {
        void back();
    }

    public WYTitleView(Context context) {
        this(context, null);
    }

    public WYTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WYTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        // Must come after initView, because setTheme styles backIcon, titleText, closeText and
        // bottomHorView, which initView creates.
        setTheme(THEME_WHITE);
    }

    private void initView() {
        int titleH = (int) getResources().getDimension(R.dimen.dimen_88_dip);
        setMinimumHeight(titleH);

        // 返回
        backRl = new RelativeLayout(context);
        // A generated id is needed because closeText and the divider are positioned relative to
        // backRl by id.
        backRl.setId(View.generateViewId());
        // Uses the same dimension as the bar height, so the back touch area is square.
        int backW = (int) getResources().getDimension(R.dimen.dimen_88_dip);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(backW, titleH);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backRl, backParams);
        backIcon = new View(context);
        int iconSize = (int) getResources().getDimension(R.dimen.dimen_40_dip);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(CENTER_IN_PARENT);
        backRl.addView(backIcon, iconParams);
        backRl.setOnClickListener(v -> back());

        // 关闭
        closeText = new TextView(context);
        closeText.setText("关闭");
        closeText.setGravity(Gravity.CENTER);
        closeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_30_dip));
        closeText.setVisibility(GONE);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleH);
        closeParams.addRule(RIGHT_OF, backRl.getId());
        closeParams.addRule(CENTER_VERTICAL);
        addView(closeText, closeParams);
        // Finishes without consulting backListener, unlike the back area. If the context isn't an
        // Activity, the click does nothing.
        closeText.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
                WYPageAnimUtils.finishDefailAnim((Activity) context);
            }
        });

        // 标题
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_36_dip));
        // Leaves four times dimen_100 of the width for the side content. For example, a 1080px
        // screen with 100px for that dimension gives 680px; longer titles are cut with an ellipsis
        // at the end.
        titleText.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels - 4 * getResources().getDimension(R.dimen.dimen_100_dip)));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleH);
        // Centered in the whole bar rather than between the side views, so it stays centered when
        // the close text or right items appear; only the max width keeps it from overlapping them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        // 右侧
        rightGroupLl = new LinearLayout(context);
        rightGroupLl.setOrientation(LinearLayout.HORIZONTAL);
        rightGroupLl.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleH);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightGroupLl, rightParams);

        // 底部分割线
        bottomHorView = new View(context);
        bottomHorView.setBackgroundColor(Color.parseColor("#f4f4f4"));
        RelativeLayout.LayoutParams horParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1_dip));
        horParams.addRule(BELOW, backRl.getId());// 父布局高度随内容，不能贴底
        addView(bottomHorView, horParams);
    }

    /**
     * 有返回监听时交给监听处理，否则关闭所在的页面
     */
    private void back() {
        if (backListener != null) {
            backListener.back();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
            WYPageAnimUtils.finishDefailAnim((Activity) context);
        }
    }

    /**
     * 设置主题，未知的主题按白色主题处理
     */
    public WYTitleView setTheme(String theme) {
        this.theme = theme;
        int textColor;
        // null is mapped to an empty string so the switch can't throw and falls to the default
        // white branch.
        switch (theme == null ? "" : theme) {
            case THEME_DARK:
                setBackgroundColor(Color.parseColor("#39414d"));
                textColor = Color.parseColor("#ffffff");
                backIcon.setBackgroundResource(R.mipmap.tm_back_write_icon);
                // The dark and transparent themes hide the divider. The white branch leaves its
                // visibility as it was; setShowBottomHorView controls it directly.
                bottomHorView.setVisibility(GONE);
                break;
            case THEME_TRANSPARENT:
                setBackgroundColor(Color.TRANSPARENT);
                textColor = Color.parseColor("#323232");
                backIcon.setBackgroundResource(R.mipmap.tm_back_black_icon);
                bottomHorView.setVisibility(GONE);
                break;
            case THEME_WHITE:
            default:
                setBackgroundColor(Color.parseColor("#ffffff"));
                textColor = Color.parseColor("#323232");
                backIcon.setBackgroundResource(R.mipmap.tm_back_black_icon);
                break;
        }
        // Set after the switch so every branch shares one place that colors the title and the
        // close text.
        titleText.setTextColor(textColor);
        closeText.setTextColor(textColor);
        return this;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * 设置标题文字
     */
    public WYTitleView setData(String title) {
        // null is shown as an empty title.
        titleText.setText(title == null ? "" : title);
        return this;
    }

    public WYTitleView setBackListener(WYTitleBackListener backListener) {
        this.backListener = backListener;
        return this;
    }

    /**
     * 显示返回右边的“关闭”按钮（网页多级返回时直接关闭页面）
     */
    public WYTitleView setCloseTextVisible() {
        closeText.setVisibility(VISIBLE);
        return this;
    }

    public WYTitleView setShowBottomHorView(boolean isShow) {
        bottomHorView.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * 右侧交互图标组，替换原有的图标组
     */
    public WYTitleView setRightJiaoHuGroup(TMTitleRightJiaoHuGroup jiaoHuGroup) {
        if (rightJiaoHuGroup != null) {
            // The old group is removed first so the container never holds two icon groups. Passing
            // null only removes the old one.
            rightGroupLl.removeView(rightJiaoHuGroup);
        }
        rightJiaoHuGroup = jiaoHuGroup;
        if (jiaoHuGroup != null) {
            // Appended at the end, so if a text group was added earlier, the icon group appears to
            // its right.
            rightGroupLl.addView(jiaoHuGroup);
        }
        return this;
    }

    public TMTitleRightJiaoHuGroup getRightJiaoHuGroup() {
        return rightJiaoHuGroup;
    }

    /**
     * 右侧文字按钮组，替换原有的文字组
     */
    public WYTitleView setRightTextGroup(TMTitleRightTextGroup textGroup) {
        if (rightTextGroup != null) {
            rightGroupLl.removeView(rightTextGroup);
        }
        rightTextGroup = textGroup;
        if (textGroup != null) {
            rightGroupLl.addView(textGroup);
        }
        return this;
    }

    public TMTitleRightTextGroup getRightTextGroup() {
        return rightTextGroup;
    }

    /**
     * 清空右侧所有内容
     */
    public WYTitleView cancleAllRightContent() {
        rightGroupLl.removeAllViews();
        // The references are reset along with the views, so later setters don't try to remove
        // views that are already detached.
        rightJiaoHuGroup = null;
        rightTextGroup = null;
        return this;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
