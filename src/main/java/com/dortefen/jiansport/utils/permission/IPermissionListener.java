/*
 * The callback pair that getPhonePermission calls: success on a grant, fail on a denial.
 */
package com.dortefen.jiansport.utils.permission;

public interface IPermissionListener {

    void success();
    void fail();
}
