/*
 * Stand-in for the AMap cloud search SDK (its server replaced by stubs/' table files): one image
 * of a row.
 */
package com.amap.api.services.cloud;

public class CloudImage {
    private final String url;

    public CloudImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
