/* Stand-in for com.tencent.imsdk.TIMElemType (Tencent IM SDK, see TIMManager): the element kinds the app sends and reads. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Image
}
