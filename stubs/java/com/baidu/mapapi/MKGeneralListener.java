// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the engine's listener.
package com.baidu.mapapi;

public interface MKGeneralListener {
}
