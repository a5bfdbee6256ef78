/*
 * Callback pair for a permission request: onGranted on success, or onDenied with the denied
 * permission names.
 */
package com.dortefen.jiansport.vender.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();
    void onDenied(List<String> permissions);
}
