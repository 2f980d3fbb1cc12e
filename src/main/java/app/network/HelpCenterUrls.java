/*
 * Builds help-center web addresses, the JavaScript call that fills in device details, and tests
 * that sort links the help-center page opens. Page addresses are the production base address plus
 * a path chosen by content state and a fixed query. The device message reads the device info and
 * app info objects given at construction, casting them to DeviceInfo and AppInfoProvider, and adds
 * a SupportConfig passed in on each call. The Uri and URL predicates are pure checks that have no
 * side effects.
 */
package app.network;

import android.net.Uri;

import app.account.ContentState;
import app.core.context.AppInfoProvider;
import app.core.context.DeviceInfo;
import app.support.config.SupportConfig;
import app.ui.common.AppInfo;
import app.ui.common.Tag;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpCenterUrls {
    public final AppConfig config;
    public final AppInfo appInfo;
    public final Tag deviceInfo;

    public HelpCenterUrls(AppConfig appConfig, AppInfo appInfo, Tag deviceInfo) {
        Intrinsics.checkParameterIsNotNull(appConfig, "config");
        Intrinsics.checkParameterIsNotNull(appInfo, "appInfo");
        Intrinsics.checkParameterIsNotNull(deviceInfo, "deviceInfo");
        this.config = appConfig;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Only ContentState.Completed selects the contact-app path; every other state, including null,
     * gets the meditation-and-sounds path. Both get the same query.
     */
    public final String buildHelpCenterUrl(ContentState contentState, boolean hideNavbar) {
        if (Intrinsics.areEqual(contentState, ContentState.Completed.INSTANCE)) {
            StringBuilder sb = new StringBuilder();
            // The stored config must be a ProductionConfig, since the base address comes from that
            // cast.
            sb.append(((ProductionConfig) this.config).baseUrl());
            sb.append("/help-center/contact-app/");
            sb.append(buildContactFormQuery(hideNavbar));
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(((ProductionConfig) this.config).baseUrl());
        sb.append("/help-center/meditation-and-sounds/");
        sb.append(buildContactFormQuery(hideNavbar));
        return sb.toString();
    }

    /**
     * Returns a script call of the form applyDeviceInfo({"information": "...", "tags": [...]}),
     * with one "Key: value" line per detail.
     */
    public final String buildDeviceInfoMessage(SupportConfig supportConfig) {
        Intrinsics.checkParameterIsNotNull(supportConfig, "config");
        StringBuilder sb = new StringBuilder();
        sb.append("applyDeviceInfo({");
        sb.append("\"information\": \"");
        // LinkedHashMap keeps insertion order, so the lines always come out in the order they are
        // put here.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("App name", supportConfig.getAppName());
        linkedHashMap.put("Model", ((DeviceInfo) this.deviceInfo).getDeviceName());
        linkedHashMap.put("OS version", ((DeviceInfo) this.deviceInfo).getOsVersion());
        linkedHashMap.put("Version name", ((AppInfoProvider) this.appInfo).getVersionName());
        linkedHashMap.put("Version code", String.valueOf(((AppInfoProvider) this.appInfo).getVersionCode()));
        // Memory reads like 3000Mb/1200Mb: total first, then available.
        linkedHashMap.put("Total/Free memory", ((DeviceInfo) this.deviceInfo).getTotalMemory() + "Mb/" + ((DeviceInfo) this.deviceInfo).getAvailableMemory() + "Mb");
        linkedHashMap.put("Battery level", String.valueOf(((DeviceInfo) this.deviceInfo).getBatteryLevel()));
        linkedHashMap.put("User type", supportConfig.getUserType());
        linkedHashMap.put("Device ID", ((AppInfoProvider) this.appInfo).getDeviceId());
        linkedHashMap.put("Bundle ID", ((AppInfoProvider) this.appInfo).getPackageName());
        Collection<String> arrayList = new ArrayList<>(linkedHashMap.size());
        for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
            arrayList.add(entry.getKey() + ": " + entry.getValue());
        }
        // The separator is a backslash followed by n, not a newline character, so the lines stay
        // on one line inside the quoted script string.
        sb.append(CollectionsKt.joinToString(arrayList, "\\n", "", "", -1, "...", null));
        sb.append("\", ");
        sb.append("\"tags\": [");
        // Each tag is wrapped in quotes and joined by comma-space: tags a and b give "a", "b". An
        // empty tag list still gives prefix plus postfix, so the array holds one empty string.
        sb.append(CollectionsKt.joinToString(supportConfig.getTags(), "\", \"", "\"", "\"", -1, "...", null));
        sb.append("]})");
        return sb.toString();
    }

    /**
     * With hideNavbar false and version name 1.0 the result is
     * ?mobile&app=meditation&contact_form=true&navbar=true&version=1.0.
     */
    public final String buildContactFormQuery(boolean hideNavbar) {
        StringBuilder newBuilder = new StringBuilder();
        newBuilder.append("?mobile");
        newBuilder.append("&app=meditation");
        newBuilder.append("&contact_form=true");
        newBuilder.append("&navbar=");
        // The flag is inverted: hiding the navbar sends navbar=false.
        newBuilder.append(!hideNavbar);
        newBuilder.append("&version=");
        newBuilder.append(((AppInfoProvider) this.appInfo).getVersionName());
        return newBuilder.toString();
    }

    public final boolean isAppSchemeUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // areEqual handles null, so a Uri with no scheme gives false.
        return Intrinsics.areEqual((Object) uri.getScheme(), (Object) "verv");
    }

    public final boolean isFaqBackUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // Compares only the host; a Uri with no host gives false.
        return Intrinsics.areEqual((Object) uri.getHost(), (Object) "faq-back");
    }

    public final boolean isMailtoUri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // Compares only the scheme; a Uri with no scheme gives false.
        return Intrinsics.areEqual((Object) uri.getScheme(), (Object) "mailto");
    }

    public final boolean isContactSuccessUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Case-sensitive substring search from the start; the marker may appear anywhere in the
        // URL.
        return StringsKt.indexOf((CharSequence) url, "contact-app-success", 0, false) >= 0;
    }
}
