/*
 * HashMap preloaded so that picker positions 0, 1 and 2 map to the firstPicker, secondPicker and
 * thirdPicker view ids. The read and remove overrides check argument types first: a key or value
 * that is not an Integer gets null, false or the supplied default without touching the map. put is
 * not overridden.
 */
package app.dialog;

import com.ralvenix.puremind.android.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PickerIdMap extends HashMap {
    @Override
    public final Set<Map.Entry<Integer, Integer>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Set<Integer> keySet() {
        return super.keySet();
    }

    @Override
    public final Collection<Integer> values() {
        return super.values();
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object result;
        // For example, getOrDefault(1, x) returns R.id.secondPicker, while getOrDefault("1", x)
        // returns x without a lookup.
        if (key instanceof Integer) {
            // With an Integer key, the default value must be an Integer or null, or the cast
            // throws ClassCastException.
            result = (Integer) super.getOrDefault((Integer) key, (Integer) defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    @Override
    public final Object remove(Object key) {
        Object result;
        if (key instanceof Integer) {
            // A non-Integer key returns null and leaves the map unchanged.
            result = (Integer) super.remove((Integer) key);
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        boolean result;
        // Both key and value must be Integers; otherwise nothing is removed and false is returned.
        if (key instanceof Integer && value instanceof Integer) {
            result = super.remove((Integer) key, (Integer) value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Object get(Object key) {
        Object result;
        if (key instanceof Integer) {
            // A non-Integer key returns null, which is the same result as a missing Integer key.
            result = (Integer) super.get((Integer) key);
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean result;
        if (key instanceof Integer) {
            // A non-Integer key returns false without querying the map.
            result = super.containsKey((Integer) key);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean containsValue(Object value) {
        boolean result;
        // A non-Integer value returns false without scanning the values.
        if (value instanceof Integer) {
            result = super.containsValue((Integer) value);
        } else {
            result = false;
        }

        return result;
    }



    public PickerIdMap() {

        // Keys are zero-based positions, in the same order as the three picker ids.
        this.put(0, R.id.firstPicker);
        this.put(1, R.id.secondPicker);
        this.put(2, R.id.thirdPicker);
    }
}
