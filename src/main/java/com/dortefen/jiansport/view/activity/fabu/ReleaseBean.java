/*
 * Holds an icon resource id, a title and a type string, all set through the constructor.
 */
package com.dortefen.jiansport.view.activity.fabu;

class ReleaseBean {
    int iconRes;
    String title;
    String type;

    public ReleaseBean(int iconRes, String title, String type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }
}
