/*
 * Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout 1.0.x,
 * not served): how a header moves while pulled. Kept as a value only; the stand-in does not animate.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * The real enum also has FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    Translate,
    Scale
}
