/*
 * Renders one feed entry as a card with the author's avatar and nickname, one media block, a
 * description, like and comment counts and a follow button. The media block is a video frame,
 * several thumbnails, a single image, or text only. onCreate works out pixel sizes from the screen
 * width and dimension resources, and bindView looks up the child views and sizes the thumbnails.
 * initView(data, vos, position) hides everything through videoRestart, shows the branch that fits
 * the entry and sets the click handlers. Like and follow taps send a request, and their callbacks
 * change the entry at position in vos, store it as the current data and redraw the counts or the
 * follow button.
 */
package com.dortefen.jiansport.expand.view.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关注列表的item view
 */

public class TMFindAttentionRecyclerItem_old extends TMBaseItemView_FromRes<TMUserContentVo> {


    /**
     * Compared with getViewType() in initView: the value "0" hides the follow button, and any
     * other view type shows it with the entry's follow state.
     */
    public static final String ItemType_MineAttention = "0";
    public static final  String ItemType_Recommend= "1";

    ImageView headImg;
    TextView  nickText;
    LinearLayout  moreImgLl;
    ImageView   oneBigImg;
    LinearLayout articleLl;
    LinearLayout  moreImgSamilLl;
    LinearLayout  imgNumLl;
    TextView    moreImgDesText;
    LinearLayout  moreImgDesLl;
    TextView   moreImgTopicText;
    TextView   oneImgDesText;
    ImageView smailImg1;
    ImageView  smailImg2;
    ImageView  smailImg3;
    ImageView videoImg;
    ImageView  oneImg;
    TextView timeText;
    TextView    commentNumText;
    TextView    priseNumText;
    TextView imgNumText;
    View    priseIconView;
    TextView    attentionText;

    RelativeLayout   priseRl;
    RelativeLayout  videoRl;
    RelativeLayout  img3Rl;


    /**
     * Pixel sizes set once in onCreate and passed as width and height to
     * TMImageUrlUtils.getImgUrl, so each image is requested at the size of the view that shows it.
     */
    int  headImgW;//头像宽高
    int  articleImgW;//文章图宽高
    int smailImgW;//3图小图宽高
    int smailImgH;
    int videoImgW;//视频缩略图宽高
    int videoImgH;
    int oneBigImgW;//文章大图宽高
    int oneBigImgH;

    public TMFindAttentionRecyclerItem_old(Context context) {
        super(context);
    }

    public TMFindAttentionRecyclerItem_old(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindAttentionRecyclerItem_old(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_attention_reccyler_item;
    }

    @Override
    protected void initView(TMUserContentVo data) {
    }

    @Override
    protected void bindView(View viewHolder) {
        headImg=bind(R.id.tm_find_attention_recycler_item_head_img);
        nickText=bind(R.id.tm_find_attention_recycler_item_nick_text);
        moreImgLl=bind(R.id.tm_find_attention_recycler_item_more_img_ll);
        oneBigImg=bind(R.id.tm_find_attention_recycler_item_one_big_img);
        articleLl=bind(R.id.tm_find_attention_recycler_item_article_ll);
        moreImgSamilLl=bind(R.id.tm_find_attention_recycler_item_more_img_smail_ll);
        imgNumLl=bind(R.id.tm_find_attention_recycler_item_more_img_num_ll);
        moreImgDesText=bind(R.id.tm_find_attention_recycler_item_more_img_des_text);
        moreImgDesLl=bind(R.id.tm_find_attention_recycler_item_more_img_des_ll);
        moreImgTopicText=bind(R.id.tm_find_attention_recycler_item_more_img_topic_text);
        oneImgDesText=bind(R.id.tm_find_attention_recycler_item_one_img_text);
        smailImg1=bind(R.id.tm_find_attention_recycler_item_more_img_smail_1_img);
        smailImg2=bind(R.id.tm_find_attention_recycler_item_more_img_smail_2_img);
        smailImg3=bind(R.id.tm_find_attention_recycler_item_more_img_smail_3_img);
        videoImg=bind(R.id.tm_find_attention_recycler_item_video_img);
        oneImg=bind(R.id.tm_find_attention_recycler_item_one_img_img);
        timeText=bind(R.id.tm_find_attention_recycler_item_time_text);
        commentNumText=bind(R.id.tm_find_attention_recycler_item_comment_num_text);
        priseNumText=bind(R.id.tm_find_attention_recycler_item_prise_num_text);
        imgNumText=bind(R.id.tm_find_attention_recycler_item_more_img_num_text);
        priseIconView=bind(R.id.tm_find_attention_recycler_item_prise_view);
        priseRl=bind(R.id.tm_find_attention_recycler_item_prise_rl);
        videoRl=bind(R.id.tm_find_attention_recycler_item_video_rl);
        img3Rl=bind(R.id.tm_find_attention_recycler_item_more_img_smail_3_rl);
        attentionText=bind(R.id.tm_find_attention_recycler_item_attion_text);

        // Gives the three thumbnails the same square size from smailImgW and smailImgH, which
        // onCreate computes. The third size goes on the wrapper img3Rl rather than on smailImg3,
        // so the wrapper and what it holds share one slot.
        LinearLayout.LayoutParams  smailParam1=(LinearLayout.LayoutParams) smailImg1.getLayoutParams();
        LinearLayout.LayoutParams  smailParam2=(LinearLayout.LayoutParams) smailImg2.getLayoutParams();
        LinearLayout.LayoutParams  smailParam3=(LinearLayout.LayoutParams) img3Rl.getLayoutParams();
        smailParam1.width=smailParam2.width=smailParam3.width= smailImgW;
        smailParam1.height=smailParam2.height=smailParam3.height=smailImgH;
        smailImg1.setLayoutParams(smailParam1);
        smailImg2.setLayoutParams(smailParam2);
        img3Rl.setLayoutParams(smailParam3);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Three thumbnails share the screen width less dimen_68_dip. For example, with screenWidth
        // 1080 and the dimension resolving to 204 px, (1080 - 204) / 3 = 292 px each, and the int
        // cast drops any fraction.
        smailImgW=(int)(((screenWidth- getResources().getDimension(R.dimen.dimen_68_dip))/3));
        smailImgH=smailImgW;//宽高一样
        headImgW=(int)getResources().getDimension(R.dimen.dimen_80_dip);
        articleImgW=(int)getResources().getDimension(R.dimen.dimen_110_dip);
        videoImgW=(int)(screenWidth- getResources().getDimension(R.dimen.dimen_40_dip));
        videoImgH=(int)getResources().getDimension(R.dimen.dimen_398_dip);
        oneBigImgW=(int)getResources().getDimension(R.dimen.dimen_400_dip);
        oneBigImgH=(int)getResources().getDimension(R.dimen.dimen_300_dip);
    }

    /**
     * Redraws only the like and comment state from the given entry and leaves the media, text and
     * follow button as they are. This lets a caller refresh counts without a full rebind.
     */
    public void itemUpdate(TMUserContentVo data) {
        setPriseAndCommentState(data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initView(TMUserContentVo data, final List<TMUserContentVo> vos, final int position) {
        super.initView(data, vos, position);
        // Every bind starts from all optional parts hidden, and only the branch chosen below turns
        // its own parts back on. Without this reset, parts left visible by an earlier bind of this
        // view would stay on screen.
        videoRestart();
        String des=data.getDescription().trim();
        // For fromTo "4", "13" and "7", the text shown is the trimmed mark, or the trimmed title
        // when mark is empty, instead of the description. For example, mark "" and title " Run "
        // give "Run".
        switch (data.getFromTo()){
            case "4":
            case "13":
            case "7":
                if(!"".equals(data.getMark())){
                    des=data.getMark().trim();
                }else{
                    des=data.getTitle().trim();
                }
                break;
        }
        // The ItemType_MineAttention list hides the follow button. Any other type shows the button
        // with its current follow state.
        if(ItemType_MineAttention.equals(getViewType())){
            attentionText.setVisibility(GONE);
        }else{
            attentionText.setVisibility(VISIBLE);
            setAttentionState(data);
        }
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getHeadImg(),headImgW,headImgW),headImg,"net");
        nickText.setText(data.getNickName());//昵称
        // The branches are checked in order: a video wins over any images, an empty img means a
        // text-only card, a comma means several images, and anything else is one image. For
        // example, video "" with img "a,b,c,d" takes the multi-image branch.
        if(!"".equals(data.getVideo())){//展示视频
            moreImgLl.setVisibility(VISIBLE);
            videoRl.setVisibility(VISIBLE);

            ImgUtils.imgLoadPic(context,TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo()),videoImg,"net");  //设置视频第一帧图片
            setDesState(des);
        }else if( "".equals(data.getImg())){ //若视频，图都没有,显示文字类型
            moreImgLl.setVisibility(VISIBLE);
            setDesState(des);
        }else if(data.getImg().contains(",")){ //多图
            moreImgLl.setVisibility(VISIBLE);
            moreImgSamilLl.setVisibility(VISIBLE);
            // Tracing img "a,b,c,d": split gives 4 keys, the first three fill the thumbnails, and
            // imgNumLl shows "4图". With exactly two keys, smailImg3 and imgNumLl stay hidden from
            // the reset.
            final  List<String>  imgs= Arrays.asList(data.getImg().split(","));
            ImgUtils.imgLoadPic(context,TMImageUrlUtils.getImgUrl(imgs.get(0),smailImgW,smailImgH),smailImg1, "net");
            ImgUtils.imgLoadPic(context,TMImageUrlUtils.getImgUrl(imgs.get(1),smailImgW,smailImgH),smailImg2,"net");
            if(imgs.size()>=3){
                smailImg3.setVisibility(VISIBLE);
                ImgUtils.imgLoadPic(context,TMImageUrlUtils.getImgUrl(imgs.get(2),smailImgW,smailImgH),smailImg3,"net");
                if(imgs.size()>3){//图片大于3张
                    imgNumLl.setVisibility(VISIBLE);
                    imgNumText.setText(imgs.size()+"图");
                }
            }
            setDesState(des);
        }else { //一图
            // The same three fromTo codes use the article row, a square thumbnail of articleImgW
            // with the text set straight into oneImgDesText, so no topic label is shown. Every
            // other code shows the large oneBigImgW by oneBigImgH image and goes through
            // setDesState.
            String  fromTo=data.getFromTo();
            switch (fromTo){
                case "4":
                case "13":
                case "7":
                    articleLl.setVisibility(VISIBLE);
                    ImgUtils.imgLoadPic(context,TMImageUrlUtils.getImgUrl(data.getImg(),articleImgW,articleImgW),oneImg,"net");
                    oneImgDesText.setText(des);
                    break;
                    default:
                        moreImgLl.setVisibility(VISIBLE);
                        oneBigImg.setVisibility(VISIBLE);
                        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getImg(), oneBigImgW, oneBigImgH), oneBigImg, "net");
                        setDesState(des);
            }
        }
        //多图图片事件
        if((!"".equals(data.getImg()))&&data.getImg().contains(",")) {
            List<String> imgs=Arrays.asList(data.getImg().split(","));
            final List<TMPhotoVo> tmPhotoVoList=new ArrayList<>();//多图时所有的图片集合
            for(int i=0;i<imgs.size();i++){
                TMPhotoVo  vo=new TMPhotoVo();
                vo.setType("net");
                vo.setPicQiNiuKey(imgs.get(i));
                vo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgs.get(i),smailImgW,smailImgW));
                tmPhotoVoList.add(vo);
            }
            smailImg1.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "0", smailImg1);
                }
            });
            smailImg2.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "1", smailImg2);
                }
            });
            smailImg3.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "2", smailImg3);
                }
            });
        }else if(!"".equals(data.getImg())){//单图点击事件
            // One TMPhotoVo is shared by both listeners. Each click first sets the URL for the
            // tapped view's own size, a square of articleImgW for oneImg and oneBigImgW by
            // oneBigImgH for oneBigImg, and then opens the browser from that view.
            final TMPhotoVo vo = new TMPhotoVo();
            vo.setType("net");
            vo.setPicQiNiuKey(data.getImg());
            oneImg.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    vo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(data.getImg(),articleImgW,articleImgW));
                    TMPhotoBrowserHelper.openPhoneBrowser(context, vo, oneImg);
                }
            });
            oneBigImg.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    vo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(data.getImg(),oneBigImgW,oneBigImgH));
                    TMPhotoBrowserHelper.openPhoneBrowser(context, vo, oneBigImg);
                }
            });
        }
        // Counts and time are drawn after the media branch. The like and comment counts reuse the
        // same method the callbacks and itemUpdate call.
        setPriseAndCommentState(data);
        timeText.setText(data.getCreateTimeFormat());

        //点赞
        priseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // When userIsLogin() is false, the tap returns before any count, animation or
                // request.
                if(!userIsLogin()) return;//防止未登录，进行操作
                TMUmengHelper.countIncident(context,"find_attention_content_detail");
                Utils.viewClickBigAnim(context,priseRl);
                // In the callback, a reward popup is anchored on priseIconView only when the
                // returned val is non-empty and not "0". A second popup on priseRl depends on
                // Utils.getEarnVal of the nested value.
                new  TMRequestConnectorUtil().postContentLike(getUserId(),data.getFromTo(),data.getFromId(), vo -> {
                        if(vo!=null&&!"".equals(vo.getVal())&&!"0".equals(vo.getVal())&&priseIconView!=null){
                            new TMAwardValPop(context).setData(vo.getVal()).showPop(priseIconView);
                        }
                        // The like flag toggles from data.getIsLike(), and the count moves with
                        // it. When liking, "" counts as 0, so it becomes "1", and "5" becomes "6".
                        // When unliking, "1" and "0" both become "0", so the count never goes
                        // negative, and "5" becomes "4".
                        if(data.getIsLike().equals("0")){//点赞
                            vos.get(position).setIsLike("1");
                            vos.get(position).setLikeNum(Integer.toString(("".equals(vos.get(position).getLikeNum())?0:Integer.parseInt(vos.get(position).getLikeNum()))+1));

                        }else{
                            vos.get(position).setIsLike("0");
                            if(vos.get(position).getLikeNum().equals("1")||"0".equals(vos.get(position).getLikeNum())){
                                vos.get(position).setLikeNum("0");
                            }else{
                                vos.get(position).setLikeNum(Integer.toString(Integer.parseInt(vos.get(position).getLikeNum())-1));
                            }
                        }
                        // The changed entry from vos is stored in the inherited data field and
                        // redrawn, so later reads of data in this view see the new flag and count.
                        TMFindAttentionRecyclerItem_old.this.data=vos.get(position);
                        setPriseAndCommentState(vos.get(position));
                        if(vo!=null&&!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                            new TMAwardValPop(context).setData(vo.getTmRespValVO().getVal()).showPop(priseRl);
                        }
                });
            }
        });
        //点头像，进去用户中心点击事件
        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMUmengHelper.countIncident(context,"find_attention_list_user_detail");
                // Opens the author's detail page with Para_User_Id. The cast in skipDefailAnim
                // needs context to be an Activity, otherwise it throws ClassCastException.
                Intent  intent=new Intent(context,TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",data.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        //关注
        attentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if(!userIsLogin()) return;//防止未登录，进行操作
                TMUmengHelper.countIncident(context,"find_attention_list_attention");
                Utils.viewClickBigAnim(context,attentionText);
                // The callback toggles the follow flag: "1" becomes "0", and any other value, ""
                // included, becomes "1". It then stores the entry, redraws the button and shows a
                // reward popup on attentionText when Utils.getEarnVal is non-empty.
                new  TMRequestConnectorUtil().postContentFollow(TMUserInfor.getInstance().getUserId(),"3",data.getUserId(), vo -> {
                        if("1".equals(data.getIsFollow())){
                            vos.get(position).setIsFollow("0");
                        }else{
                            vos.get(position).setIsFollow("1");
                        }
                        TMFindAttentionRecyclerItem_old.this.data=vos.get(position);
                        setAttentionState(vos.get(position));
                        if(vo!=null&&!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                            new TMAwardValPop(context).setData(vo.getTmRespValVO().getVal()).showPop(attentionText);
                        }
                });
            }
        });
    }

    /**
     * Shows the description block only for non-empty text. Otherwise the block stays hidden from
     * videoRestart, because nothing here sets it to GONE. The topic label and its tap to the topic
     * detail page, which is passed the topic id and title, appear only for fromTo "8" or "20" with
     * a non-empty topic. The method reads the inherited data field, not a parameter.
     */
    private void setDesState(String des){
        if(!"".equals(des)){
            moreImgDesLl.setVisibility(VISIBLE);
            moreImgDesText.setText(des);
        }
        switch (data.getFromTo()){
            case "8":
            case "20":
                if(!"".equals(data.getTopic())){
                    moreImgTopicText.setVisibility(VISIBLE);
                    moreImgTopicText.setText(data.getTopic());
                    moreImgTopicText.setOnClickListener(new CustomClickListener() {
                        @Override
                        public void click(View view) {
                            Intent intent=new Intent(context, TMTopicMasterDetailActivity.class);
                            intent.putExtra("Para_Topic_Id",data.getTopicId());
                            intent.putExtra("Para_Topic_Title",data.getTopic());
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                    });
                }
                break;
        }

    }

    /**
     * 关注
     * @param data
     */
    final  void setAttentionState(TMUserContentVo  data){
        // Only the exact value "0" gives the unfollowed style. Any other value, including "" or
        // null, shows the followed style, because "0".equals(null) is false.
        if("0".equals(data.getIsFollow())) {
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionText.setTextColor(getResources().getColor(R.color.cff8f0a));
            attentionText.setText("+关注");
        }else{
            attentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            attentionText.setTextColor(getResources().getColor(R.color.c999999));
            attentionText.setText("已关注");
        }
    }
    /**
     * 点赞评论
     * @param data
     */
    final void setPriseAndCommentState(TMUserContentVo  data){
        // Returns silently while any of the three views is still null, for example if itemUpdate
        // is called before bindView has bound them.
        if(priseNumText==null||priseIconView==null||commentNumText==null) return;
        // Counts are shown only when non-empty and not "0". Otherwise the like count is hidden
        // here, and the comment count stays GONE from the reset.
        if(!"0".equals( data.getLikeNum())&&!"".equals( data.getLikeNum())){
            priseNumText.setVisibility(VISIBLE);
            priseNumText.setText( data.getLikeNum());
        }else{
            priseNumText.setVisibility(GONE);
        }
        // Only the exact value "1" shows the selected like icon, and every other value shows the
        // grey one.
        if("1".equals( data.getIsLike())){
            priseIconView.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }else{
            priseIconView.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
        if(!"0".equals( data.getCommentNum())&&!"".equals( data.getCommentNum())){
            commentNumText.setVisibility(VISIBLE);
            commentNumText.setText( data.getCommentNum());
        }
    }

   /**
    * Hides every part that some initView branch or setDesState turns on, so this list must grow
    * with any new optional view. smailImg1 and smailImg2 are not hidden here, since their parent
    * moreImgSamilLl is.
    */
   private void  videoRestart(){
       moreImgTopicText.setVisibility(GONE);
       moreImgDesLl.setVisibility(GONE);;
       videoRl.setVisibility(GONE);
       smailImg3.setVisibility(GONE);
       moreImgSamilLl.setVisibility(GONE);;
       articleLl.setVisibility(GONE);
       moreImgLl.setVisibility(GONE);
       oneBigImg.setVisibility(GONE);
       commentNumText.setVisibility(GONE);
       priseNumText.setVisibility(GONE);
       attentionText.setVisibility(GONE);
       imgNumLl.setVisibility(GONE);
    }
}
