package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;

import java.util.List;

/**
 * 功能描述：文章详情接口
 */
public interface ITMWenZhangDetailView extends ITMBaseView {
    //个人中心动态(文章)基本信息查询
    void postContentDetal(TMUserContentVo vo);


    //文章点赞
    void postContentLike();


    /** 个人中心文章(动态)打赏用户列表 */
    void getRewardContentUserList(TMUserVo vo);



    //文章相关推荐列表
    void getRelevantContentList(List<TMUserContentVo> list);


    //获取个人基本信息
    void getUserInfo(TMUserVo vo);

    /** 获取文章点赞用户信息 */
    void getContentLikeList(TMPriseVo vo);

    //内容评论列表
    void getContentCommentList(TMCommentVo vo);

    //用户粉丝或关注列表
    void getUserFansOrOtherAttentionList(List<TMUserVo> list);
}
