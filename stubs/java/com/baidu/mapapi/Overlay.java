// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a layer drawn on the map.
package com.baidu.mapapi;

public abstract class Overlay {
}
