package com.ralvenix.puremind.android.dal.content;

/**
 * Adds a resource URL and a duration to a content entity.
 */
public interface PlayableContentEntity extends ContentEntity {
    int getDuration();

    String getResourceUrl();

    void setDuration(int i);

    void setResourceUrl(String str);
}
