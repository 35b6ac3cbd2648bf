/*
 * Stand-in for the AMap cloud search SDK (its server replaced by stubs/' table files): one row of
 * a table with its distance in metres from the query's centre; columns that don't start with "_"
 * are its custom fields.
 */
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.List;

public class CloudItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final int distance;
    private final HashMap<String, String> customfield;
    private final List<CloudImage> cloudImage;

    public CloudItem(LatLonPoint latLonPoint, String title, String snippet, int distance,
                     HashMap<String, String> customfield, List<CloudImage> cloudImage) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.distance = distance;
        this.customfield = customfield;
        this.cloudImage = cloudImage;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }

    public HashMap<String, String> getCustomfield() {
        return customfield;
    }

    public List<CloudImage> getCloudImage() {
        return cloudImage;
    }
}
