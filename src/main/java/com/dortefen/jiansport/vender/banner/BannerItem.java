/*
 * Public-field holder for one banner's image address and title.
 */
package com.dortefen.jiansport.vender.banner;

public class BannerItem {

    public String imgUrl;
    public String title;
}
