/*
 * A composite comment panel for an Android screen: a header bar (title, comment count, like count,
 * optional horizontal like strip, write-comment button), a RecyclerView of comments, an
 * empty-state area and a "see all" link. Callers chain the setters to configure visibility flags,
 * the comment type and an item limit, then call initPingLunList, which applies the flags to the
 * header and hands the (possibly truncated) list to the inner adapter. Each row can post a reply,
 * delete the user's own comment, open the author's profile or toggle a like, all through
 * TMRequestConnectorUtil. When a post or delete succeeds, only the registered
 * TMPingLunViewPingLunListener is told, so reloading is left to the host; a like instead updates
 * the row in place. Actions that need a user first go through userIsLogin, which opens the login
 * screen when no user id is stored.
 */
package com.dortefen.jiansport.expand.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.other.TMPriseHorRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 活动评论/场馆评论/评教评论/课程卡优惠券评论
 */

public class TMPingLunView extends RelativeLayout{

    /**
     * Comment type codes compared against pingLunType. ViewHolder uses them to choose the avatar
     * size and image margins, and onBindViewHolder uses them to decide whether the image grid
     * shows; "0" is the default and gets neither change.
     */
    public static final String PingLunType_NormalPingLun="0";//普通评论
    public static final String PingLunType_CoachPingJia="1";//教练评价
    public static final String PingLunType_VenuePingJia="2";//场馆评论
    public static final String PingLunType_KaQuanPingJia="3";//课程卡优惠券


    RecyclerView recyclerView;
    MyAdapter adapter;
    LinearLayout pinglunLl;
    LinearLayout priseBigLl;
    TMPriseHorRecycler priseHorRecycler;
    TextView pingLunNumText;
    TextView priseNumText;
    TextView leftPingLunText;
    RelativeLayout noDataRl;
    RelativeLayout seeAllCommentText;
    RelativeLayout topRl;
    private String pingLunType=PingLunType_NormalPingLun;
    /**
     * Upper bound on rows passed to the adapter by initPingLunList; with the default 99999, lists
     * of realistic size are shown whole and the "see all" link stays hidden.
     */
    private int maxShowPingLunItemNum=99999;//预设最多显示多少条评论内容
    String leftTopStr="评论";
    private int narmalPingLunProtraitImgW;
    private int coachPingJiaPortraitImgW;
    /**
     * Created on the constructing thread, so it is bound to that thread's Looper.
     */
    Handler handler=new Handler();


    //可更改参数
    public boolean isPingLunBtnVisible=true;//评论是否可见
    private boolean isPriseListVisible=false;//左侧顶部点赞的Recycler是否可见(默认不可见)
    private boolean isCommentNumTextVisible=true;//评论个数是否可见
    private boolean isTopViewVisible=true;//顶部栏是否可见
    /**
     * Gates the header like-strip click, the write-comment click, the row click and the avatar
     * click; the "see all" link and the row like button ignore it.
     */
    boolean isOpenClick=true;
    private boolean isPingLunListPriseShow=true;//评论列表的点赞按钮是否显示


    private boolean isStarGradeIsShow=false;//每条评论的星级评分是否显示(默认不显示)
    private boolean isLeftTimeShow=true;//左边的时间是否显示
    private boolean isRightTimeShow=false;//右边的时间具体的文字是否显示(默认不显示)


    /**
     * Read on every bind: "1" shows the full-width divider, "2" the shorter one, and any other
     * value leaves both divider visibilities as a recycled row last had them.
     */
    private String  listHorViewShowType="1";//1-评论列表有一整行的分割线，2-有一半左右的分割线


    /**
     * Shared by every request this view makes: posting comments and replies, deleting and liking.
     */
    TMRequestConnectorUtil presenter=new TMRequestConnectorUtil();

    /**
     * Guard against double submission of a reply: cleared when a reply is posted and set again
     * only in that request's result callback.
     */
    boolean isPingLunCLick=true;
    Context context;
    public TMPingLunView(Context context) {
        this(context,null);
    }

    public TMPingLunView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * All three constructors end here, so the layout is inflated and listeners are attached
     * regardless of how the view was created (code or XML).
     */
    public TMPingLunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context=context;
        initView();
    }

    LayoutInflater inflater;

    /**
     * Finds every header child in the inflated layout, attaches the header click handlers and adds
     * the layout as the only child at full width and wrapped height. Row views are built later by
     * MyAdapter.
     */
    private void initView(){
        narmalPingLunProtraitImgW = (int) getResources().getDimension(R.dimen.dimen_90_dip);
        coachPingJiaPortraitImgW = (int)getResources().getDimension(R.dimen.dimen_60_dip);

        View view = LayoutInflater.from(context).inflate(R.layout.tm_pinglun_view,null);

        pinglunLl = (LinearLayout) view.findViewById(R.id.pinglun_view_pinglun_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.pinglun_recyclerview);
        priseHorRecycler = (TMPriseHorRecycler) view.findViewById(R.id.pinglun_view_prise_recycler);
        pingLunNumText= (TextView) view.findViewById(R.id.pinglun_view_pinglun_num_text);
        priseNumText= (TextView) view.findViewById(R.id.pinglun_view_prise_num_text);
        priseBigLl= (LinearLayout) view.findViewById(R.id.pinglun_view_prise_big_ll);
        leftPingLunText= (TextView) view.findViewById(R.id.pinglun_view_left_pinglun_text);
        seeAllCommentText= (RelativeLayout) view.findViewById(R.id.pinglun_view_see_all_pinglun);
        topRl = (RelativeLayout) view.findViewById(R.id.pinglun_view_top_rl);
        noDataRl = (RelativeLayout) view.findViewById(R.id.pinglun_view_nodata_rl);
        Utils.textOverStriking(pingLunNumText);
        Utils.textOverStriking(leftPingLunText);
        // The list sits inside an outer scrolling page, so nested scrolling is turned off to let
        // the parent handle the scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //顶部点赞处点击事件
        priseBigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until setToMorePriseListClickListener has been called, or while
                // clicks are closed through setIsOpenClick(false).
                if (pingLunViewToPriseListClickListener!=null&&isOpenClick){
                    pingLunViewToPriseListClickListener.click();
                }
            }
        });

        //写评论的点击事件
        pinglunLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener from setPinglunClickListener; userIsLogin runs last and only
                // when the first two checks pass, so the login screen is not opened when the
                // button is inert.
                if (listener!=null&&isOpenClick&&userIsLogin(context)){
                    TMPingLunInputPopView popView = new TMPingLunInputPopView(context);
                    popView.setBaoMingPopAffirmListener(new TMPingLunInputPopView.BaoMingPopAffirmListener() {
                        @Override
                        public void content(String str) {
                            MobclickAgent.onEvent(context, "Activity_Info_Comment");
                            // Posts a top-level comment with "0" as the reply target, using the
                            // fromTo/fromId pair stored by setPinglunClickListener. The listener
                            // is only called back when the request reports a result, so the list
                            // refreshes only after the server accepts the comment.
                            presenter.postContentComment(getUserId(), "0", str, "", fromTo, fromId, new TMOneStateListener() {
                                @Override
                                public void result(Object vo) {
                                    if (listener!=null){
                                        listener.click();
                                    }
                                }
                            });
                        }
                    }).setPopupWindowLocationAndShow(recyclerView);
                }
            }
        });

        //查看全部评论的点击事件
        seeAllCommentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(context, "Comment_More");

                // The list screen gets the same fromId and fromTo as the post requests. The cast
                // to Activity for the transition animation needs an Activity context.
                if(userIsLogin(context)){
                    Intent intent=new Intent(context,TMPingLunListActivity.class);
                    intent.putExtra("Para_From_Id",fromId);
                    intent.putExtra("Para_From_To",fromTo);
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });

        // Registering an empty listener makes the empty-state area clickable, so taps on it are
        // consumed here rather than reaching views underneath.
        noDataRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 限制最多显示多少条评论
     * @param maxNum
     */
    public TMPingLunView setMaxShowPingLunItemNum(int maxNum){
        // Takes effect on the next initPingLunList call only; rows already shown are not trimmed.
        this.maxShowPingLunItemNum=maxNum;
        return TMPingLunView.this;
    }


    /**
     * 修改顶部赞数
     * @param priseNum
     */
    public void setPriseNum(String priseNum) {
        // Null, empty or "0" hides the count, so a zero like count never shows as "0".
        if (priseNum != null && !"".equals(priseNum) && !"0".equals(priseNum)) {
            priseNumText.setVisibility(VISIBLE);
            priseNumText.setText(priseNum);
        }else{
            priseNumText.setVisibility(GONE);
        }
    }


    /**
     * 修改评论顶部评论/评论数
     * @param pinglunNum
     */
    public void setPingLunNum(String pinglunNum) {
        // A positive count is shown only when isCommentNumTextVisible is true; otherwise the
        // current visibility is kept. Null, "" or "0" always hides the text.
        if (pinglunNum != null && !"".equals(pinglunNum) && !"0".equals(pinglunNum)) {
            if (isCommentNumTextVisible){
                pingLunNumText.setVisibility(VISIBLE);
                pingLunNumText.setText(pinglunNum);
            }
        }else{
            pingLunNumText.setVisibility(GONE);
        }
    }


    public void initPriseRecycler(List<TMPriseVo> priseVos) {
        // Passes the like records straight to the horizontal strip; whether the strip is visible
        // is decided separately by setPriseListIsVisible and initPingLunList.
        priseHorRecycler.initData(priseVos);
    }

    /**
     * 用户点击评论控件
     */
    public void userPingLun() {

        if (userIsLogin(context)){
            TMPingLunInputPopView popView = new TMPingLunInputPopView(context);
            popView.setBaoMingPopAffirmListener(new TMPingLunInputPopView.BaoMingPopAffirmListener() {
                @Override
                public void content(String str) {
                    presenter.postContentComment(getUserId(), "0", str, "", fromTo, fromId, new TMOneStateListener() {
                        @Override
                        public void result(Object vo) {
                            if (listener!=null){
                                listener.click();
                            }
                        }
                    });

                }
            }).setPopupWindowLocationAndShow(recyclerView);
        }
    }



    PingLunViewToPriseListClickListener pingLunViewToPriseListClickListener;
    public interface PingLunViewToPriseListClickListener{
        void click();
    }
    /**
     * Returns this view so the call can be chained with the other setters.
     */
    public TMPingLunView setToMorePriseListClickListener(PingLunViewToPriseListClickListener listener) {
        this.pingLunViewToPriseListClickListener=listener;
        return TMPingLunView.this;
    }


    /**
     * Notified after a successful post, reply or delete so the host can reload the comments; likes
     * update the row locally and do not call it.
     */
    TMPingLunViewPingLunListener listener;
    /**
     * Object id sent with every post and to the full-list screen; set only by the three-argument
     * setPinglunClickListener.
     */
    String fromId;
    /**
     * Source-type code sent with posts and to the full-list screen, and mapped to a different code
     * for like requests in the row like handler.
     */
    String fromTo;
    public interface TMPingLunViewPingLunListener{
        void click();
    }

    /**
     * 评论控件点击写评论区域
     * @param listener
     * @param fromUserId
     * @param fromToType
     */
    public TMPingLunView setPinglunClickListener(TMPingLunViewPingLunListener listener, String fromUserId, String fromToType) {
        // The incoming fromUserId is stored as fromId and fromToType as fromTo.
        this.listener=listener;
        this.fromId=fromUserId;
        this.fromTo=fromToType;
        return TMPingLunView.this;
    }

    /**
     * Replaces only the listener and leaves fromId and fromTo as they were, so it suits a view
     * that was already set up through the three-argument form.
     */
    public void setPinglunClickListener(TMPingLunViewPingLunListener listener){
        this.listener = listener;
    }

    /**
     * 初始化评论列表
     * @param list
     */
    public TMPingLunView initPingLunList(List<TMCommunityVo> list){

        /*评论按钮是否可见*/
        if (isPingLunBtnVisible){
            pinglunLl.setVisibility(VISIBLE);
        }else{
            pinglunLl.setVisibility(GONE);
        }

        /*左侧顶部点赞的Recycler是否可见(默认不可见)*/
        if (isPriseListVisible){
            priseBigLl.setVisibility(VISIBLE);
        }else{
            priseBigLl.setVisibility(GONE);
        }

        /*评论个数是否可见*/
        if (isCommentNumTextVisible){
            pingLunNumText.setVisibility(VISIBLE);
        }else{
            pingLunNumText.setVisibility(GONE);
        }

        /*顶部栏是否可见*/
        if (isTopViewVisible){
            topRl.setVisibility(VISIBLE);
        }else{
            topRl.setVisibility(GONE);
        }

        /*判断评论列表是否为空*/
        if (list == null || list.size() == 0) {
            noDataRl.setVisibility(VISIBLE);
        } else {
            noDataRl.setVisibility(GONE);
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        // leftTopStr keeps the "评论" default unless setLeftTopStr was called earlier.
        leftPingLunText.setText(leftTopStr);



        //超过最大条数时只显示前面部分，并显示查看全部
        List<TMCommunityVo> lists=new ArrayList<>();
        // Example: with a limit of 3 and 5 comments, the first 3 are copied into a new list and
        // "see all" appears; with 3 or fewer, the caller's list itself goes to the adapter and the
        // link is hidden.
        if (list.size()> maxShowPingLunItemNum){
            for (int i=0;i< maxShowPingLunItemNum;i++){
                lists.add(list.get(i));
            }
            seeAllCommentText.setVisibility(VISIBLE);
        }else{
            lists=list;
            seeAllCommentText.setVisibility(GONE);
        }


        // The adapter is created once and reused, so a refresh keeps the RecyclerView attached to
        // the same adapter.
        if (adapter == null) {
            adapter = new MyAdapter(context, lists);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.refresh(lists);
        }
        return TMPingLunView.this;
    }

    /**
     * 评论列表加载更多的时候调用
     * @param list
     */
    public TMPingLunView pinglunListLoadMore(List<TMCommunityVo> list){
        if (adapter==null){
            adapter=new MyAdapter(context,list);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.loadMore(list);
        }
        return TMPingLunView.this;
    }




    /**
     * Binds TMCommunityVo records to rows. It holds the list by reference, and the like handler
     * edits the like fields of its records directly.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<TMCommunityVo> list = new ArrayList<>();

        public MyAdapter(Context context, List<TMCommunityVo> list) {
            this.context = context;
            // Keeps the given list object itself; no copy is made.
            this.list = list;
        }

        public void refresh(List<TMCommunityVo> list) {
            // When the same list instance is passed again, clearing it first would also empty the
            // source before addAll, so only a redraw is done.
            if (this.list != list) {
                this.list.clear();
                this.list.addAll(list);
            }
            notifyDataSetChanged();
        }

        public void loadMore(List<TMCommunityVo> list){
            // Appends to whatever list the adapter currently holds and redraws every row.
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = null;
            View convertView = null;
            if (convertView == null) {
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.tm_pinglun_item_view, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // An empty like count is normalised to "0" in the record itself, so the later
            // Integer.parseInt in the like handler gets a number: "" becomes "0", and one like
            // makes it "1".
            if (list.get(position).getLikeNum().equals("")){
                list.get(position).setLikeNum("0");
            }

            // The avatar URL is asked for at 76dip square, converted to pixels for the current
            // screen density.
            String portraitUrl = TMImageUrlUtils.getImgUrl2(list.get(position).getHeadImg(),
                    (int)getResources().getDimension(R.dimen.dimen_76_dip),
                    (int)getResources().getDimension(R.dimen.dimen_76_dip));
            Utils.imgLoadPic(context, portraitUrl, holder.protraitImg, "net-p");
            holder.nameText.setText(list.get(position).getNickName());
            holder.timeText.setText(list.get(position).getCreateTimeFormat());
            holder.contentText.setText(list.get(position).getDescription());
            // Counts of "" or "0" hide the number, so only positive like counts are shown.
            if (!"".equals(list.get(position).getLikeNum()) && !"0".equals(list.get(position).getLikeNum())) {
                holder.likeNumText.setVisibility(VISIBLE);
                holder.likeNumText.setText(list.get(position).getLikeNum());
            } else {
                holder.likeNumText.setVisibility(GONE);
            }
            // isLike "0" means not liked; any other value shows the selected icon.
            if (list.get(position).getIsLike().equals("0")) {
                holder.priseText.setBackgroundResource(R.mipmap.tm_prise_unselect_new_3_0_0);
            } else {
                holder.priseText.setBackgroundResource(R.mipmap.tm_prise_select_new_3_0_0);
            }

            //评论的 horview 显示与否
            if ("1".equals(listHorViewShowType)){
                holder.horView.setVisibility(VISIBLE);
                holder.horView2.setVisibility(GONE);
            }else if ("2".equals(listHorViewShowType)){
                holder.horView.setVisibility(GONE);
                holder.horView2.setVisibility(VISIBLE);
            }
            //最后一条没有分割线
            if (position==list.size()-1){
                holder.horView.setVisibility(GONE);
                holder.horView2.setVisibility(GONE);
            }

            //时间是否显示
            if (isLeftTimeShow){
                holder.timeText.setVisibility(VISIBLE);
            }else{
                holder.timeText.setVisibility(GONE);
            }

            //星级评分是否显示(默认不显示)
            if (isStarGradeIsShow){
                holder.starView.setVisibility(VISIBLE);
                int length=0;
                // An empty star level counts as 0 stars; otherwise the text is parsed, e.g. "4"
                // lights 4 of the 5 stars.
                if (!"".equals(list.get(position).getStarLevel())){
                    length=Integer.parseInt(list.get(position).getStarLevel());
                }
                holder.starView.setMaxStarLengh(5)
                        .setUnSelectRes(R.mipmap.star_unselect_black)
                        .setSelectRes(R.mipmap.star_select_icon_2)
                        .setData(length);
            }else{
                holder.starView.setVisibility(GONE);
            }

            //Item点击事件
            holder.bigRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check comes first, so even with clicks closed a signed-out user is
                    // sent to the login screen.
                    if (userIsLogin(context)&&isOpenClick){
                        //判断是否为自己的评论
                        if (list.get(position).getUserId().equals(getUserId())) {
                            TMBottomReminderPop pop=new TMBottomReminderPop(context);
                            pop.setTMBottomReminderPopAffirmClickListener(new TMBottomReminderPop.TMBottomReminderPopAffirmClickListener() {
                                @Override
                                public void affirm() {
                                    // The comment to delete is read from the list when the user
                                    // confirms, not captured at bind time.
                                    presenter.postDeleteContentComment(list.get(position).getContentCommentId(), getUserId(), new TMOneStateListener() {
                                        @Override
                                        public void result(Object vo) {
                                            MobclickAgent.onEvent(context, "Comment_Delete");
                                            if (listener!=null){
                                                listener.click();
                                            }
                                        }
                                    });
                                }
                            }).showPop(recyclerView);
                        } else {
                            TMPingLunInputPopView popView = new TMPingLunInputPopView(context).setBaoMingPopAffirmListener(new TMPingLunInputPopView.BaoMingPopAffirmListener() {
                                @Override
                                public void content(String str) {
                                    MobclickAgent.onEvent(context, "Comment_Reply");
                                    // The login and re-entry checks are repeated here because time
                                    // may have passed between opening the input and submitting it.
                                    if (userIsLogin(context)&&isPingLunCLick) {
                                        isPingLunCLick=false;
                                        MobclickAgent.onEvent(context, "Activity_Info_Comment");
                                        // The reply goes to the row's beUserId with text prefixed
                                        // by "回复 " plus the author's nickname, matching the hint
                                        // put in the input box below.
                                        presenter.postContentComment(getUserId(), list.get(position).getBeUserId(), "回复 " + list.get(position).getNickName() + "：" + str, "", fromTo, fromId, new TMOneStateListener() {
                                            @Override
                                            public void result(Object vo) {
                                                isPingLunCLick=true;
                                                if (listener!=null){
                                                    listener.click();
                                                }
                                            }
                                        });
                                    }
                                }
                            }).setInPutEditHitStr("回复 " + list.get(position).getNickName() + "：");
                            popView.setPopupWindowLocationAndShow(recyclerView);
                        }
                    }
                }
            });

            // 头像圆点击进入了个人中心
            holder.protraitImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile of the comment's author; the cast for the transition
                    // animation needs an Activity context.
                    if (isOpenClick){
                        Intent intent = new Intent();
                        intent.setClass(context, TMUserDetailActivity.class);
                        intent.putExtra("Para_User_Id",list.get(position).getUserId());
                        context.startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
            });

            //点赞按钮的点击事件
            holder.priseRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(context, "Comment_Prise");

                    if (userIsLogin(context)){

                        Utils.viewClickBigAnim(context,holder.priseRl);

                        //按评论来源换算点赞接口的类型参数
                        String mfromTo="1";
                        // Converts the stored source-type code into the code sent with the like
                        // request. For example, fromTo "2" sends "12", and any value not listed
                        // keeps the default "1".
                        switch (fromTo) {
                            case "1":
                                mfromTo="19";
                                break;
                            case "2":
                                mfromTo="12";
                                break;
                            case "4":
                                mfromTo="18";
                                break;
                            case "8":
                                mfromTo="11";
                                break;
                            case "20":
                                mfromTo="21";
                                break;
                        }

                        presenter.postContentLike(getUserId(), mfromTo, list.get(position).getId(), new TMOneStateListener() {
                            @Override
                            public void result(Object vo) {
                                // The UI is flipped only after the request returns. Liking "3"
                                // yields "4" and shows it; unliking from "1" (or "0") hides the
                                // count and stores "0"; unliking from "5" yields "4".
                                if (list.get(position).getIsLike().equals("0")) {
                                    holder.priseText.setBackgroundResource(R.mipmap.tm_prise_select_new_3_0_0);
                                    list.get(position).setIsLike("1");
                                    holder.likeNumText.setVisibility(VISIBLE);
                                    list.get(position).setLikeNum(Integer.toString(Integer.parseInt(list.get(position).getLikeNum()) + 1));
                                    holder.likeNumText.setText(list.get(position).getLikeNum());
                                } else {
                                    holder.priseText.setBackgroundResource(R.mipmap.tm_prise_unselect_new_3_0_0);
                                    list.get(position).setIsLike("0");
                                    if (list.get(position).getLikeNum().equals("1") || "0".equals((list.get(position).getLikeNum()))) {
                                        holder.likeNumText.setVisibility(GONE);
                                        list.get(position).setLikeNum("0");
                                    } else {
                                        list.get(position).setLikeNum(Integer.toString(Integer.parseInt(list.get(position).getLikeNum()) - 1));
                                        holder.likeNumText.setText(list.get(position).getLikeNum());
                                    }
                                }
                            }
                        });
                    }
                }
            });

            //评论列表的点赞按钮是否显示
            if (isPingLunListPriseShow){
                holder.priseRl.setVisibility(VISIBLE);
            }else{
                holder.priseRl.setVisibility(GONE);
            }

            //图片的显示九宫格的显示
            if (pingLunType.equals(PingLunType_VenuePingJia)||pingLunType.equals(PingLunType_KaQuanPingJia)){
                holder.imgRecycler.setVisibility(VISIBLE);
                if ("".equals(list.get(position).getImg())){
                    holder.imgRecycler.setVisibility(GONE);
                }else{
                    if (!list.get(position).getImg().contains(",")){
                        holder.imgRecycler.setVisibility(VISIBLE);
                        List<String> imgUrlList=new ArrayList<>();
                        imgUrlList.add(list.get(position).getImg());
                        holder.imgRecycler.initData(imgUrlList);
                    }else{
                        holder.imgRecycler.setVisibility(VISIBLE);
                        List<String> imgUrlList = Arrays.asList(list.get(position).getImg().split(","));
                        holder.imgRecycler.initData(imgUrlList);
                    }
                }
            }else{
                holder.imgRecycler.setVisibility(GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }


    /**
     * Holds the views of one comment row. The constructor reads pingLunType, so setPingLunType
     * must be called before rows are created; holders built earlier keep the sizes of the old
     * type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout bigRl;
        ImageView protraitImg;
        TextView nameText;
        TextView timeText;
        TextView contentText;//评论内容
        RelativeLayout priseRl;
        TextView likeNumText;
        TextView priseText;
        RelativeLayout protraitRl;
        TMPingLunViewItemImgRecycler imgRecycler;
        View horView;//分割线
        View horView2;//分割线
        TMStarView starView;//星星打分的控件

        public ViewHolder(View itemView) {
            super(itemView);
            bigRl = (RelativeLayout) itemView.findViewById(R.id.pinglun_item_big_rl);
            protraitImg = (ImageView) itemView.findViewById(R.id.pinglun_item_portrait_img);
            nameText = (TextView) itemView.findViewById(R.id.pinglun_item_name_text);
            timeText = (TextView) itemView.findViewById(R.id.pinglun_item_time_text);
            contentText = (TextView) itemView.findViewById(R.id.pinglun_item_content_text);
            horView = itemView.findViewById(R.id.pinglun_item_hor_view);
            priseRl =(RelativeLayout)itemView.findViewById(R.id.pinglun_item_prise_rl);
            priseText=(TextView)itemView.findViewById(R.id.pinglun_item_prise_text);
            likeNumText=(TextView) itemView.findViewById(R.id.pinglun_item_prise_num_text);
            starView = (TMStarView) itemView.findViewById(R.id.pinglun_view_item_star_view);
            horView2 = itemView.findViewById(R.id.pinglun_item_hor_view2);
            protraitRl = (RelativeLayout)itemView.findViewById(R.id.pinglun_item_portrait_rl);
            imgRecycler = (TMPingLunViewItemImgRecycler) itemView.findViewById(R.id.pinglun_view_item_img_recycler);



            // Every type except the plain comment shrinks the avatar container from the layout
            // default to the 60dip size.
            if (pingLunType.equals(PingLunType_CoachPingJia)||pingLunType.equals(PingLunType_VenuePingJia)||pingLunType.equals(PingLunType_KaQuanPingJia)){//评价类型使用较小的头像
                RelativeLayout.LayoutParams params= (LayoutParams) protraitRl.getLayoutParams();
                params.width=coachPingJiaPortraitImgW;
                params.height=coachPingJiaPortraitImgW;
                protraitRl.setLayoutParams(params);
            }

            if (pingLunType.equals(PingLunType_VenuePingJia)||pingLunType.equals(PingLunType_KaQuanPingJia)){//场馆和课程卡优惠券的评价带图片
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) imgRecycler.getLayoutParams();
                // The left margin is 44dip plus the small avatar width, so the image grid starts
                // to the right of the avatar; right and bottom margins are fixed dimens.
                params.setMargins((int) (getResources().getDimension(R.dimen.dimen_44_dip)+coachPingJiaPortraitImgW),0, (int) getResources().getDimension(R.dimen.dimen_129_dip), (int) getResources().getDimension(R.dimen.dimen_8_dip));
                imgRecycler.setLayoutParams(params);
            }
        }
    }

    /*--------------------------------------------------可更改属性调用方法----------------------------------------------------*/

    /**
     * 评论列表的点赞是否可见
     */
    public TMPingLunView setPingLunListPriseIconGone(){
        // One-way switch: there is no setter to show the row like buttons again, and it affects
        // rows bound after the call.
        isPingLunListPriseShow=false;
        return TMPingLunView.this;
    }

    /**
     * 是否能Open点击
     * @param isOpenClick
     */
    public TMPingLunView setIsOpenClick(boolean isOpenClick){
        // Applies to click handlers when they fire, so it affects rows already on screen too.
        this.isOpenClick=isOpenClick;
        return TMPingLunView.this;
    }



    public TMPingLunView setPriseListIsVisible(boolean priseListIsVisible){
        isPriseListVisible=priseListIsVisible;
        return TMPingLunView.this;
    }


    public TMPingLunView setPingLunBtnIsVisibile(boolean isPingLunBtnVisible) {
        this.isPingLunBtnVisible = isPingLunBtnVisible;
        return TMPingLunView.this;
    }

    public TMPingLunView setIsCommentNumTextVisible(boolean commentNumTextVisible) {
        isCommentNumTextVisible = commentNumTextVisible;
        return TMPingLunView.this;
    }

    public TMPingLunView setLeftTopStr(String leftStr){
        leftTopStr=leftStr;
        return TMPingLunView.this;
    }

    public TMPingLunView setTopViewIsVisible(boolean topViewIsVisible){
        isTopViewVisible=topViewIsVisible;
        return TMPingLunView.this;
    }


    /**
     * 左边时间文字是否显示
     * @param leftTimeIsShow
     */
    public TMPingLunView setLeftTimeIsShow(boolean leftTimeIsShow){
        this.isLeftTimeShow=leftTimeIsShow;
        return TMPingLunView.this;
    }

    /**
     * 右边时间点赞的具体时间是否显示
     * @param rightTimeIsShow
     */
    public TMPingLunView setRightTimeIsShow(boolean rightTimeIsShow){
        // Only stores the flag; nothing else in this class reads it.
        this.isRightTimeShow=rightTimeIsShow;
        return TMPingLunView.this;
    }

    /**
     * 星级评分是否显示
     * @param starGradeIsShow
     */
    public TMPingLunView setStarGradeIsShow(boolean starGradeIsShow){
        this.isStarGradeIsShow=starGradeIsShow;
        return TMPingLunView.this;
    }


    /**
     * 1-评论列表有一整行的分割线，2-有一半左右的分割线
     * @param listHorViewType
     */
    public TMPingLunView setListHorViewShowType(String listHorViewType){
        // Expects "1" or "2" (see listHorViewShowType); read at bind time, so it affects rows
        // bound after the call.
        this.listHorViewShowType=listHorViewType;
        return TMPingLunView.this;
    }

    public TMPingLunView setPingLunType(String lunType){
        // Should be one of the PingLunType_ constants and be set before the first list is shown,
        // because ViewHolder reads it when a row is created.
        this.pingLunType= lunType;
        return TMPingLunView.this;
    }

    /**
     * 获取用户id
     */
    final String getUserId() {
        // An empty stored id is turned into "0", and every login check and ownership comparison in
        // this class depends on that sentinel.
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userId = tmsp.getString("userId");
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    /**
     * 判断当前用户是否已经登录
     */
    final boolean userIsLogin(Context context) {
        // Has a side effect: when no user is stored it starts the login screen with a bottom
        // transition before returning false. Callers therefore put it after their cheaper checks,
        // and it needs an Activity context for the animation cast.
        boolean isLogin = true;
        if (getUserId().equals("0")) {
            Intent loginIntent = new Intent(context, TMLoginActivity.class);
            loginIntent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(loginIntent);
            TMPageAnimUtils.skipFromBottom((Activity) context);
            isLogin = false;
        }
        return isLogin;
    }

}
