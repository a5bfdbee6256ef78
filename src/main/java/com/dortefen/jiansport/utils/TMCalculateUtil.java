/*
 * Performs double, int and float arithmetic in BigDecimal on each operand's Double.toString form,
 * then converts the exact result back to the argument type.
 */
package com.dortefen.jiansport.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TMCalculateUtil {
    /**
     * Double.toString(0.1) is "0.1", so jia(0.1, 0.2) returns 0.3 instead of the
     * 0.30000000000000004 of plain double addition.
     */
    public static double jia(double a, double b) {
        return ((new BigDecimal(Double.toString(a))
                .add(new BigDecimal(Double.toString(b)))).doubleValue());

    }

    //加法
    public static int jia(int b, int a) {
        // intValue keeps the low 32 bits, so jia(Integer.MAX_VALUE, 1) wraps to Integer.MIN_VALUE,
        // just like int addition.
        return new BigDecimal(Double.toString(b)).add(new BigDecimal(Double.toString(a))).intValue();
    }

    //加法
    public static float jia(float b, float a) {
        // A float is widened first, so 0.1f enters as 0.10000000149011612. floatValue then rounds
        // the exact sum, and jia(0.1f, 0.2f) gives 0.3f.
        return new BigDecimal(Double.toString(b)).add(new BigDecimal(Double.toString(a))).floatValue();
    }

    //减法
    public static double jian(double b, double a) {
        return new BigDecimal(Double.toString(b)).subtract(new BigDecimal(Double.toString(a))).doubleValue();
    }

    //减法
    public static int jian(int b, int a) {
        return new BigDecimal(Double.toString(b)).subtract(new BigDecimal(Double.toString(a))).intValue();
    }

    //减法
    public static float jian(float b, float a) {
        return new BigDecimal(Double.toString(b)).subtract(new BigDecimal(Double.toString(a))).floatValue();
    }

    //乘法
    public static double cheng(double b, double a) {
        return new BigDecimal(Double.toString(b)).multiply(new BigDecimal(Double.toString(a))).doubleValue();
    }

    //乘法
    public static int cheng(int b, int a) {
        return new BigDecimal(Double.toString(b)).multiply(new BigDecimal(Double.toString(a))).intValue();
    }

    //乘法
    public static float cheng(float b, float a) {
        return new BigDecimal(Double.toString(b)).multiply(new BigDecimal(Double.toString(a))).floatValue();
    }


    //除法
    //保留小数点后10位数
    public static double chu(double b, double a) {
        // The quotient is rounded half-up to 10 places, so chu(1.0, 3.0) is 0.3333333333. A zero
        // divisor makes BigDecimal throw ArithmeticException.
        return new BigDecimal(Double.toString(b)).divide(new BigDecimal(Double.toString(a)), 10, RoundingMode.HALF_UP).doubleValue();
    }

    //保留小数点后10位数
    public static int chu(int b, int a) {
        // intValue drops the fraction, so chu(7, 2) goes 3.5000000000 to 3.
        return new BigDecimal(Double.toString(b)).divide(new BigDecimal(Double.toString(a)), 10, RoundingMode.HALF_UP).intValue();
    }

    //保留小数点后10位数
    public static float chu(float b, float a) {
        return new BigDecimal(Double.toString(b)).divide(new BigDecimal(Double.toString(a)), 10, RoundingMode.HALF_UP).floatValue();
    }
}
