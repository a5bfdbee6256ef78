/*
 * Builds a multiplication table as text, one row per value from startHang up to maxNum, each row
 * pairing startLie up to that row value and ending in a newline. For example, shuChu(2, 3, 2)
 * gives "2x2=4  \n2x3=6  3x3=9  \n". Inputs outside these ranges return a message instead.
 */
package com.dortefen.jiansport.expand.testPlayOther;

public class Bianbian {

    public String shuChu(int startLie, int maxNum, int startHang) {
        String s = "";
        if (startLie > startHang) return "startLie 不得大于 startHang";
        if (startLie <= maxNum && startHang <= maxNum) {
            while (startHang <= maxNum) {
                for (int i = startLie; i <= startHang; i++) {
                    s += i + "x" + startHang + "=" + i * startHang + "  ";
                    if (i == startHang) {
                        s += "\n";
                    }
                }
                startHang++;
            }
            return s;
        } else {
            return "maxNum 必须为三个数值中的最大值";
        }
    }
}
