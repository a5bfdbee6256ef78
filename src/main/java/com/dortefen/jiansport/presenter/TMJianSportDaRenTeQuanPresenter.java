/*
 * Builds the privilege item lists for three membership levels, and each call returns a fresh
 * ArrayList that callers may change without affecting later calls. Each higher level repeats the
 * lower levels' items after its own, highest tier first: level 1 gives 4 items, level 2 gives 6
 * and level 3 gives 10. The items are duplicated by hand, so editing one means editing it in every
 * list that contains it.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.vo.daRen.TMJianSportDaRenTeQuanItemBean;

import java.util.ArrayList;
import java.util.List;

public class TMJianSportDaRenTeQuanPresenter extends TMBasePresenter {
    /**
     * Only tier-1 items, with ids 7, 8, 9 and 4 in that order.
     */
    public List<TMJianSportDaRenTeQuanItemBean> getVip1ResList() {
        List<TMJianSportDaRenTeQuanItemBean> res_list = new ArrayList<TMJianSportDaRenTeQuanItemBean>();
        // Each item takes a drawable, a second drawable whose resource name carries the un prefix,
        // a string id and the tier it belongs to. The ids follow no numeric order, so list
        // position and id must not be confused.
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_app_neice, R.mipmap.jian_daren_quanyi_unapp_neice, "7", 1));/*APP内页*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_activity, R.mipmap.jian_daren_quanyi_unrelease_activity, "8", 1));/*发布活动*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_wenzhang, R.mipmap.jian_daren_quanyi_unrelease_wenzhang, "9", 1));/*发布文章*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_topic, R.mipmap.jian_daren_quanyi_unrelease_topic, "4", 1));/*发布话题*/
        return res_list;
    }

    public List<TMJianSportDaRenTeQuanItemBean> getVip2ResList() {
        List<TMJianSportDaRenTeQuanItemBean> res_list = new ArrayList<TMJianSportDaRenTeQuanItemBean>();
        // The two tier-2 items come first, followed by the same four tier-1 items as
        // getVip1ResList, in the same order.
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_zhuanshu, R.mipmap.jian_daren_quanyi_unzhuanshu, "5", 2));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_shendu_hezuo, R.mipmap.jian_daren_quanyi_unshendu_hezuo, "6", 2));

        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_app_neice, R.mipmap.jian_daren_quanyi_unapp_neice, "7", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_activity, R.mipmap.jian_daren_quanyi_unrelease_activity, "8", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_wenzhang, R.mipmap.jian_daren_quanyi_unrelease_wenzhang, "9", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_topic, R.mipmap.jian_daren_quanyi_unrelease_topic, "4", 1));
        return res_list;
    }

    public List<TMJianSportDaRenTeQuanItemBean> getVip3ResList() {
        List<TMJianSportDaRenTeQuanItemBean> res_list = new ArrayList<TMJianSportDaRenTeQuanItemBean>();
        // Tier-3 items lead with ids 1, 2, 10 and 3 in that order; the order of these calls, not
        // the id, sets where each item appears.
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_app_zhanshi, R.mipmap.jian_daren_quanyi_unapp_zhanshi, "1", 3));/*APP展示*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_daren_zhanshi, R.mipmap.jian_daren_quanyi_undaren_zhanshi, "2", 3));/*达人展示*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_zhi_ding, R.mipmap.jian_daren_quanyi_unzhi_ding, "10", 3));/*活动置顶*/
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_appouxiang, R.mipmap.jian_daren_quanyi_unappouxiang, "3", 3));/*APP偶像*/

        // Next come the tier-2 and tier-1 blocks, identical to the contents of getVip2ResList.
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_zhuanshu, R.mipmap.jian_daren_quanyi_unzhuanshu, "5", 2));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_shendu_hezuo, R.mipmap.jian_daren_quanyi_unshendu_hezuo, "6", 2));

        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_app_neice, R.mipmap.jian_daren_quanyi_unapp_neice, "7", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_activity, R.mipmap.jian_daren_quanyi_unrelease_activity, "8", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_wenzhang, R.mipmap.jian_daren_quanyi_unrelease_wenzhang, "9", 1));
        res_list.add(new TMJianSportDaRenTeQuanItemBean(R.mipmap.jian_daren_quanyi_release_topic, R.mipmap.jian_daren_quanyi_unrelease_topic, "4", 1));
        return res_list;
    }
}
