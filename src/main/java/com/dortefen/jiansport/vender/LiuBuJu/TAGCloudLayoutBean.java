/*
 * Serializable value for one tag in the flow layout: title and id are fixed at construction, and
 * only the selected flag can change.
 */
package com.dortefen.jiansport.vender.LiuBuJu;

import java.io.Serializable;

/**
 * 流布局里的一个标签：标题、id 和是否选中
 */
public class TAGCloudLayoutBean implements Serializable {

    private String title;
    private String id;
    /**
     * New tags start unselected.
     */
    private boolean select = false;

    public TAGCloudLayoutBean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
