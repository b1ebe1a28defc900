/*
 * A column's id and display name as parsed from the columns reply; MainActivity passes the id to
 * the topic dialog.
 */
package com.norrenia.serviceaccounts.net.response;

public class ColumnResponse {
    private long id;
    private String name;

    public ColumnResponse(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
