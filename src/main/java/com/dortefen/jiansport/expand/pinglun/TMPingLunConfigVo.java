/*
 * Holds the switches, limits and titles that tailor a comment list and its replies to one screen.
 * Every field has a default, so a new instance works without setup, and most setters return this
 * so settings can be chained after construction. TMHuiFuItem reads isCanJiaoHu, isCanHuiFu,
 * isCanClick, isCanDelete and isShowTime from it on each bind and click. copy() gives an
 * independent instance, so one screen's changes do not alter a shared configuration.
 */
package com.dortefen.jiansport.expand.pinglun;

import java.io.Serializable;

/**
 * 类说明：留言的配置
 */

public class TMPingLunConfigVo implements Serializable
{
    /**
     * Permission flags start true, so everything is allowed until a caller turns it off. In
     * TMHuiFuItem a like also needs isCanJiaoHu, a reply needs isCanHuiFu, and a delete needs both
     * isCanHuiFu and isCanDelete.
     */
    private boolean isCanJiaoHu = true;//是否可以交互（点赞，评论）
    private boolean isCanHuiFu  = true;//是否可以回复
    private boolean isCanClick  = true;//是否可以点用
    private boolean isCanSkipPingLunDetail  = true;//是否可以跳到评论详情
    private boolean isCanDelete  = true;//是否可以删除

    /**
     * Time, like list, counts, top group, replies and the see-all link start shown; the star,
     * image, list count and venue reply views start hidden.
     */
    private boolean isShowTime           = true;//是否显示时间
    private boolean isShowGroupStar      = false; //是详情下方显示打分的星级
    private boolean isShowListItemStar   = false; //是否显示评论item打分的星级
    private boolean isShowListImg        = false; //是否显示评论Item上的图片
    private boolean isShowPriseList      = true;  //详情下方是否现实点赞列表
    private boolean isShowPriseNum       = true;  //是否显示点赞数据（item）
    private boolean isShowCommentNum     = true;  //是否显示评论数（item）
    private boolean isShowTopGroup       = true;  //是否显示顶部评论、评分等view
    private boolean isShowHuiFu          = true;//是否显示回复
    private boolean isShowLookAllCommentRl  = true;//是否显示查看所有回复
    private boolean isShowListCommentNum = false;//是否显示list页评论数量
    private boolean isShowVenueHuiFuView        = false;   // 是否显示场馆回复view

    /**
     * Limits are stored as given, and their setters apply no range check.
     */
    private int     showMaxHuiFuNum     = 2;    //最大显示回复的数量
    private int     showMaxCommentListNum     = 99999;//最大显示评论的数量


    /**
     * Both titles are filled in the constructor, so they stay non-null unless a setter passes
     * null.
     */
    private String commentNumTitle;//评论数目的名字
    private String venueHuifuViewTitle;//场馆回复模块的名字

    public TMPingLunConfigVo()
    {
        commentNumTitle = "评论";
        venueHuifuViewTitle = "场馆回复";
    }

    /**
     * Builds a fresh instance and copies every field through its setter, so the copy can change
     * without touching this one. The two titles refer to the same String objects, which cannot
     * change. A new field must be added here too, or copies fall back to its default.
     */
    public TMPingLunConfigVo copy()
    {
        TMPingLunConfigVo configVo=new TMPingLunConfigVo();
        configVo.setCanHuiFu(isCanHuiFu);
        configVo.setCanJiaoHu(isCanJiaoHu);
        configVo.setCanClick(isCanClick);
        configVo.setCanSkipPingLunDetail(isCanSkipPingLunDetail);
        configVo.setCanDelete(isCanDelete);
        configVo.setShowTime(isShowTime);
        configVo.setShowGroupStar(isShowGroupStar);
        configVo.setShowPriseList(isShowPriseList);
        configVo.setShowPriseNum(isShowPriseNum);
        configVo.setShowCommentNum(isShowCommentNum);
        configVo.setShowTopGroup(isShowTopGroup);
        configVo.setShowHuiFu(isShowHuiFu);
        configVo.setShowLookAllCommentRl(isShowLookAllCommentRl);
        configVo.setShowListCommentNum(isShowListCommentNum);
        configVo.setShowListItemStar(isShowListItemStar);
        configVo.setShowListImg(isShowListImg);
        configVo.setShowMaxHuiFuNum(showMaxHuiFuNum);
        configVo.setShowMaxCommentListNum(showMaxCommentListNum);
        configVo.setCommentNumTitle(commentNumTitle);

        // These two setters return void, so they are called as separate statements instead of
        // being chained.
        configVo.setShowVenueHuiFuView(isShowVenueHuiFuView);
        configVo.setVenueHuifuViewTitle(venueHuifuViewTitle);
        return configVo;
    }

    public String getCommentNumTitle()
    {
        return commentNumTitle;
    }

    public TMPingLunConfigVo setCommentNumTitle(String commentNumTitle)
    {
        this.commentNumTitle = commentNumTitle;
        return this;
    }

    public boolean isShowListItemStar()
    {
        return isShowListItemStar;
    }

    public TMPingLunConfigVo setShowListItemStar(boolean showListItemStar)
    {
        isShowListItemStar = showListItemStar;
        return this;
    }

    public boolean isShowListImg()
    {
        return isShowListImg;
    }

    public TMPingLunConfigVo setShowListImg(boolean showListImg)
    {
        isShowListImg = showListImg;
        return this;
    }

    public boolean isShowListCommentNum()
    {
        return isShowListCommentNum;
    }

    public TMPingLunConfigVo setShowListCommentNum(boolean showListCommentNum)
    {
        isShowListCommentNum = showListCommentNum;
        return this;
    }

    /**
     * Checked only on a long press of one's own reply, together with isCanClick and isCanHuiFu.
     */
    public boolean isCanDelete()
    {
        return isCanDelete;
    }

    public TMPingLunConfigVo setCanDelete(boolean canDelete)
    {
        isCanDelete = canDelete;
        return this;
    }

    public boolean isCanSkipPingLunDetail()
    {
        return isCanSkipPingLunDetail;
    }

    public TMPingLunConfigVo setCanSkipPingLunDetail(boolean canSkipPingLunDetail)
    {
        isCanSkipPingLunDetail = canSkipPingLunDetail;
        return this;
    }

    public TMPingLunConfigVo setCanJiaoHu(boolean canJiaoHu)
    {
        isCanJiaoHu = canJiaoHu;
        return this;
    }

    public TMPingLunConfigVo setCanHuiFu(boolean canHuiFu)
    {
        isCanHuiFu = canHuiFu;
        return this;
    }

    public TMPingLunConfigVo setShowHuiFu(boolean showHuiFu)
    {
        isShowHuiFu = showHuiFu;
        return this;
    }

    public TMPingLunConfigVo setCanClick(boolean canClick)
    {
        isCanClick = canClick;
        return this;
    }

    public TMPingLunConfigVo setShowTime(boolean showTime)
    {
        isShowTime = showTime;
        return this;
    }

    public TMPingLunConfigVo setShowGroupStar(boolean showGroupStar)
    {
        isShowGroupStar = showGroupStar;
        return this;
    }


    public TMPingLunConfigVo setShowPriseList(boolean showPriseList)
    {
        isShowPriseList = showPriseList;
        return this;
    }

    public TMPingLunConfigVo setShowPriseNum(boolean showPriseNum)
    {
        isShowPriseNum = showPriseNum;
        return this;
    }

    public TMPingLunConfigVo setShowCommentNum(boolean showCommentNum)
    {
        isShowCommentNum = showCommentNum;
        return this;
    }

    public TMPingLunConfigVo setShowTopGroup(boolean showTopGroup)
    {
        isShowTopGroup = showTopGroup;
        return this;
    }
    /**
     * Any int is accepted, including zero or a negative value.
     */
    public TMPingLunConfigVo setShowMaxCommentListNum(int showMaxCommentListNum)
    {
        this.showMaxCommentListNum = showMaxCommentListNum;
        return this;
    }

    public TMPingLunConfigVo setShowLookAllCommentRl(boolean showLookAllCommentRl)
    {
        isShowLookAllCommentRl = showLookAllCommentRl;
        return this;
    }

    public TMPingLunConfigVo setShowMaxHuiFuNum(int showMaxHuiFuNum)
    {
        this.showMaxHuiFuNum = showMaxHuiFuNum;
        return this;
    }

    public boolean isShowVenueHuiFuView() {
        return isShowVenueHuiFuView;
    }

    /**
     * Unlike most setters here it returns void, so it ends any call chain.
     */
    public void setShowVenueHuiFuView(boolean showVenueHuiFuView) {
        isShowVenueHuiFuView = showVenueHuiFuView;
    }

    public int getShowMaxHuiFuNum()
    {
        return showMaxHuiFuNum;
    }

    /**
     * TMHuiFuItem reads it both to show the counter group and to allow the like tap.
     */
    public boolean isCanJiaoHu()
    {
        return isCanJiaoHu;
    }

    public boolean isCanHuiFu()
    {
        return isCanHuiFu;
    }

    public boolean isShowHuiFu()
    {
        return isShowHuiFu;
    }

    /**
     * A false value blocks every tap and long press in TMHuiFuItem, whatever the narrower flags
     * say.
     */
    public boolean isCanClick()
    {
        return isCanClick;
    }

    /**
     * When false, TMHuiFuItem sets the time text to GONE, so it takes no space.
     */
    public boolean isShowTime()
    {
        return isShowTime;
    }

    public boolean isShowGroupStar()
    {
        return isShowGroupStar;
    }

    public boolean isShowPriseList()
    {
        return isShowPriseList;
    }

    public boolean isShowPriseNum()
    {
        return isShowPriseNum;
    }

    public boolean isShowCommentNum()
    {
        return isShowCommentNum;
    }

    public boolean isShowTopGroup()
    {
        return isShowTopGroup;
    }

    public int getShowMaxCommentListNum()
    {
        return showMaxCommentListNum;
    }

    public boolean isShowLookAllCommentRl()
    {
        return isShowLookAllCommentRl;
    }

    public String getVenueHuifuViewTitle() {
        return venueHuifuViewTitle;
    }

    /**
     * Returns void like setShowVenueHuiFuView, so it cannot be chained.
     */
    public void setVenueHuifuViewTitle(String venueHuifuViewTitle) {
        this.venueHuifuViewTitle = venueHuifuViewTitle;
    }
}
