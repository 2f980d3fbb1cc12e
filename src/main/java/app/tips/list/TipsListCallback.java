/*
 * Marker type for the adapter's selectedItem callback; it declares no methods.
 */
package app.tips.list;

public interface TipsListCallback {
}
