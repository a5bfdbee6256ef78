/*
 * Serializable wrapper pairing a total with a list of TMGroupListVo records. The total getter
 * falls back to "" for null, while the list getter returns the stored reference, possibly null.
 */
package com.dortefen.jiansport.vo.venue;

import java.io.Serializable;
import java.util.List;

public class TMGroupVo implements Serializable {

    /**
     * The total is text set independently of the list; nothing checks it against the list size.
     */
    private String tmResGroupCouponListTotal;
    private List<TMGroupListVo> tmResGroupCouponList;

    public TMGroupVo() {
    }

    public String getTmResGroupCouponListTotal() {
        if (tmResGroupCouponListTotal != null) {
            return tmResGroupCouponListTotal;
        } else {
            return "";
        }
    }

    public void setTmResGroupCouponListTotal(String tmResGroupCouponListTotal) {
        this.tmResGroupCouponListTotal = tmResGroupCouponListTotal;
    }

    public List<TMGroupListVo> getTmResGroupCouponList() {
        return tmResGroupCouponList;
    }

    public void setTmResGroupCouponList(List<TMGroupListVo> tmResGroupCouponList) {
        this.tmResGroupCouponList = tmResGroupCouponList;
    }

}
