/*
 * Holds the description of one request: a module class, a type, a request name, a URL and an
 * ordered list of key/value pairs. Each setter returns the same instance, so calls can be chained.
 */
package com.dortefen.jiansport.tmFrame.vo;

import java.util.ArrayList;
import java.util.List;

public class WYRequestData{
    public Class moudleClass;
    public String type,requestName,url;
    public List<WYRequestDateKV> list;

    /**
     * The strings start empty and the list starts empty, so readers need no null checks unless a
     * setter is passed null.
     */
    public WYRequestData(){
        type = "";
        requestName = "";
        url = "";
        list = new ArrayList<>();
    }

    public WYRequestData setMoudleClass(Class moudleClass){
        this.moudleClass = moudleClass;
        return this;
    }
    public WYRequestData setType(String type){
        this.type = type;
        return this;
    }

    public WYRequestData setRequestName(String requestName){
        this.requestName = requestName;
        return this;
    }

    public WYRequestData setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * Appends and never replaces, so setting the same key twice keeps both pairs in order.
     */
    public WYRequestData setKV(String k, String v){
        list.add(new WYRequestDateKV(k,v));
        return this;
    }
}
