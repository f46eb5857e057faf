package com.oblalia.MarathiArc.data;

import java.io.Serializable;

/**
 * One message of a category; Serializable, since it travels in MessageFragment's arguments.
 */
public class MessageItem implements Serializable {
    public int id;
    public String text;
    /**
     * The category number, 1 to 9, as DashboardActivty passes it in DB_TYPE.
     */
    public int type;

    public MessageItem(int id, String text, int type) {
        this.id = id;
        this.text = text;
        this.type = type;
    }
}
