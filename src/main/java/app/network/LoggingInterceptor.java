/*
 * OkHttp interceptor that lets every call pass through unchanged and, only when the response is
 * not successful, sends a report to the remote log. The report gives the method, URL, status code,
 * the device's first non-loopback IP address, request and response headers with the credential
 * headers masked, the request body's size and the decoded response body. The body is read from a
 * copy of the buffered response, so the caller still gets an unread body.
 */
package app.network;

import app.fit.RemoteLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.Enumeration;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Fallback charset for the response text when the content type names none.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String hostAddress = null;
        String requestBodyText;
        String responseBodyText = null;
        Charset charset;
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        // The call runs first; everything after inspects its result and never changes it.
        Response response = realChain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(response, "response");
        // Only non-2xx responses are reported, so successful calls pay no extra cost.
        if (!response.isSuccessful()) {
            try {
                // Takes the first non-loopback address of any interface, in enumeration order,
                // IPv4 or IPv6.
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                search: while (true) {
                    if (!networkInterfaces.hasMoreElements()) {
                        break;
                    }
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Intrinsics.checkExpressionValueIsNotNull(networkInterface, "networkInterface");
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (true) {
                        if (!inetAddresses.hasMoreElements()) {
                            break;
                        }
                        InetAddress address = inetAddresses.nextElement();
                        Intrinsics.checkExpressionValueIsNotNull(address, "address");
                        if (!address.isLoopbackAddress()) {
                            hostAddress = address.getHostAddress();
                            // The labelled break leaves both loops at the first match.
                            break search;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while listing interfaces is logged on its own, and the report still
                // goes out with an empty IP.
                RemoteLog.Companion.logThrowable(e);
            }
            Intrinsics.checkExpressionValueIsNotNull(request, "request");
            // Authorization and X-Api-Key values are shown as <hidden>, so credentials never reach
            // the log.
            String requestHeaders = describeHeaders(request.headers());
            Intrinsics.checkExpressionValueIsNotNull(requestHeaders, "describeHeaders(request.headers())");
            RequestBody requestBody = request.body();
            // The body is written into a scratch buffer only to count bytes; its contents stay out
            // of the report, which shows something like "(128 bytes)".
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                requestBodyText = "(" + buffer.size() + " bytes)";
            } else {
                requestBodyText = "";
            }
            Headers headers = response.headers();
            String responseHeaders = describeHeaders(headers);
            Intrinsics.checkExpressionValueIsNotNull(responseHeaders, "describeHeaders(headers)");
            // The comparison ignores case, and a missing Content-Encoding header counts as not
            // gzip.
            boolean isGzip = StringsKt.equals("gzip", headers.get("Content-Encoding"), true);
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Asks the source to buffer the whole body so the clone below holds all of it.
                source.request(Long.MAX_VALUE);
                Intrinsics.checkExpressionValueIsNotNull(source, "source().apply { request\u2026va.lang.Long.MAX_VALUE) }");
                // Reading from a clone leaves the original buffer in place for whoever reads the
                // response next.
                Buffer buffer = source.getBuffer().clone();
                Intrinsics.checkExpressionValueIsNotNull(buffer, "source().apply { request\u2026X_VALUE) }.buffer.clone()");
                if (isGzip) {
                    // Decompresses the copy into a fresh buffer; try-with-resources closes the
                    // gzip source afterwards.
                    try (GzipSource gzipSource = new GzipSource(buffer)) {
                        buffer = new Buffer();
                        buffer.writeAll(gzipSource);
                    }
                }
                MediaType contentType = body.contentType();
                // Uses the charset from the content type, falling back to UTF-8 if there is no
                // content type or it names no charset.
                if (contentType == null || (charset = contentType.charset(UTF8)) == null) {
                    charset = UTF8;
                }
                // readString consumes the copy, not the response's own buffer.
                responseBodyText = buffer.readString(charset);
                Intrinsics.checkExpressionValueIsNotNull(responseBodyText, "buffer.readString(charset)");
            }
            // Sections are separated by labelled rule lines; a missing IP or body appears as an
            // empty string.
            StringBuilder newBuilder = new StringBuilder();
            newBuilder.append("\nURL (");
            newBuilder.append(request.method());
            newBuilder.append("): ");
            newBuilder.append(request.url());
            newBuilder.append("\nresponse code: ");
            newBuilder.append(response.code());
            newBuilder.append("\nip: ");
            newBuilder.append(hostAddress != null ? hostAddress : "");
            newBuilder.append("\n========= requestHeaders =========\n ");
            newBuilder.append(requestHeaders);
            newBuilder.append("\n========= requestBody =========\n ");
            newBuilder.append(requestBodyText);
            newBuilder.append("\n========= responseHeaders=========\n ");
            newBuilder.append(responseHeaders);
            newBuilder.append("\n========= reponseBody =========\n ");
            newBuilder.append(responseBodyText != null ? responseBodyText : "");
            // The report travels as a CustomMessageException, whose message is this text and which
            // has no captured stack.
            RemoteLog.Companion.logThrowable((Throwable) new CustomMessageException(newBuilder.toString()));
        }
        // The same response object goes back even for failures; logging never alters what the
        // caller sees.
        return response;
    }

    /**
     * Writes one "name: value" line per header, in order, keeping duplicate names as separate
     * lines.
     */
    private static String describeHeaders(Headers headers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            // Matching ignores case, so authorization or x-api-key are masked too.
            boolean hidden = "Authorization".equalsIgnoreCase(name) || "X-Api-Key".equalsIgnoreCase(name);
            sb.append(name).append(": ").append(hidden ? "<hidden>" : headers.value(i)).append('\n');
        }
        return sb.toString();
    }
}
