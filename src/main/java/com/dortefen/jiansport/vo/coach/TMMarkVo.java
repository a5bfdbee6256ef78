/*
 * Holds one label entry: an id, its text and a selection flag. Both String getters turn a null
 * field into an empty string, so callers never receive null from them.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.vo.TMBaseVo;

public class TMMarkVo extends TMBaseVo {
    /**
     * A primitive boolean, so a new instance starts unselected (false) until setSelect is called.
     */
    private boolean isSelect;
    private String labelId;
    private String label;

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public String getLabelId() {
        return labelId != null ? labelId : "";
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabel() {
        return label != null ? label : "";
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
