/*
 * One key/value string pair, as appended by WYRequestData.setKV.
 */
package com.dortefen.jiansport.tmFrame.vo;

public class WYRequestDateKV{
    public String k,v;

    public WYRequestDateKV(String k, String v){
        this.k = k;
        this.v = v;
    }
}
