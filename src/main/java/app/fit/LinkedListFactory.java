package app.fit;

import java.util.LinkedList;

import d.Unit;
import d.c.a.Function0;
import d.c.b.Lambda;

public final class LinkedListFactory extends Lambda implements Function0<LinkedList<Function0<Unit>>> {
    public static final LinkedListFactory INSTANCE = new LinkedListFactory();
    
    public LinkedListFactory() {
        super(0);
    }
    
    public final LinkedList<Function0<Unit>> invoke() {
        return new LinkedList<>();
    }
}
