/*
 * Mutable holder for one history entry with six int readings, each set individually through a
 * setter. Every field starts at 0, so an unset value reads the same as a real zero.
 */
package com.dortefen.jiansport.vo.blue;

import java.io.Serializable;

/**
 * 心电历史记录一条 (由蓝牙数据解析)
 */
public class ECGHistory implements Serializable {

    /**
     * A plain int; no conversion happens here, so its unit is whatever the setter's caller
     * supplies.
     */
    private int time;
    private int hrv;
    private int mood;
    private int respRate;
    private int stress;
    private int heartAge;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getRespRate() {
        return respRate;
    }

    public void setRespRate(int respRate) {
        this.respRate = respRate;
    }

    public int getStress() {
        return stress;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }

    public int getHeartAge() {
        return heartAge;
    }

    public void setHeartAge(int heartAge) {
        this.heartAge = heartAge;
    }
}
