package app.ui;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface Navigable {
}
