/*
 * Collects the identifiers of a list of content entities into a HashSet, so duplicates collapse
 * and list order is lost. A null list gives a new empty set rather than null.
 */
package com.ralvenix.puremind.android.dal.content;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ContentEntityKt {
    public static final Set<Integer> ids(List<? extends ContentEntity> list) {
        if (list != null) {
            int size = list.size();
            Set<Integer> hashSet = new HashSet<>(size);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                hashSet.add(((ContentEntity) it.next()).getIdentifier());
            }
            return hashSet;
        }
        return new HashSet();
    }
}
