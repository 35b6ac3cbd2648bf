/*
 * Stand-in for the AMap navigation SDK (a navigation engine, not rebuilt): a plain View,
 * inflatable from a layout, that draws no guidance in any mode.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class AMapNaviView extends View {

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
    }

    public void setNaviMode(int naviMode) {
    }
}
