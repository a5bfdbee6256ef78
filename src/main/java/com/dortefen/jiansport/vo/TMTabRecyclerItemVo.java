/*
 * Models one entry of a selectable list: display text, a payload of type T and a selected flag. A
 * static factory turns a list of strings into entries with at most one preselected.
 */
package com.dortefen.jiansport.vo;

import java.util.ArrayList;
import java.util.List;

public class TMTabRecyclerItemVo<T> {

    /**
     * Defaults to "", so getItemContent returns "" on a fresh item unless null is set explicitly.
     */
    String itemContent = "";
    T data;
    boolean isSelect = false;

    //T使用为String的时候
    public static List<TMTabRecyclerItemVo<String>> copyItemContent_T_isString(List<String> datas, int selectIndexDefault) {
        // Builds one item per input string, in order, with the same string as both text and data.
        // For ["A","B","C"] and index 1 only "B" is selected; index -1 or 3 selects none; an empty
        // list yields an empty list.
        List<TMTabRecyclerItemVo<String>> itemDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            TMTabRecyclerItemVo itemVo = new TMTabRecyclerItemVo();
            if (i == selectIndexDefault) {
                itemVo.setSelect(true);
            } else {
                itemVo.setSelect(false);
            }
            itemVo.setItemContent(datas.get(i));
            itemVo.setData(datas.get(i));
            itemDatas.add(itemVo);
        }//-----------------end for循环-----------------
        return itemDatas;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}//----------------end class-------------
