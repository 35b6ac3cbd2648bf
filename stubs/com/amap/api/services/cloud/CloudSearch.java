/*
 * Stand-in for the AMap cloud search SDK, its server replaced for real: the rows of a table lie in
 * stubs/com/amap/api/services/cloud/<table id>.json ("_name", "_address", "_location" as
 * "longitude,latitude", "_image" as a list of urls, every other column a custom field). A query
 * keeps the rows whose name holds its keyword and that lie within the bound's radius of its centre
 * (haversine metres), nearest first, at most a page of them, and hands them to the listener on the
 * main looper with code 1000. A table with no row in reach gives an empty list.
 */
package com.amap.api.services.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudSearch {
    private OnCloudSearchListener listener;

    public CloudSearch(Context context) {
    }

    public void setOnCloudSearchListener(OnCloudSearchListener listener) {
        this.listener = listener;
    }

    public void searchCloudAsyn(Query query) {
        // The table is read and filtered here, on the caller's thread, before this call returns,
        // and only the listener call waits for the main looper; AMap's search goes over the
        // network off the caller's thread.
        final CloudResult result = new CloudResult(search(query));
        new Handler(Looper.getMainLooper()).post(() -> listener.onCloudSearched(result, 1000));
    }

    private static ArrayList<CloudItem> search(Query query) {
        ArrayList<CloudItem> found = new ArrayList<>();
        InputStream table = CloudSearch.class.getResourceAsStream(query.tableId + ".json");
        if (table == null) {
            return found;
        }
        LatLonPoint centre = query.bound.centre;
        for (JsonElement element : new JsonParser().parse(new InputStreamReader(table, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            String name = row.get("_name").getAsString();
            String[] location = row.get("_location").getAsString().split(",");
            LatLonPoint point = new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
            float metres = centre.distanceTo(point);
            if (metres > query.bound.radius || !name.contains(query.keyword)) {
                continue;
            }
            HashMap<String, String> customfield = new HashMap<>();
            for (Map.Entry<String, JsonElement> column : row.entrySet()) {
                if (!column.getKey().startsWith("_")) {
                    customfield.put(column.getKey(), column.getValue().getAsString());
                }
            }
            List<CloudImage> images = new ArrayList<>();
            if (row.has("_image")) {
                for (JsonElement url : row.getAsJsonArray("_image")) {
                    images.add(new CloudImage(url.getAsString()));
                }
            }
            found.add(new CloudItem(point, name, row.get("_address").getAsString(), Math.round(metres), customfield, images));
        }
        Collections.sort(found, Comparator.comparingInt(CloudItem::getDistance));
        return new ArrayList<>(found.subList(0, Math.min(found.size(), query.pageSize)));
    }

    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int rCode);

        void onCloudItemDetailSearched(CloudItemDetail detail, int rCode);
    }

    public static class Query {
        private final String tableId;
        private final String keyword;
        private final SearchBound bound;
        private int pageSize = 20;

        public Query(String tableId, String keyword, SearchBound bound) throws AMapException {
            if (tableId == null || tableId.isEmpty()) {
                throw new AMapException("no table id");
            }
            this.tableId = tableId;
            this.keyword = keyword;
            this.bound = bound;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;

        public SearchBound(LatLonPoint centre, int radiusInMeters) {
            this.centre = centre;
            this.radius = radiusInMeters;
        }
    }
}
