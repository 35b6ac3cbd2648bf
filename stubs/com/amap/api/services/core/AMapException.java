/*
 * Stand-in for the AMap search SDK's error type (the servers behind it can't be reached here).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
