// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a result the app does not read.
package com.baidu.mapapi;

public class MKAddrInfo {
}
