/*
 * Pins the helper rules that forms depend on: money formatting and entry, phone and id-card
 * checks, time parsing, comparing and adding days, and taking the first key from a picture field.
 */
package com.dortefen.jiansport.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The money, phone, id-card, time and picture-key rules that the pay, login and publishing forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void moneyIsShownWithAtMostTwoDecimalsAndCheckedAsTyped() {
        assertEquals("12.5", Utils.feeFromate(12.5));
        assertEquals("12", Utils.feeFromate(12.0));
        // Rounds to at most two decimals and drops trailing zeros: 12.345 shows as 12.35, 12.0 as
        // 12.
        assertEquals("12.35", Utils.feeFromate(12.345));
        assertTrue(Utils.isMoney("12.34"));
        // Typed money allows at most two decimals and no sign.
        assertFalse(Utils.isMoney("12.345"));
        assertFalse(Utils.isMoney("-1"));
    }

    @Test
    public void phoneAndIdCardChecks() throws Exception {
        assertTrue(Utils.isphone("13800138000"));
        // Eleven digits are not enough when the prefix is 12; a ten-digit number also fails.
        assertFalse(Utils.isphone("12800138000"));
        assertFalse(Utils.isphone("1380013800"));
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        // The two ids differ only in the last character, so the check character is verified.
        assertFalse(IDCard.IDCardValidate("110105194912310021"));
    }

    @Test
    public void timesAreParsedComparedAndMovedByDays() {
        long t = Utils.timeStrToSecond("2024-03-01 08:30");
        assertEquals("2024-03-01", Utils.getTime11(t));
        assertTrue(Utils.timeIsLater(Utils.timeStrToSecond("2024-03-02 08:30"), t));
        assertEquals("2024-03-03 08:30", Utils.timeAddDay("2024-03-01 08:30", 2));
        // Text that does not match the year-month-day hour:minute format gives 0 instead of
        // throwing.
        assertEquals(0, Utils.timeStrToSecond("3月1日"));
    }

    @Test
    public void aPictureFieldGivesItsFirstKeyForTheAddressBuilders() {
        assertEquals("venue_1.png", Utils.getImgUrl("venue_1.png"));
        // A comma-separated field gives its first entry; empty and null both give "".
        assertEquals("a.jpg", Utils.getImgUrl("a.jpg,b.jpg"));
        assertEquals("", Utils.getImgUrl(""));
        assertEquals("", Utils.getImgUrl(null));
    }
}
