/*
 * Stand-in for the AMap cloud search SDK (its server replaced by stubs/' table files): the rows
 * a query found, nearest first.
 */
package com.amap.api.services.cloud;

import java.util.ArrayList;

public class CloudResult {
    private final ArrayList<CloudItem> clouds;

    public CloudResult(ArrayList<CloudItem> clouds) {
        this.clouds = clouds;
    }

    public ArrayList<CloudItem> getClouds() {
        return clouds;
    }
}
