/*
 * Groups a success flag, a data object and a RequestCallback error.
 */
package com.yt.travel.task;

final class ResultEnvelope {
    boolean success;
    Object data;
    RequestCallback error;
}
