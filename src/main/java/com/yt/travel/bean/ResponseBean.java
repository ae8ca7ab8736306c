/*
 * Holds a response body plus version, act and error code, each with a getter and setter.
 */
package com.yt.travel.bean;

/**
 * @description 解析类型和错误码
 * 
 */
public class ResponseBean{
    /**
     * Starts as an empty string, so getBody and toString return non-null until setBody is passed
     * null.
     */
    private String body = "";
    private short version = 1;
    private short act = 1;
    private int errorCode = 0;

    public short getAct() {
        return act;
    }

    public String getBody() {
        return body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public short getVersion() {
        return version;
    }

    public void setAct(short act) {
        this.act = act;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return body;
    }
}
