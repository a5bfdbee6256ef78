package com.dortefen.jiansport.vender.wheelpicker.widgets;

/**
 * Provide days for widgets.
 */
public interface IWheelDayPicker {
    int getCurrentDay();

    int getYear();

    void setYear(int year);

    int getMonth();

    void setMonth(int month);

    /**
     * Sets both values in one call, in place of separate setYear and setMonth calls.
     */
    void setYearAndMonth(int year, int month);

    /**
     * Get the selected day
     *
     * @return selected day
     */
    int getSelectedDay();

    /**
     * Set the selected day
     */
    void setSelectedDay(int day);
}
