/*
 * Supplies the backend base address, fetched from BackendUrl on each call.
 */
package app.network;

public final class ProductionConfig implements AppConfig {
    public String baseUrl() {
        return BackendUrl.of("https://meditation.example");
    }
}
