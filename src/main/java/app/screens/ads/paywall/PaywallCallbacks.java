package app.screens.ads.paywall;

/**
 * Hooks through which the paywall's host may take over what the presenter would do to the page.
 * Each returns true when the host has handled it; the presenter then leaves the browser alone.
 */
public interface PaywallCallbacks {
    /** Called before the browser stops loading the current page. */
    boolean interceptStop();

    /** Called before a new page URL is loaded. */
    boolean interceptUrl(String url);

    /** Called before the bundled page's HTML is loaded. */
    boolean interceptHtml(String html);
}
