/*
 * Immutable pair that TopicViewHolder turns into the navigation bundle of a notes page.
 */
package model;

/**
 * A notes topic: its title and the relative path of its page.
 */
public final class Topic {
    public final String name;
    public final String url;

    public Topic(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
