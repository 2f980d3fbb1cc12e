/*
 * Empty marker type; HelpCenterUrls casts it to ProductionConfig to get the base address.
 */
package app.network;

public interface AppConfig {
}
