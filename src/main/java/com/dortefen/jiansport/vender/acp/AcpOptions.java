/*
 * Carries the permission list for one Acp request and is built through the nested Builder.
 */
package com.dortefen.jiansport.vender.acp;

/**
 * 一次权限申请的参数：要申请的权限
 */
public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        /**
         * Starts as an empty array, so build() without setPermissions gives a request that Acp
         * grants immediately.
         */
        private String[] mPermissions = new String[0];

        public Builder setPermissions(String... permissions) {
            // A null argument becomes an empty array. Otherwise the given array itself is stored,
            // so later changes to it show through getPermissions.
            mPermissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
