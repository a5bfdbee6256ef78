/*
 * Holds one configuration entry as string fields plus a selection flag, and offers copy to clone a
 * list of entries. Most getters swap a null field for an empty string after a debug log tagged
 * with TAG; getDay and isSelect return the field as stored. copy reads through those getters, so
 * the clones carry empty strings where the sources held null. Every clone starts unselected.
 */
package com.dortefen.jiansport.vo.appConfig;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * APP基础配置信息的ITEMvo
 */
public class TMAppConfigItemVo extends TMBaseVo {
    private final String TAG = "配置接口ItemVo";

    /**
     * day has no null fallback in its getter, so it can be read back as null.
     */
    private String day;
    /**
     * Selection state lives on each item, so two lists that share the same item objects also share
     * selection; copy below makes independent items.
     */
    private boolean isSelect = false;//默认是否选中

    private String param;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String id;
    private String pId;
    private String title;
    private String k;
    private String v;
    private String showType;
    private String sn;
    private String coverImg;
    private String venueType;

    public String getCoverImg() {
        if (coverImg!=null){
            return coverImg;
        }else{
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getVenueType() {
        if (venueType!=null){
            return venueType;
        }else{
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getParam() {
        if (param!=null){
            return param;
        }else{
            TMLogUtils.d(TAG, "空值 param");
            return "";
        }
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParam1() {
        if (param1!=null){
            return param1;
        }else{
            TMLogUtils.d(TAG, "空值 param1");
            return "";
        }
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        if (param2!=null){
            return param2;
        }else{
            TMLogUtils.d(TAG, "空值 param2");
            return "";
        }
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        if (param3!=null){
            return param3;
        }else{
            TMLogUtils.d(TAG, "空值 param3");
            return "";
        }
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        if (param4!=null){
            return param4;
        }else{
            TMLogUtils.d(TAG, "空值 param4");
            return "";
        }
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getId() {
        if (id!=null){
            return id;
        }else{
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter and setter keep the lowercase p of pId in their names (getpId, setpId), and code
     * using them must match.
     */
    public String getpId() {
        if (pId!=null){
            return pId;
        }else{
            TMLogUtils.d(TAG, "空值 pId");
            return "";
        }
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getTitle() {
        if (title!=null){
            return title;
        }else{
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * k and v follow the same null-to-empty rule as the other checked getters.
     */
    public String getK() {
        if (k!=null){
            return k;
        }else{
            TMLogUtils.d(TAG, "空值 k");
            return "";
        }
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getV() {
        if (v!=null){
            return v;
        }else{
            TMLogUtils.d(TAG, "空值 v");
            return "";
        }
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getShowType() {
        if (showType!=null){
            return showType;
        }else{
            TMLogUtils.d(TAG, "空值 showType");
            return "";
        }
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSn() {
        if (sn!=null){
            return sn;
        }else{
            TMLogUtils.d(TAG, "空值 sn");
            return "";
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 复制一份，复制出的项均为未选中
     */
    public static List<TMAppConfigItemVo> copy(List<TMAppConfigItemVo> tmAppConfigItemVoList) {
        // A fresh list is built on every call, so the result is never null: a null or empty input
        // yields an empty list.
        List<TMAppConfigItemVo> tmAppConfigItemVos = new ArrayList<>();
        if (tmAppConfigItemVoList != null && tmAppConfigItemVoList.size() > 0) {
            // Items are visited in index order, so the copy keeps the source order and length.
            for (int i = 0; i < tmAppConfigItemVoList.size(); i++) {
                // A new object per entry means later setSelect calls on the copy leave the source
                // item untouched.
                TMAppConfigItemVo tmAppConfigItemVo = new TMAppConfigItemVo();
                // getDay returns the raw field, so a null day is copied as null rather than turned
                // into an empty string.
                tmAppConfigItemVo.setDay(tmAppConfigItemVoList.get(i).getDay());
                // The source item's isSelect value is ignored; for example, a source with isSelect
                // true yields a copy with false.
                tmAppConfigItemVo.setSelect(false);

                // These go through the checked getters, so a null source field becomes "" in the
                // copy and logs one debug line; for example, a source with id null and title "A"
                // gives a copy with id "" and title "A".
                tmAppConfigItemVo.setId(tmAppConfigItemVoList.get(i).getId());
                tmAppConfigItemVo.setpId(tmAppConfigItemVoList.get(i).getpId());
                tmAppConfigItemVo.setK(tmAppConfigItemVoList.get(i).getK());
                tmAppConfigItemVo.setTitle(tmAppConfigItemVoList.get(i).getTitle());
                tmAppConfigItemVo.setV(tmAppConfigItemVoList.get(i).getV());
                tmAppConfigItemVo.setShowType(tmAppConfigItemVoList.get(i).getShowType());
                tmAppConfigItemVo.setSn(tmAppConfigItemVoList.get(i).getSn());
                tmAppConfigItemVo.setParam(tmAppConfigItemVoList.get(i).getParam());
                tmAppConfigItemVo.setParam1(tmAppConfigItemVoList.get(i).getParam1());
                tmAppConfigItemVo.setParam2(tmAppConfigItemVoList.get(i).getParam2());
                tmAppConfigItemVo.setParam3(tmAppConfigItemVoList.get(i).getParam3());
                tmAppConfigItemVo.setParam4(tmAppConfigItemVoList.get(i).getParam4());

                // coverImg and venueType are copied too, so every stored field except TAG is
                // carried over.
                tmAppConfigItemVo.setCoverImg(tmAppConfigItemVoList.get(i).getCoverImg());
                tmAppConfigItemVo.setVenueType(tmAppConfigItemVoList.get(i).getVenueType());

                tmAppConfigItemVos.add(tmAppConfigItemVo);
            }
        }
        return tmAppConfigItemVos;
    }

}
