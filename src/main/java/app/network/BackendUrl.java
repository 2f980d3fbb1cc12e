package app.network;

/**
 * Where the backend's URLs point. By default each URL stays as the code builds it; the system
 * property {@code puremind.backend.url} (for example {@code http://127.0.0.1:8080}) sends them all
 * to one server instead, with the original host kept as the first path segment, so
 * {@code https://ads.backend.example/} becomes {@code http://127.0.0.1:8080/ads.backend.example/}.
 */
public final class BackendUrl {
    public static final String PROPERTY = "puremind.backend.url";

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        return server + "/" + (start >= 0 ? url.substring(start + 3) : url);
    }
}
