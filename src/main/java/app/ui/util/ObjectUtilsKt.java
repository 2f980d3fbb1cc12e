package app.ui.util;

import b.f.c.p;

import d.c.b.j;

public final class ObjectUtilsKt {

    /**
     * One serializer instance shared by all toJson calls.
     */
    public static final p gson = new p();

    public static final String simpleClassName(Object obj) {
        if (obj != null) {
            String simpleName = obj.getClass().getSimpleName();
            j.a((Object) simpleName, "javaClass.simpleName");
            return simpleName;
        }
        j.a("$this$simpleClassName");
        throw null;
    }

    public static final String simpleClassNameTagWithPrefix(Object obj, String str) {
        if (obj == null) {
            j.a("$this$simpleClassNameTag");
            throw null;
        } else if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(simpleClassName(obj));
            sb.append('@');
            // Appends the hash in hex, e.g. prefix "ui:" on a Foo with hash 255 gives "ui:Foo@ff".
            sb.append(Integer.toHexString(obj.hashCode()));
            return sb.toString();
        } else {
            j.a("prefix");
            throw null;
        }
    }

    /**
     * Same tag as simpleClassNameTagWithPrefix without a prefix, e.g. "Foo@ff".
     */
    public static final String simpleClassNameTag(Object obj) {
        if (obj != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(simpleClassName(obj));
            sb.append('@');
            sb.append(Integer.toHexString(obj.hashCode()));
            return sb.toString();
        }
        j.a("$this$simpleClassNameTag");
        throw null;
    }

    public static final String toJson(Object obj) {
        if (obj != null) {
            String json = gson.a(obj);
            j.a((Object) json, "gson.toJson(this)");
            return json;
        }
        j.a("$this$toJson");
        throw null;
    }
}
