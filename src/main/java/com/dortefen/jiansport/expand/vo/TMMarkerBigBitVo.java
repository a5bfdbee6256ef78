/*
 * Bundles an AMap Marker (beforeMark), an isBig flag and a Bitmap (smailBit) behind plain getters
 * and setters, with no logic of its own.
 */
package com.dortefen.jiansport.expand.vo;

import android.graphics.Bitmap;

import com.amap.api.maps.model.Marker;

public class TMMarkerBigBitVo {

    Marker beforeMark;

    boolean isBig;

    Bitmap smailBit;

    public Marker getBeforeMark() {
        return beforeMark;
    }

    public void setBeforeMark(Marker beforeMark) {
        this.beforeMark = beforeMark;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public Bitmap getSmailBit() {
        return smailBit;
    }

    public void setSmailBit(Bitmap smailBit) {
        this.smailBit = smailBit;
    }
}
