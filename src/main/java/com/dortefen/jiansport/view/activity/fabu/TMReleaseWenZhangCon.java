/*
 * Declares four string constants, "0" through "3", named as size-change levels.
 */
package com.dortefen.jiansport.view.activity.fabu;

public class TMReleaseWenZhangCon {

    public static final String ChangeSize_ChaoDa = "0";
    public static final String ChangeSize_Da = "1";
    public static final String ChangeSize_MoRen = "2";
    public static final String ChangeSize_XiaoHao = "3";
}
