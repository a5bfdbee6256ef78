/*
 * Builds a sliding panel of activity lists, one ListView per activity type with an optional tab
 * bar, and switches between them by tab tap or horizontal swipe. initListView inflates tabs and
 * lists into tabBarLl and listRl and binds one MyListAdapter per type. dispatchTouchEvent and
 * MyOnClickListener change currentListItemIndex and start paired slide animations, whose listeners
 * block further switches through isAnimationEnd and isAnimationEnd2 and hide every list but the
 * current one. popupAnim and closeAnim move this view and a companion view vertically, tracking
 * the state in isPopup. Reloading needs activityListViewClear or activityListReaster before
 * initListView, because tabs and lists are appended.
 */
package com.dortefen.jiansport.expand;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.utils.url.TMLoadH5UrlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.activity.TMLoadH5WebActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.dortefen.jiansport.vo.activity.TMRespActivityVO;
import com.belnolix.volleylibrary.imageVolley.GifVolley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:活动列表
 */
public class TMHomeActivityListView extends RelativeLayout {

    /**
     * Root inflated from tm_view_home_activity_list and added to this layout in initView; every
     * fixed child view is looked up inside it.
     */
    View view;

    /**
     * Load-failure view; showFailView shows it at 200dip tall, and it is hidden again by its own
     * tap or by activityListViewClear.
     */
    RelativeLayout failRl;

    //背景关闭按钮
    private RelativeLayout guanBiRl;
    //tab标签
    private LinearLayout tabBarLl;
    //列表
    private RelativeLayout listRl;
    //列表的标签文字
    RelativeLayout tabTextRl;
    //标签栏高度
    private int tabTextRlHight;

    /**
     * Made visible together with bottomBlackView whenever initListView builds the tab bar.
     */
    View topBlackView;

    View bottomBlackView;

    /**
     * Tab texts in type order, so index i matches lvList index i when tabs exist; it stays empty
     * for a single type, which makes setTabTextState change nothing.
     */
    List<TextView> tabTextList = new ArrayList<TextView>();
    //listview集合
    List<ListView> lvList = new ArrayList<ListView>();

    //动画时间
    private long animDurationTime = 100;

    //当前listview的下标
    private int currentListItemIndex = 0;

    //listitem移动设置和赋值
    private int maxIndex;//最大值的下标

    private int screenHight;//屏幕高
    /**
     * Screen width in pixels; it sizes the tabs and is the distance each list slides during a
     * transition.
     */
    private int screenWith;//屏幕宽

    //popupwindows动画
    ObjectAnimator animator;
    /**
     * animator moves this view and animator2 moves the companion view passed to popupAnim or
     * closeAnim; each is cancelled before it is replaced.
     */
    ObjectAnimator animator2;

    //listitem移动动画
    ObjectAnimator listAnimator;
    /**
     * listAnimator slides the outgoing list and listAnimator2 the incoming one; both are rebuilt
     * on every transition.
     */
    ObjectAnimator listAnimator2;

    //是否已弹出
    public boolean isPopup = false;

    /**
     * Prefix for the log lines and error reports that getView writes when server fields are null.
     */
    private String TAG = "TMHomeList(活动列表)";

    //关闭监听
    HomeActivityListViewCloseListener closeListener;
    //报名监听
    HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener;
    //初始化完成监听
    HomeActivityListInitFinsishListener homeActivityListInitFinsishListener;

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, compared with the ACTION_UP position to
     * classify a swipe.
     */
    private float downX;
    private float downY;

    //移出列表的动画结束
    private boolean isAnimationEnd = true;
    //移入列表的动画结束
    private boolean isAnimationEnd2 = true;

    private Context context;

    public TMHomeActivityListView(Context context) {
        this(context, null);
    }

    public TMHomeActivityListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs once per instance before any
     * public method is called.
     */
    public TMHomeActivityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Reads the screen size, inflates the layout, finds the fixed child views and wires the close
     * button; tabs and lists are added later by initListView.
     */
    private void initView() {
        screenWith = Utils.screenWidth(context);
        screenHight = Utils.screenHeigth(context);

        // Inflated without a parent, so the root's XML layout params are not applied; addView
        // below gives it default ones.
        view = LayoutInflater.from(context).inflate(R.layout.tm_view_home_activity_list, null);
        guanBiRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_guanbi_rl);
        //list标签
        tabBarLl = (LinearLayout) view.findViewById(R.id.home_activity_list_tab_bar);
        //list
        listRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_list_rl);

        tabTextRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_tab_rl);

        topBlackView = view.findViewById(R.id.home_activity_list_top_black_view);

        bottomBlackView = view.findViewById(R.id.home_activity_list_bottom_black_view);

        failRl = (RelativeLayout) view.findViewById(R.id.jia_zai_fail_rl);

        addView(view);

        //关闭按钮
        guanBiRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        });

        // An empty listener makes the root clickable, so taps on empty areas of the panel are
        // consumed here instead of reaching views underneath.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Shows the failure view at 200dip tall; a tap calls refresh and then hides it, and each call
     * replaces the previous click handler.
     */
    public void showFailView(final JiaZaiFailViewClickListener jiaZaiFailViewClickListener) {
        failRl.setVisibility(VISIBLE);
        failRl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dimen_200_dip)));
        failRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaZaiFailViewClickListener.refresh();
                failRl.setVisibility(GONE);
            }
        });
    }

    public interface JiaZaiFailViewClickListener {
        public void refresh();
    }

    /**
     * Hides the failure view and empties the tab bar, the list container, tabTextList and lvList,
     * so a later initListView starts with lvList index i matching type i.
     */
    public void activityListViewClear() {
        failRl.setVisibility(View.GONE);
        removeMyView();
        lvList.clear();
        tabTextList.clear();
    }

    /**
     * Clears everything, then adds failRl into the now empty listRl and hides the tab row, so
     * showFailView can later reveal the failure area alone.
     */
    public void activityListReaster() {
        activityListViewClear();
        listRl.addView(failRl);
        tabTextRl.setVisibility(View.GONE);
    }

    /**
     * Builds one ListView per type in list order, plus one tab per type when there are two or
     * more, then calls initFinish. An empty list gives maxIndex -1 and no views, so neither swipe
     * branch can fire: 0 <= -2 and 0 >= 1 are both false. Views are appended, so without a prior
     * clear, lists from an earlier load stay at the front of lvList.
     */
    public void initListView(List<TMRespActivityTypeVO> tmRespActivityTypeVOList, HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener, HomeActivityListInitFinsishListener homeActivityListInitFinsishListener) {
        this.homeActivityListBaoMingClickListener = homeActivityListBaoMingClickListener;
        currentListItemIndex = 0;//重新充值当前活动下标
        maxIndex = tmRespActivityTypeVOList.size() - 1;

        boolean isShowTab;

        // Tabs appear only for two or more types; with a single type there is nothing to switch
        // to.
        if (tmRespActivityTypeVOList.size() > 1) {
            isShowTab = true;
            tabTextRl.setVisibility(View.VISIBLE);
        } else {
            isShowTab = false;
            tabTextRl.setVisibility(View.GONE);
        }

        for (int i = 0; i < tmRespActivityTypeVOList.size(); i++) {
            if (isShowTab) {
                //加载标签
                View tabItemView = LayoutInflater.from(context).inflate(R.layout.tm_home_activity_list_tab_item, null);
                TextView tabText = (TextView) tabItemView.findViewById(R.id.activity_list_tab_item_text);
                View divider = tabItemView.findViewById(R.id.activity_list_tab_item_view);
                LinearLayout tabItemLayout = (LinearLayout) tabItemView.findViewById(R.id.activity_list_tab_item_ll);

                if (tmRespActivityTypeVOList.size() == 1) {
                    bottomBlackView.setVisibility(View.GONE);
                    topBlackView.setVisibility(View.GONE);
                } else {
                    bottomBlackView.setVisibility(View.VISIBLE);
                    topBlackView.setVisibility(View.VISIBLE);
                }
                // Up to four tabs share the screen width equally, e.g. 1080 px / 3 = 360 px each;
                // from five tabs on, each takes a quarter (270 px), so the row is wider than the
                // screen.
                if (tmRespActivityTypeVOList.size() <= 4) {
                    tabItemLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWith / tmRespActivityTypeVOList.size(), LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    tabItemLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWith / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                // The divider is hidden on the last tab only.
                if (i == tmRespActivityTypeVOList.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                if (tmRespActivityTypeVOList.get(i).getTypeTitle() != null) {
                    tabText.setText(tmRespActivityTypeVOList.get(i).getTypeTitle());
                }
                // Each tab gets its own listener that holds its index.
                tabItemLayout.setOnClickListener(new MyOnClickListener(i));
                // The first list starts visible, so its tab starts highlighted.
                if (i == 0) {
                    tabText.setTextColor(getResources().getColor(R.color.cff8f09));
                }
                tabTextList.add(tabText);
                tabBarLl.addView(tabItemView);
            }
            //加载列表
            View listLayout = LayoutInflater.from(context).inflate(R.layout.tm_home_activity_list_list, null);
            ListView activityList = (ListView) listLayout.findViewById(R.id.home_activity_list_lv);

            // Only the first list starts visible; the rest stay GONE until a transition shows
            // them.
            if (i != 0) {
                activityList.setVisibility(View.GONE);
            }
            lvList.add(activityList);
            listRl.addView(listLayout);

            //赋值
            MyListAdapter adapter = new MyListAdapter(context, tmRespActivityTypeVOList.get(i).getTmRespActivityVOList(), activityList);
            // The adapter constructor also installs the item click handler on this ListView.
            activityList.setAdapter(adapter);
        }

        // Runs after every tab and list has been added.
        homeActivityListInitFinsishListener.initFinish();
    }

    /**
     * 标签文字状态
     *
     * @param index
     */
    private void setTabTextState(int index) {
        // Colours the tab at index orange (cff8f09) and every other tab black; an index outside
        // the list highlights none.
        for (int i = 0; i < tabTextList.size(); i++) {
            if (index == i) {
                tabTextList.get(i).setTextColor(getResources().getColor(R.color.cff8f09));
            } else {
                tabTextList.get(i).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Sees every touch on the panel before the child ListViews handle it, and always passes the
     * event on to super afterwards, so the lists still scroll and take clicks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Read on each event because the height is only known after layout.
        tabTextRlHight = tabTextRl.getMeasuredHeight();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point in raw screen coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                if (isAnimationEnd2) {
                    if (isAnimationEnd) {
                        // A left swipe needs more horizontal than vertical travel and an up point
                        // below the tab row plus 80dip, so swipes over the header are ignored. For
                        // example, down at x=800 and up at x=300 with 40 px of vertical travel
                        // qualifies.
                        if (upX - downX < 0 && Math.abs(upX - downX) > Math.abs(upY - downY) && event.getY() > tabTextRlHight+getResources().getDimension(R.dimen.dimen_80_dip)) {
                            // Moves forward only if a next list exists: with maxIndex 2, index 1
                            // passes (1 <= 1) and index 2 stops (2 <= 1 is false).
                            if (currentListItemIndex <= maxIndex - 1) {

                                // The incoming list is made visible before its slide starts;
                                // otherwise it would animate while GONE.
                                lvList.get(currentListItemIndex + 1).setVisibility(VISIBLE);

                                listAnimFromLeft(lvList.get(currentListItemIndex), lvList.get(currentListItemIndex + 1));
                                currentListItemIndex++;
                                setTabTextState(currentListItemIndex);
                            }
                        } else if (upX - downX > 0 && Math.abs(upX - downX) > Math.abs(upY - downY) && event.getY() > tabTextRlHight+getResources().getDimension(R.dimen.dimen_80_dip)) {
                            // A right swipe goes back one list and never below index 0.
                            if (currentListItemIndex >= 1) {

                                lvList.get(currentListItemIndex - 1).setVisibility(VISIBLE);

                                listAnimFromRight(lvList.get(currentListItemIndex), lvList.get(currentListItemIndex - 1));
                                currentListItemIndex--;
                                setTabTextState(currentListItemIndex);
                            }
                        }
                    }
                }
                break;
        }


        return super.dispatchTouchEvent(event);
    }

    /**
     * Tracks the incoming list's slide in isAnimationEnd2; together with isAnimationEnd, it stops
     * tab taps and swipes from starting a transition until 100 ms after the slide ends.
     */
    class MyAnimationListener2 implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimationEnd2 = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The flag is reset 100 ms after the end, on the thread running the callback, so a
            // touch arriving right at the end cannot start another transition.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimationEnd2 = true;
                }
            }, 100);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Listener for the outgoing list's slide; besides its flag, it fixes list visibility once the
     * slide finishes.
     */
    class MyAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimationEnd = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimationEnd = true;
                }
            }, 100);

            // After the slide, only the current list stays visible; e.g. jumping by tab from 0 to
            // 3 hides list 0 here, while lists 1 and 2 were never shown.
            for (int i = 0; i < lvList.size(); i++) {
                if (i != currentListItemIndex) {
                    lvList.get(i).setVisibility(GONE);
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }


    /**
     * 活动列表数据
     */
    class MyListAdapter extends BaseAdapter {

        Context context;
        List<TMRespActivityVO> tmRespActivityVOList;

        /**
         * Keeps the activities of one type and sets the item click handler on the ListView this
         * adapter backs.
         */
        public MyListAdapter(final Context context, List<TMRespActivityVO> tmRespActivityVOList, ListView lv) {

            this.context = context;
            this.tmRespActivityVOList = tmRespActivityVOList;

            //点击
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // Records an analytics event for every item tap, whether or not a user is
                    // logged in.
                    MobclickAgent.onEvent(context, TMUmStrIdDic.Home_Activity_List);

                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                    String userId = tmsp.getString("userId");
                    // An empty stored userId means no login, so the login screen is opened with
                    // ActivityDetail as the target and the activity id. Otherwise, the detail page
                    // opens in the web activity with a URL built from userId and the activity id.
                    if ("".equals(userId)) {
                        Intent intent = new Intent(context, TMLoginActivity.class);
                        intent.putExtra("toLoginIndent", "ActivityDetail");
                        intent.putExtra("activityIdIndent", Long.toString(tmRespActivityVOList.get(i).getActivityId()));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TMLoadH5WebActivity.class);
                        intent.putExtra("releaseWebUrlIndent", TMLoadH5UrlUtils.h5ActivityDetail(userId, Long.toString(tmRespActivityVOList.get(i).getActivityId())));
                        context.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getCount() {
            return tmRespActivityVOList.size();
        }

        @Override
        public Object getItem(int i) {
            return tmRespActivityVOList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id.
            return i;
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the tag, then fills each field from
         * the activity at position i, setting it only when its value is non-null.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.tm_activity_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            TMRespActivityVO tmRespActivityVO = tmRespActivityVOList.get(i);

            //活动图片
            if (tmRespActivityVO.getCoverImg() != null) {
                // Requests a 216 by 216 version of the cover image.
                GifVolley.with(context).getImageLoader().load(TMImageUrlUtils.getImgUrl(tmRespActivityVO.getCoverImg(), 216, 216)).into(holder.img);
            }

            //活动主题
            if (tmRespActivityVO.getTitle() != null) {
                holder.titleText.setText(tmRespActivityVO.getTitle());
            }

            //活动时间
            if (tmRespActivityVO.getBeginTime() != null) {
                // beginTime is a numeric string; a non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                holder.timeText.setText(Utils.getTimeStr(Long.parseLong(tmRespActivityVO.getBeginTime())));
            }

            //活动状态
            if (tmRespActivityVO.getActivityStatus() != null) {
                // Status 1 means sign-up is open, and the button then follows isSignup; every
                // other status shows 报名结束 with the closed background and no click handler.
                holder.stateText.setText(Utils.getBaoMingStateStr(Long.toString(tmRespActivityVO.getActivityStatus())));
                //判断活动状态
                if (tmRespActivityVO.getActivityStatus().equals(1l)) {
                    //报名进行中
                    if (tmRespActivityVO.getIsSignup() != null) {
                        // isSignup 0 means not signed up, and any other value shows the signed-up
                        // label. The signed-up branch clears any sign-up click handler a recycled
                        // row kept from an earlier row.
                        if (tmRespActivityVO.getIsSignup().equals(0l)) {
                            //未报名
                            holder.joinText.setText("报名");
                            holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_baoming_state_bk);
                            // Built on each bind so the handler captures this row's position i.
                            holder.joinText.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                                    String userId = tmsp.getString("userId");
                                    // userId is read at tap time, not at bind time, so a login
                                    // that happened after the row was drawn counts.
                                    if (userId.equals("")) {
                                        Intent intent = new Intent(context, TMLoginActivity.class);
                                        intent.putExtra("toLoginIndent", "ActivityDetailBaoMing");
                                        intent.putExtra("activityIdIndent", Long.toString(tmRespActivityVOList.get(i).getActivityId()));
                                        context.startActivity(intent);
                                    } else {
                                        // The optional listener is notified before the sign-up
                                        // page opens.
                                        if (homeActivityListBaoMingClickListener != null) {
                                            homeActivityListBaoMingClickListener.click();
                                        }
                                        Intent intent = new Intent(context, TMLoadH5WebActivity.class);
                                        intent.putExtra("releaseWebUrlIndent",
                                                TMLoadH5UrlUtils.h5ActivityDetailBaoMing(userId, Long.toString(tmRespActivityVOList.get(i).getActivityId())));
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            //已报名
                            holder.joinText.setText("已报名");
                            holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_baoming_state_bk);
                            holder.joinText.setOnClickListener(null);
                            holder.joinText.setClickable(false);
                        }
                    } else {
                        // A null isSignup is logged and reported as an error.
                        TMLogUtils.d(TAG, "返回值，登录状态为空");
                        TMLogUtils.umError(context, TAG + "返回值，登录状态为空");
                    }
                } else {
                    holder.joinText.setText("报名结束");
                    holder.joinText.setBackgroundResource(R.drawable.tm_activity_list_item_no_baoming_state_bk);
                    holder.joinText.setOnClickListener(null);
                    holder.joinText.setClickable(false);
                }
            } else {
                TMLogUtils.d(TAG, "返回值，活动状态为空");
                TMLogUtils.umError(context, TAG + "返回值，活动状态为空");
            }

            //活动付费
            if (tmRespActivityVO.getCostMoney() == 0) {
                holder.costMoneyText.setText("免费");
            } else {
                holder.costMoneyText.setText(tmRespActivityVO.getCostMoney() + "元");
            }
            return view;
        }
    }

    /**
     * Caches the six row views, found once per inflated row, so rebinding avoids findViewById.
     */
    private class ViewHolder {

        ImageView img;
        TextView titleText;
        TextView stateText;
        TextView timeText;
        TextView costMoneyText;
        TextView joinText;

        public ViewHolder(View itemView) {
            img = (ImageView) itemView.findViewById(R.id.home_activity_list_img);
            timeText = (TextView) itemView.findViewById(R.id.home_activity_list_time_text);
            titleText = (TextView) itemView.findViewById(R.id.home_activity_list_title_text);
            stateText = (TextView) itemView.findViewById(R.id.home_activity_list_state_text);
            joinText = (TextView) itemView.findViewById(R.id.home_activity_list_join_text);
            costMoneyText = (TextView) itemView.findViewById(R.id.home_activity_list_cost_money_text);
        }
    }

    //关闭监听
    public interface HomeActivityListViewCloseListener {
        public void close();
    }

    public void setCloseListener(HomeActivityListViewCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called when a logged-in user taps a sign-up button, before the sign-up page opens.
     */
    public interface HomeActivityListBaoMingClickListener {
        public void click();
    }

    /**
     * Called at the end of initListView.
     */
    public interface HomeActivityListInitFinsishListener {
        public void initFinish();
    }


    //关闭动画
    public void closeAnim(View view) {
        // Acts only when popped up. It cancels any running vertical animators and moves this view
        // and the given view from their current translationY back to 0 in 100 ms. isPopup turns
        // false at once rather than at the animation end, so popupAnim can reverse the move
        // midway.
        if (isPopup) {
            if (animator != null) {
                animator.cancel();
                clearAnimation();
            }
            if (animator2 != null) {
                animator2.cancel();
                view.clearAnimation();
            }
            float curTranslationY = this.getTranslationY();
            float curTranslationY2 = view.getTranslationY();

            animator = ObjectAnimator.ofFloat(TMHomeActivityListView.this, "translationY", curTranslationY, 0);
            animator2 = ObjectAnimator.ofFloat(view, "translationY", curTranslationY2, 0);

            animator.setDuration(animDurationTime);
            animator2.setDuration(animDurationTime);

            animator.start();
            animator2.start();

            isPopup = false;
        }
    }

    //弹出动画
    public void popupAnim(View view, float y) {
        // Acts only when not popped up: it lifts both views by y, e.g. y = 600 moves both to
        // translationY -600 over 300 ms with deceleration. Starting from the current translationY
        // lets it take over smoothly from a cancelled close.
        if (!isPopup) {
            if (animator != null) {
                animator.cancel();
                clearAnimation();
            }
            if (animator2 != null) {
                animator2.cancel();
                view.clearAnimation();
            }
            float curTranslationY = this.getTranslationY();
            float curTranslationY2 = view.getTranslationY();

            animator = ObjectAnimator.ofFloat(TMHomeActivityListView.this, "translationY", curTranslationY, -y);
            animator2 = ObjectAnimator.ofFloat(view, "translationY", curTranslationY2, -y);

            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator2.setDuration(300);
            animator2.setInterpolator(new DecelerateInterpolator());

            animator.start();
            animator2.start();

            isPopup = true;
        }
    }

    //移除标签和列表
    public void removeMyView() {
        // Removes every child of the tab bar and the list container, including failRl when
        // activityListReaster placed it there; lvList and tabTextList are left as they are.
        tabBarLl.removeAllViews();
        listRl.removeAllViews();
    }

    /**
     * 向右移动
     */
    public void listAnimFromRight(View outView, View inView) {
        // Slides backwards: outView moves from 0 to screenWith, off to the right, while inView
        // comes in from -screenWith, e.g. from -1080 to 0 on a 1080 px screen, both in 100 ms.
        // Nothing happens while either flag is false.
        if (isAnimationEnd) {
            if (isAnimationEnd2) {
                if (listAnimator != null) {
                    listAnimator.cancel();
                    outView.clearAnimation();
                }
                if (listAnimator2 != null) {
                    listAnimator2.cancel();
                    inView.clearAnimation();
                }

                listAnimator = ObjectAnimator.ofFloat(outView, "translationX", 0f, screenWith);
                listAnimator2 = ObjectAnimator.ofFloat(inView, "translationX", -screenWith, 0f);

                listAnimator.setDuration(animDurationTime);
                listAnimator2.setDuration(animDurationTime);

                // New listeners for each animator: the outgoing one hides the non-current lists
                // when it ends, and the incoming one only tracks its flag.
                listAnimator.addListener(new MyAnimationListener());
                listAnimator2.addListener(new MyAnimationListener2());

                listAnimator.start();
                listAnimator2.start();
            }
        }
    }

    /**
     * 向左移动
     */
    public void listAnimFromLeft(View outView, View inView) {
        // Mirror of listAnimFromRight for moving forward: outView exits to -screenWith and inView
        // enters from +screenWith.
        if (isAnimationEnd) {
            if (isAnimationEnd2) {
                if (listAnimator != null) {
                    listAnimator.cancel();
                    outView.clearAnimation();
                }
                if (listAnimator2 != null) {
                    listAnimator2.cancel();
                    inView.clearAnimation();
                }

                listAnimator = ObjectAnimator.ofFloat(outView, "translationX", 0f, -screenWith);
                listAnimator2 = ObjectAnimator.ofFloat(inView, "translationX", screenWith, 0f);

                listAnimator.setDuration(animDurationTime);
                listAnimator2.setDuration(animDurationTime);

                listAnimator.addListener(new MyAnimationListener());
                listAnimator2.addListener(new MyAnimationListener2());

                listAnimator.start();
                listAnimator2.start();
            }
        }
    }

    /**
     * 选项卡点击
     */
    class MyOnClickListener implements OnClickListener {

        /**
         * Tab position in the list passed to initListView, matching its lvList index.
         */
        private int index;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Counted for every tab tap, including taps that are then ignored.
            MobclickAgent.onEvent(context, TMUmStrIdDic.Home_Activity_ListType);

            // Ignored while a slide or its 100 ms wait is running. A lower index slides in from
            // the left via listAnimFromRight, a higher one from the right via listAnimFromLeft,
            // and tapping the current tab does nothing.
            if (isAnimationEnd2) {
                if (isAnimationEnd) {
                    if (index < currentListItemIndex) {
                        //向右
                        lvList.get(index).setVisibility(VISIBLE);
                        listAnimFromRight(lvList.get(currentListItemIndex), lvList.get(index));
                        currentListItemIndex = index;
                        setTabTextState(currentListItemIndex);
                    } else if (index > currentListItemIndex) {
                        //向左
                        lvList.get(index).setVisibility(VISIBLE);
                        listAnimFromLeft(lvList.get(currentListItemIndex), lvList.get(index));
                        currentListItemIndex = index;
                        setTabTextState(currentListItemIndex);
                    }
                }
            }
        }
    }
}
