/*
 * Callbacks for the three community classify tabs: all, video and wenzhang.
 */
package com.dortefen.jiansport.expand.view.content;

public interface TMCommunityClassifyTabViewClickListener {

    void allClick();
    void videoClick();
    void wenzhangClick();
}
