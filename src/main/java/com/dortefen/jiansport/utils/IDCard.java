/*
 * Checks an ID number in stages: the format for the 18- or 15-character form, the two-digit prefix
 * against the province set, the embedded birth date, and for 18 characters the check character
 * computed from the weighted sum of the first seventeen digits. Everything is static, and the
 * tables are fixed.
 */
package com.dortefen.jiansport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 身份证号校验：长度、省份、出生日期、校验码
 */
public class IDCard {

    /**
     * 省级行政区代码（号码前两位）
     */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * 前17位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和除以11的余数对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号是否合法：18位（末位校验码，可为X）或旧的15位；出生日期解析不了时抛 ParseException
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) return false;
        // Trimming and upper-casing let surrounding spaces and a lowercase x pass.
        String id = idCard.trim().toUpperCase(Locale.US);
        String birthday;
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("[0-9]{17}") || !id.substring(17).matches("[0-9X]")) return false;
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("[0-9]{15}")) return false;
            // The 15-digit form stores a two-digit year, taken as 19xx, and has no check
            // character.
            birthday = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        // Checked after the format tests, so the substring is always two digits.
        if (!AREA_CODES.contains(id.substring(0, 2))) return false;
        // An impossible date such as month 13 makes the strict parser throw ParseException instead
        // of returning false, so callers must handle it.
        if (!isBirthday(birthday)) return false;
        if (id.length() == 18) {
            return getCheckCode(id.substring(0, 17)) == id.charAt(17);
        }
        return true;
    }

    /**
     * 前17位算出的校验码
     */
    private static char getCheckCode(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: seventeen '1' digits sum to 100, the total of the weights; 100 % 11 = 1, which
        // gives '0'.
        return CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd 是否为1900年以后、不晚于今天的真实日期
     */
    private static boolean isBirthday(String yyyyMMdd) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // A strict parser rejects dates such as the 30th of February instead of rolling them into
        // the next month.
        format.setLenient(false);
        Date date = format.parse(yyyyMMdd);
        // The round trip rejects any input that the parser accepts but would format differently.
        if (!format.format(date).equals(yyyyMMdd)) return false;
        // The date parses to midnight, so today's date passes and only later dates fail.
        return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
    }
}
