/*
 * Maybe with no value: get always returns null, and instance is a ready-made shared object.
 */
package app.ui.common;

public final class EmptyMaybe extends Maybe {
    public static final EmptyMaybe instance = new EmptyMaybe();

    @Override
    public Object get() {
        return null;
    }

    public EmptyMaybe() {
        super(null);
    }
}
