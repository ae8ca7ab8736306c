// Stand-in for the Baidu SDK class MKSuggestionResult.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
