package com.dortefen.jiansport.vender.wheelpicker;

/**
 * Wheel picker helper.
 */
public interface IDebug {

    /**
     * One boolean switch; each implementer decides what debug mode changes.
     */
    void setDebug(boolean isDebug);

}
