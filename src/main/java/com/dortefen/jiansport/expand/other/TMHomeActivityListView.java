/*
 * Full-screen overlay that shows activities grouped by type. initListView builds one tab per type
 * and fills a shared ListView with the first type's activities. Tab clicks, or horizontal swipes
 * below the tab row, switch the list to another type through setMyAdapter. currentListItemIndex is
 * shared by tab clicks, swipes and tab coloring, and maxIndex bounds it. popupAnim and closeAnim
 * slide and fade this view together with a second view passed in, and isPopup stops either from
 * running twice in a row. Tapping a row notifies the sign-up listener and opens that activity's
 * detail page, while the close button only forwards to closeListener.
 */
package com.dortefen.jiansport.expand.other;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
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

import com.bumptech.glide.Glide;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.dortefen.jiansport.vo.activity.TMRespActivityVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页点击活动类型时显示的pop
 */
public class TMHomeActivityListView extends RelativeLayout {

    private Context context;
    /**
     * Read once in initView; initListView divides it among the tabs to size each one.
     */
    private int screenWith;//手机屏幕宽
    private int screenHight;//手机屏幕高
    ListView homeListLv;//tab标签对应的活动列表
    private RelativeLayout guanBiRl;//关闭按钮
    private RelativeLayout listRl;
    View view;
    View topBlackView;
    View bottomBlackView;
    //用于顶部tab标签定位
    private LinearLayout tabBarLl;
    RelativeLayout tabTextRl;
    /**
     * Index of the last type, set in initListView; swipes never move currentListItemIndex past it.
     */
    private int maxIndex;

    /**
     * Raw screen coordinates saved on ACTION_DOWN and compared with those of ACTION_UP to classify
     * a swipe.
     */
    private float downX, downY;//手指滑动事件
    /**
     * Refreshed from the tab row's measured height on every dispatched touch event, so it is zero
     * until the row has been measured.
     */
    private int tabTextRlHight;//标签栏的高度

    //获取Presenter
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    //标签栏文字
    List<TextView> tabTextList = new ArrayList<>();
    //标签类型
    List<TMRespActivityTypeVO> tmRespActivityTypeVOList;

    //关闭listener
    HomeActivityListViewCloseListener closeListener;

    /**
     * Duration of the second view's return animation in closeAnim; every other animation here runs
     * for 300 ms.
     */
    private long animDurationTime = 100;//动画时长

    //设置activity的适配器
    MyListAdapter adapter;

    /**
     * Selected type index, changed by tab clicks and swipes and reset to 0 by initListView.
     */
    private int currentListItemIndex = 0;//当前页下标

    /**
     * Set by popupAnim and cleared by closeAnim; each method does nothing when the flag already
     * matches its end state.
     */
    public boolean isPopup = false;//这个参数是为了判断是否已经弹出了
    /**
     * Kept as fields so the next popupAnim or closeAnim can cancel whatever is still running
     * before it starts its own animations.
     */
    ObjectAnimator animator;
    ObjectAnimator animator2;
    ObjectAnimator alphaAni;
    AnimatorSet set;

    HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener;
    HomeActivityListInitFinsishListener homeActivityListInitFinsishListener;

    private String TAG = "TMHomeList(活动列表)";

    public TMHomeActivityListView(Context context) {
        this(context,null );
    }

    public TMHomeActivityListView(Context context, AttributeSet attrs) {
        this(context, attrs,0 );
    }

    public TMHomeActivityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout without a parent, adds it as a child of this view, and caches the inner
     * views that later methods use.
     */
    private void initView(){
        screenWith = Utils.screenWidth(context);
        screenHight = Utils.screenHeigth(context);
        view = LayoutInflater.from(context).inflate(R.layout.tm_view_home_activity_list, null);


        guanBiRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_guanbi_rl);
        tabBarLl = (LinearLayout) view.findViewById(R.id.home_activity_list_tab_bar);
        listRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_list_rl);
        tabTextRl = (RelativeLayout) view.findViewById(R.id.home_activity_list_tab_rl);
        topBlackView = view.findViewById(R.id.home_activity_list_top_black_view);
        bottomBlackView = view.findViewById(R.id.home_activity_list_bottom_black_view);

        homeListLv = (ListView) view.findViewById(R.id.home_activity_list_list_view);

        this.addView(view);

        //设置关闭按钮的点击事件
        guanBiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        });

        //拦截背景的点击事件
        view.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
            }
        });
    }

    /**
     * Rebuilds tabs and list for a new set of types: old tabs are removed and the selection is
     * reset to the first type before anything is added. Tabs are inflated only for two or more
     * types, the first type's activities are loaded when the list is non-empty, and the finish
     * listener, which must not be null, is called last. An empty list gives maxIndex -1 and leaves
     * the ListView's previous rows in place.
     */
    public void initListView(List<TMRespActivityTypeVO> tmRespActivityTypeVOList, HomeActivityListBaoMingClickListener homeActivityListBaoMingClickListener,HomeActivityListInitFinsishListener homeActivityListInitFinsishListener) {
        this.homeActivityListBaoMingClickListener = homeActivityListBaoMingClickListener;
        this.tmRespActivityTypeVOList = tmRespActivityTypeVOList;

        tabBarLl.removeAllViews();
        tabTextList.clear();
        currentListItemIndex = 0;
        maxIndex = tmRespActivityTypeVOList.size() - 1;
        //大于1个就显示标签栏
        boolean isExistTabText = false;
        if (tmRespActivityTypeVOList.size() > 1) {
            tabTextRl.setVisibility(View.VISIBLE);
            isExistTabText = true;
        } else {
            tabTextRl.setVisibility(View.GONE);
        }

        for (int i = 0; i < tmRespActivityTypeVOList.size(); i++) {
            //判断有无标签栏
            if (isExistTabText) {
                View tabTextItem = LayoutInflater.from(context).inflate(R.layout.tm_home_activity_list_tab_item, null);
                TextView textView = (TextView) tabTextItem.findViewById(R.id.activity_list_tab_item_text);
                View viewLine = tabTextItem.findViewById(R.id.activity_list_tab_item_view);

                LinearLayout itemLl = (LinearLayout) tabTextItem.findViewById(R.id.activity_list_tab_item_ll);

                if (tmRespActivityTypeVOList.size() == 1) {
                    bottomBlackView.setVisibility(View.GONE);
                    topBlackView.setVisibility(View.GONE);
                }else{
                    bottomBlackView.setVisibility(View.VISIBLE);
                    topBlackView.setVisibility(View.VISIBLE);
                }
                //标签栏个数规定
                if (tmRespActivityTypeVOList.size() <= 4) {
                    itemLl.setLayoutParams(new LinearLayout.LayoutParams(screenWith / tmRespActivityTypeVOList.size(), LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    itemLl.setLayoutParams(new LinearLayout.LayoutParams(screenWith / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                //标签分割线
                if (i == tmRespActivityTypeVOList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                }

                //设置标签标题
                if (tmRespActivityTypeVOList.get(i).getSportTypeTitle() != null) {
                    textView.setText(tmRespActivityTypeVOList.get(i).getSportTypeTitle());
                }

                //设置点击事件
                itemLl.setOnClickListener(new MyOnClickListener(i));

                //默认选中第一个标签
                if(i==0){
                    textView.setTextColor(getResources().getColor(R.color.cff8f09));
                }
                // Filled in tab order, so positions in tabTextList match the type indices used by
                // setTabTextState.
                tabTextList.add(textView);
                tabBarLl.addView(tabTextItem);
            }
            // Kept outside the tab check so that a single type still has its activities shown.
            if(i==0){
                setMyAdapter(i);
            }
        }
        homeActivityListInitFinsishListener.initFinish();
    }

    //点击事件
    private class MyOnClickListener implements OnClickListener {
        private int index;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onClick(View v) {
            // The index and highlight still change when the entry is null; only the list reload is
            // skipped.
            if (tmRespActivityTypeVOList != null && tmRespActivityTypeVOList.get(index) != null) {
                setMyAdapter(index);
            }
            currentListItemIndex = index;
            setTabTextState(currentListItemIndex);
        }
    }

    //对不同状态下设置颜色
    private void setTabTextState(int currentListItemIndex) {
        for (int i = 0; i < tabTextList.size(); i++) {
            if (currentListItemIndex == i) {
                tabTextList.get(i).setTextColor(getResources().getColor(R.color.cff8f09));
            } else {
                tabTextList.get(i).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    //左右滑动时切换标签
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Observes every touch passing through this view without consuming it: the event always
        // goes on to super, so the list and tabs still get it.
        tabTextRlHight = tabTextRl.getMeasuredHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            // A swipe counts only when horizontal travel exceeds vertical travel and the lift
            // point's y inside this view lies below the tab row plus dimen_80_dip. For example,
            // down at (500, 800) and up at (300, 850) is 200 px left against 50 px vertical, so it
            // selects the next type.
            case MotionEvent.ACTION_UP:
                float upX = ev.getRawX();
                float upY = ev.getRawY();
                /**
                 * 右加左减(Math.abs(upX - downX) > Math.abs(upY - downY))-->手指在标签下滑动时才触发事件
                 */
                if (upX - downX < 0 && Math.abs(upX - downX) > Math.abs(upY - downY)&&ev.getY()>tabTextRlHight+getResources().getDimension(R.dimen.dimen_80_dip)) {
                    // Moves forward only while a next type exists, so the index stays at most
                    // maxIndex; the opposite branch stops at 0.
                    if (currentListItemIndex <= maxIndex - 1) {
                        if (tmRespActivityTypeVOList != null && tmRespActivityTypeVOList.get(currentListItemIndex + 1) != null) {
                            setMyAdapter(currentListItemIndex + 1);
                        }

                        currentListItemIndex++;

                        setTabTextState(currentListItemIndex);
                    }
                } else if (upX - downX > 0 && Math.abs(upX - downX) > Math.abs(upY - downY)&&ev.getY()>tabTextRlHight+getResources().getDimension(R.dimen.dimen_80_dip)) {
                    if (currentListItemIndex >= 1) {
                        if (tmRespActivityTypeVOList != null && tmRespActivityTypeVOList.get(currentListItemIndex - 1) != null) {
                            setMyAdapter(currentListItemIndex - 1);
                        }

                        currentListItemIndex--;

                        setTabTextState(currentListItemIndex);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //listView的适配器
    public void setMyAdapter(int currentItemData) {
        if (adapter == null) {
            adapter = new MyListAdapter(context, new ArrayList<>(tmRespActivityTypeVOList.get(currentItemData).getTmRespActivityBaseInfoVOList()), homeListLv);
            homeListLv.setAdapter(adapter);
        } else {
            // removeAll clears the adapter's own copy of the list, so each type's data is kept
            // and the new type's items are copied into that copy.
            adapter.removeAll();
            adapter.addAll(tmRespActivityTypeVOList.get(currentItemData).getTmRespActivityBaseInfoVOList());
        }
    }

    //适配器
    class MyListAdapter extends BaseAdapter {
        Context context;
        List<TMRespActivityVO> tmRespActivityVOList;

        public MyListAdapter(Context context, List<TMRespActivityVO> tmRespActivityVOList, ListView homeListLv) {
            this.context = context;
            this.tmRespActivityVOList = tmRespActivityVOList;
            // Reads the row from the adapter's list, so a position maps to whichever type is shown
            // at click time. Context is cast to Activity for the page transition, so this view
            // needs an Activity context.
            homeListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (homeActivityListBaoMingClickListener != null) {
                        homeActivityListBaoMingClickListener.click();
                    }
                    Intent intent = new Intent(context, TMActivityDetailActivity.class);
                    intent.putExtra("Para_Page_Type", "1");
                    // The activity id is passed as a string built by concatenation.
                    intent.putExtra("Para_ActivityId", tmRespActivityVOList.get(position).getActivityId()+"");
                    context.startActivity(intent);
                    WYPageAnimUtils.skipFromBottom((Activity) context);
                }
            });
        }

        /**
         * Clears without notifying; the addAll that follows sends a single notifyDataSetChanged.
         */
        public void removeAll() {
            tmRespActivityVOList.clear();
        }

        public void addAll(List<TMRespActivityVO> tmRespActivityVOList) {
            this.tmRespActivityVOList.addAll(tmRespActivityVOList);
            notifyDataSetChanged();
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
            return i;
        }

        /**
         * Reuses a recycled row's ViewHolder from its tag; image, title, time and status are
         * filled only when their values are non-null.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.tm_activity_list_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final TMRespActivityVO tmRespActivityVO = tmRespActivityVOList.get(i);

            //设置活动封面图
            if (tmRespActivityVO.getCoverImg() != null) {
                Glide.with(context).load(TMImageUrlUtils.getImgUrl(tmRespActivityVO.getCoverImg(), (int) getResources().getDimension(R.dimen.dimen_262_dip), (int) getResources().getDimension(R.dimen.dimen_168_dip))).into(viewHolder.img);
            }
            if (tmRespActivityVO.getTitle() != null) {
                viewHolder.titleText.setText(tmRespActivityVO.getTitle());
            }
            //设置活动时间
            if (tmRespActivityVO.getBeginTime() != null) {
                // The begin time arrives as a numeric string and is parsed to a long before
                // Utils.getTimeStr formats it.
                long timeLong = Long.parseLong(tmRespActivityVO.getBeginTime());
                viewHolder.timeText.setText(Utils.getTimeStr(timeLong));
            }
            //设置活动状态及颜色
            if (tmRespActivityVO.getActivityStatus() != null) {
                viewHolder.stateText.setText(Utils.getActivityStateStr(Long.toString(tmRespActivityVO.getActivityStatus())));
                // Status 2 is colored c49bd1b and any other status ca7a7a7.
                if (Long.toString(tmRespActivityVO.getActivityStatus()).equals("2")) {
                    viewHolder.stateText.setTextColor(getResources().getColor(R.color.c49bd1b));
                } else {
                    viewHolder.stateText.setTextColor(getResources().getColor(R.color.ca7a7a7));
                }
            }
            //设置是否报名
            if (tmRespActivityVO.getIsSignup().equals("1")) {
                viewHolder.costMoneyText.setText("已报名");
                viewHolder.costMoneyText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            } else {
                viewHolder.costMoneyText.setText(Utils.getBaoMingStateStr(tmRespActivityVO.getSignupStatus()));
                if (tmRespActivityVO.getSignupStatus().equals("1")) {
                    viewHolder.costMoneyText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
                } else {
                    viewHolder.costMoneyText.setTextColor(context.getResources().getColor(R.color.ca7a7a7));
                }
            }

            return view;
        }
    }

    //组件
    private class ViewHolder {
        ImageView img;
        TextView timeText;
        TextView stateText;
        TextView titleText;
        TextView joinText;
        TextView costMoneyText;

        public ViewHolder(View v) {
            img = (ImageView) v.findViewById(R.id.home_activity_list_img);
            timeText = (TextView) v.findViewById(R.id.home_activity_list_time_text);
            titleText = (TextView) v.findViewById(R.id.home_activity_list_title_text);
            stateText = (TextView) v.findViewById(R.id.home_activity_list_state_text);
            joinText = (TextView) v.findViewById(R.id.home_activity_list_join_text);
            costMoneyText = (TextView) v.findViewById(R.id.home_activity_list_cost_money_text);
        }
    }

    //供外界设置关闭按钮的监听器接口
    public interface HomeActivityListViewCloseListener {
        void close();
    }

    /**
     * Notified when a list row is tapped, before the detail page opens.
     */
    public interface HomeActivityListBaoMingClickListener {
        void click();
    }

    /**
     * Called at the end of every initListView.
     */
    public interface HomeActivityListInitFinsishListener {
        void initFinish();
    }

    public void setCloseListener(HomeActivityListViewCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 收回位移动画
     * @param tmHomePublishView 子popup
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void closeAnim(final View tmHomePublishView){
        // Running animations are cancelled first so they stop writing the same properties. This
        // view then returns to translationY 0 while fading from 1 to 0 over 300 ms, and the second
        // view returns to 0 in animDurationTime.
        if(isPopup){
            // 先取消正在进行的动画
            if(animator!=null){
                animator.cancel();
                this.clearAnimation();
            }
            if (animator2 != null) {
                animator2.cancel();
                tmHomePublishView.clearAnimation();
            }
            if (alphaAni != null) {
                alphaAni.cancel();
            }
            if(set!=null){
                set.cancel();
            }
            // Starting from the current offsets lets a close that interrupts an unfinished rise
            // continue from where the views are instead of jumping.
            float x =this.getTranslationY();//获取y轴的偏移
            float y = tmHomePublishView.getTranslationY();//获取y轴的偏移
            // 向 y轴 下 方向移动，最后回到起始位置：y轴=0px,整体动画耗时 300ms
            animator = ObjectAnimator.ofFloat(this, "translationY", x, 0);
            alphaAni = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
            set= new AnimatorSet();
            set.play(animator).with(alphaAni);
            set.setDuration(300);
            set.start();

            animator2 = ObjectAnimator.ofFloat(tmHomePublishView, "translationY", y, 0);
            animator2.setDuration(animDurationTime);
            animator2.start();

            isPopup = false;
        }
    }

    /**
     * 弹出位移动画
     * @param tmHomePublishView 子popup
     * @param Y
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(final View tmHomePublishView, float Y){
        // Moves this view and the second view from their current offsets to -Y, so Y = 600 lifts
        // both 600 px; this view also fades in from 0 to 1, and both use 300 ms with deceleration.
        if(!isPopup){
            if(animator!=null){
                animator.cancel();
                this.clearAnimation();
            }
            if (animator2 != null) {
                animator2.cancel();
                tmHomePublishView.clearAnimation();
            }
            if (alphaAni != null) {
                alphaAni.cancel();
            }
            if(set!=null){
                set.cancel();
            }

            float x =this.getTranslationY();//获取y轴的偏移
            float y = tmHomePublishView.getTranslationY();//获取y轴的偏移

            animator = ObjectAnimator.ofFloat(this, "translationY",x,-Y);
            set = new AnimatorSet();
            alphaAni = ObjectAnimator.ofFloat(this, "alpha", 0f, 1.0f);
            set.play(animator).with(alphaAni);
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();

            animator2 = ObjectAnimator.ofFloat(tmHomePublishView, "translationY",y,-Y);
            animator2.setDuration(300);
            animator2.setInterpolator(new DecelerateInterpolator());
            animator2.start();

            // Set when the rise starts rather than when it ends, so closeAnim can interrupt it.
            isPopup = true;
        }

    }
}
