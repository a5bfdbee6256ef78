/* Stand-in for com.tencent.imsdk.TIMImageType (Tencent IM SDK, see TIMManager): the sizes of a sent image. */
package com.tencent.imsdk;

public enum TIMImageType {
    Original,
    Thumb
}
