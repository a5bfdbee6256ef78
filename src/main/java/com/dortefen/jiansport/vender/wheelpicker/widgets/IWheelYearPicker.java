/*
 * Year wheel: reads the current and selected year, sets the selection, and bounds the range by
 * start and end years, together or one at a time.
 */
package com.dortefen.jiansport.vender.wheelpicker.widgets;

/**
 * Provide years for widgets.
 */
public interface IWheelYearPicker {
    int getCurrentYear();

    int getSelectedYear();

    void setSelectedYear(int year);

    void setYearFrame(int minDate, int maxDate);

    void setYearStart(int year);

    void setYearEnd(int year);

    int getYearStart();

    int getYearEnd();
}
