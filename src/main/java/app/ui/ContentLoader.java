/*
 * Loads localized JSON and HTML assets chosen by two-letter language code, reading each file fully
 * as UTF-8 text. Four lookup tables map the same ten codes to asset paths for ads, content,
 * paywall pages and tips. loadAds falls back to the English ads file for any code missing from its
 * table. The Android Context comes from an AppContextHolder created lazily on first use.
 * needsUpdate decides from stored configs whether content must be reloaded.
 */
package app.ui;

import android.content.Context;

import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.ContentConfig;

import app.core.context.AppContextHolder;
import app.ui.common.Token;

import kotlin.LazyKt;
import kotlin.io.TextStreamsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Map;

public final class ContentLoader implements ContentSource {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Ten entries, keyed en, de, es, fr, it, ja, ko, pt, ru and zh; the other three tables use the
     * same keys.
     */
    public static final Map<String, String> adsFilesByLanguage = MapsKt.mapOf(new Pair[]{new Pair("en", "ads/ads_EN.json"), new Pair("de", "ads/ads_DE.json"), new Pair("es", "ads/ads_ES.json"), new Pair("fr", "ads/ads_FR.json"), new Pair("it", "ads/ads_IT.json"), new Pair("ja", "ads/ads_JA.json"), new Pair("ko", "ads/ads_KO.json"), new Pair("pt", "ads/ads_PT.json"), new Pair("ru", "ads/ads_RU.json"), new Pair("zh", "ads/ads_ZH-HANS.json")});
    public static final Map<String, String> contentFilesByLanguage = MapsKt.mapOf(new Pair[]{new Pair("en", "content/content_en.json"), new Pair("de", "content/content_de.json"), new Pair("es", "content/content_es.json"), new Pair("fr", "content/content_fr.json"), new Pair("it", "content/content_it.json"), new Pair("ja", "content/content_ja.json"), new Pair("ko", "content/content_ko.json"), new Pair("pt", "content/content_pt.json"), new Pair("ru", "content/content_ru.json"), new Pair("zh", "content/content_zh.json")});
    public static final Map<String, String> paywallFilesByLanguage = MapsKt.mapOf(new Pair[]{new Pair("en", "ads/paywall_meditation_2btn_en.html"), new Pair("de", "ads/paywall_meditation_2btn_de.html"), new Pair("es", "ads/paywall_meditation_2btn_es.html"), new Pair("fr", "ads/paywall_meditation_2btn_fr.html"), new Pair("it", "ads/paywall_meditation_2btn_it.html"), new Pair("ja", "ads/paywall_meditation_2btn_ja.html"), new Pair("ko", "ads/paywall_meditation_2btn_ko.html"), new Pair("pt", "ads/paywall_meditation_2btn_pt.html"), new Pair("ru", "ads/paywall_meditation_2btn_ru.html"), new Pair("zh", "ads/paywall_meditation_2btn_zh-hans.html")});
    public static final Map<String, String> tipsFilesByLanguage = MapsKt.mapOf(new Pair[]{new Pair("en", "tips/tips_EN.json"), new Pair("de", "tips/tips_DE.json"), new Pair("es", "tips/tips_ES.json"), new Pair("fr", "tips/tips_FR.json"), new Pair("it", "tips/tips_IT.json"), new Pair("ja", "tips/tips_JA.json"), new Pair("ko", "tips/tips_KO.json"), new Pair("pt", "tips/tips_PT.json"), new Pair("ru", "tips/tips_RU.json"), new Pair("zh", "tips/tips_ZH-HANS.json")});
    /**
     * Built on first access by ContextProviderFactory, which creates a new AppContextHolder; each
     * ContentLoader then keeps that single holder.
     */
    public final Lazy contextProvider = LazyKt.lazy(ContextProviderFactory.INSTANCE);

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentLoader.class), "contextProvider", "getContextProvider()Lcom/ralvenix/puremind/android/common/ContextProvider;");
        Reflection.property1(reference);
        $$delegatedProperties = new KProperty[]{reference};
    }

    public final Token getContextProvider() {
        Lazy lazy = this.contextProvider;
        return (Token) lazy.getValue();
    }

    public final String readAsset(Context context, String str) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream open = context.getAssets().open(str)) {
            Intrinsics.checkExpressionValueIsNotNull(open, "context.assets.open(file)");
            Charset charset = Charsets.UTF_8;
            Reader reader = new InputStreamReader(open, charset);
            // The reader is wrapped in an 8192-character buffer and read to the end, so the whole
            // file is held in memory as one string.
            return TextStreamsKt.readText(reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192));
        } catch (Throwable thrown) {
            // Any failure, such as a missing asset, propagates unchanged to the caller rather than
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public String loadAds(String language) {
        if (language == null) {
            Intrinsics.checkNotNullParameter(null, "language");
            throw null;
        }
        Context context = ((AppContextHolder) getContextProvider()).getContext();
        String file = adsFilesByLanguage.get(language);
        if (file == null) {
            // An unknown language such as "nl" falls back to the English ads file.
            file = "ads/ads_EN.json";
        }
        return readAsset(context, file);
    }

    // Content must be reloaded when it is missing, older than version 26, or lacks the tips or HTML config
    public boolean needsUpdate(Config config, ContentConfig contentConfig) {
        // A null config makes the tips check compare null with null, which is true, so the
        // expression stops before config.getHtmlConfig() is called.
        return contentConfig == null || contentConfig.getVersion() < 26 || (config != null ? config.getTipsConfig() : null) == null || config.getHtmlConfig() == null;
    }

    // Rethrows checked exceptions (such as an IOException from the asset stream) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
