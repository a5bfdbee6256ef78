/*
 * Supplies a fixed public array of four remote image URLs, one GIF and three JPEGs; the array
 * reference is final, but its elements can still be reassigned.
 */
package com.belnolix.volleylibrary.utils;

public class Images {

    public final static String[] imageThumbUrls = new String[] {
            "http://file5.u148.net/2014/11/images/1415164278577CPPWa.gif",
            "http://ppt.downhot.com/d/file/p/2013/05/15/1f2dd2e6072ab5b18cf90111a30bbe95.jpg",
            "http://img5.imgtn.bdimg.com/it/u=3340747277,2416987780&fm=11&gp=0.jpg","http://ww3.sinaimg.cn/large/7a8aed7bjw1ezbriom623j20hs0qoadv.jpg"};
}
