/*
 * Receives a request's data or its RequestCallback error, together with the callType.
 */
package com.yt.travel.task;

public interface ResponseCallback<T> {
    void onSuccess(T data, int callType);
    void onFailure(RequestCallback error, int callType);
}
