/*
 * Empty marker interface; AlertPropertyMaker casts its Provider to DrawableResolver to resolve
 * strings.
 */
package app.ui.common;

public interface Provider {
}
