package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * 功能描述：文章列表接口
 */
public interface ITMWenZhangListView extends ITMBaseView{
    /**
     *  文章列表
     */
    void postContentList(List<TMUserContentVo> list);

    /**
     *  文章列表 单个刷新
     */
    void postContentList_Single(TMUserContentVo vo);
}
