package com.ralvenix.puremind.android.dal.content;

/**
 * An entity with a display name and a description.
 */
public interface TitledContentEntity extends ContentEntity {
    String getDescription();

    String getName();

    void setDescription(String str);

    void setName(String str);
}
