// Stand-in for RxPermissions 0.10's Permission (com.tbruyelle.rxpermissions2): the answer requestEachCombined emits.
package com.tbruyelle.rxpermissions2;

/**
 * Unlike the library's class, instances compare by identity.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
