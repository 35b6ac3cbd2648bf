/*
 * Implemented by pages; the activity calls inMap once with one int argument.
 */
package ap.gaod.com.gaolibrary.impl;

/**
 * 定位权限授予后由 GaodActivity 通知页面。
 */
public interface Permissionimpl {
    void inMap(int a);
}
