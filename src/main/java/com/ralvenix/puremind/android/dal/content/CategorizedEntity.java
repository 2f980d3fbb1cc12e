package com.ralvenix.puremind.android.dal.content;

import java.util.List;

/**
 * Content that can be filtered by feels and goals and ordered by a recommended index.
 */
public interface CategorizedEntity {
    List<String> getFeels();
    void setFeels(List<String> feels);
    List<String> getGoals();
    void setGoals(List<String> goals);
    int getRecommendedOrderedIndex();
    void setRecommendedOrderedIndex(int recommendedOrderedIndex);
}
