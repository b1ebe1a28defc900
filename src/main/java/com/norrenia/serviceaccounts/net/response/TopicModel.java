package com.norrenia.serviceaccounts.net.response;

/** One topic of a column as the server sends it. */
public class TopicModel {
    private long id;
    private String name;

    public TopicModel(long id, String name) {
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
