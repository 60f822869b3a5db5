/*
 * Single-method callback whose onRequestPermission returns a boolean to its caller.
 */
package com.melritix.wsupercar.myview;

public interface PermissionCallback {
    boolean onRequestPermission();
}
