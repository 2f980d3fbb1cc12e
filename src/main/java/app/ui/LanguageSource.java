package app.ui;

/**
 * Declares no methods; LanguageList implements it without adding obligations.
 */
public interface LanguageSource {
}
