// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the location listener.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
