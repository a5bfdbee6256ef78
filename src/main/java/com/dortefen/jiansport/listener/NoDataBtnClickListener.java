/*
 * Callback interface whose single click method takes no arguments and returns nothing.
 */
package com.dortefen.jiansport.listener;

public interface NoDataBtnClickListener {

    void click();

}
