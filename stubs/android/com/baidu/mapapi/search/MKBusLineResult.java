// Stand-in for the Baidu SDK class MKBusLineResult.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
