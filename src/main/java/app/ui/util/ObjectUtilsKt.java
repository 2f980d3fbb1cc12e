/*
 * Helpers that name an object by its runtime class and identity hash, and turn an object into JSON
 * through one shared Gson instance.
 */
package app.ui.util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtilsKt {

    /**
     * One Gson instance for every toJson call.
     */
    public static final Gson gson = new Gson();

    /**
     * Gives the runtime class's simple name. A null argument throws NullPointerException.
     */
    public static final String simpleClassName(Object obj) {
        if (obj != null) {
            String simpleName = obj.getClass().getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "javaClass.simpleName");
            return simpleName;
        }
        Intrinsics.checkNotNullParameter(null, "$this$simpleClassName");
        throw null;
    }

    /**
     * The prefix comes first, then the class name, '@' and the hex hash code. For example, the
     * prefix "x:" with the String "hi", whose hash is 3329, gives "x:String@d01".
     */
    public static final String simpleClassNameTagWithPrefix(Object obj, String str) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(null, "$this$simpleClassNameTag");
            throw null;
        } else if (str != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(simpleClassName(obj));
            sb.append('@');
            // Uses hashCode, so for a class that overrides it, objects that are equal get the same
            // tag.
            sb.append(Integer.toHexString(obj.hashCode()));
            return sb.toString();
        } else {
            Intrinsics.checkNotNullParameter(null, "prefix");
            throw null;
        }
    }

    public static final String simpleClassNameTag(Object obj) {
        if (obj != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(simpleClassName(obj));
            sb.append('@');
            sb.append(Integer.toHexString(obj.hashCode()));
            return sb.toString();
        }
        Intrinsics.checkNotNullParameter(null, "$this$simpleClassNameTag");
        throw null;
    }

    /**
     * Serialises with the shared Gson instance; a null argument throws NullPointerException
     * instead of giving the JSON text "null".
     */
    public static final String toJson(Object obj) {
        if (obj != null) {
            String json = gson.toJson(obj);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "gson.toJson(this)");
            return json;
        }
        Intrinsics.checkNotNullParameter(null, "$this$toJson");
        throw null;
    }
}
