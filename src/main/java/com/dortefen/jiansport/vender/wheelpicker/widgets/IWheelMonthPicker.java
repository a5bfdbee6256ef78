package com.dortefen.jiansport.vender.wheelpicker.widgets;

/**
 * Provide months for widgets.
 */
public interface IWheelMonthPicker {
    /**
     * getCurrentMonth and getSelectedMonth are separate reads and need not return the same value.
     */
    int getCurrentMonth();

    /**
     * Get the selected month
     *
     * @return selected month
     */
    int getSelectedMonth();

    /**
     * Set the selected month
     */
    void setSelectedMonth(int month);
}
