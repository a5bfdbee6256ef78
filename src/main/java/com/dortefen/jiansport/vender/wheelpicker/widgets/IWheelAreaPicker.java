/*
 * Reads the chosen province, city and area, and hideArea hides the area level.
 */
package com.dortefen.jiansport.vender.wheelpicker.widgets;

/**
 * Provide area for widgets.
 */
public interface IWheelAreaPicker {

    void hideArea();

    String getProvince();
    String getCity();
    String getArea();

}
