/*
 * Carries a push message's times, title, description, date and web link, with each public field
 * annotated with @b giving a key name.
 */
package com.yt.travel.bean.classity;

import com.b.a.c.a.b;

import java.io.Serializable;

/**
 *
 * <p>Description : 消息实体对象
 */
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    @b(a = "times")
    public long times;

    private int id;

    @b(a = "title")
    public String title;

    @b(a = "description")
    public String description;

    @b(a = "date")
    public String date;

    /**
     * The field is url, but its key is web_url.
     */
    @b(a = "web_url")
    public String url;
    
}
