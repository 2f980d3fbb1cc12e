/*
 * Creates the empty list that RemoteLog builds lazily as its queue of waiting logging actions; the
 * one shared INSTANCE returns a new list on each call.
 */
package app.fit;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedListFactory extends Lambda<LinkedList<Function0<Unit>>> implements Function0<LinkedList<Function0<Unit>>> {
    public static final LinkedListFactory INSTANCE = new LinkedListFactory();
    
    public LinkedListFactory() {
        super(0);
    }
    
    public final LinkedList<Function0<Unit>> invoke() {
        return new LinkedList<>();
    }
}
