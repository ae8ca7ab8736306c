// Stand-in for the Baidu SDK class MKShareUrlResult.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
