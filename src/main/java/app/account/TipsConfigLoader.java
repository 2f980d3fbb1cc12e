/*
 * Fills a Config with tips data for one language when invoked. It reads a tips JSON asset, parses
 * it with Gson into a TipsConfig, stores it through the repository's createObject and sets it on
 * the config. It then reads one HTML asset per tip, wraps each in an HtmlContent keyed by the
 * tip's identifier, and stores the collected HtmlConfig the same way. The manager's static
 * accessors supply the repository and the content source, which must be a ContentLoader whose
 * context provider is an AppContextHolder.
 */
package app.account;

import android.content.Context;
import android.net.Uri;

import app.core.context.AppContextHolder;
import app.ui.ContentLoader;
import app.ui.ContentSource;

import com.google.gson.Gson;
import com.ralvenix.puremind.android.dal.BasicRealmRepository;
import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.HtmlConfig;
import com.ralvenix.puremind.android.dal.content.HtmlContent;
import com.ralvenix.puremind.android.dal.tips.Tip;
import com.ralvenix.puremind.android.dal.tips.TipsConfig;
import com.ralvenix.puremind.android.dal.tips.TipsSection;

import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class TipsConfigLoader extends Lambda implements Function1 {
    public final ContentManager manager;
    public final String language;

    public TipsConfigLoader(ContentManager contentManager, String language) {
        super(1);
        this.manager = contentManager;
        this.language = language;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Config config = (Config)obj;
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "it");
            throw null;
        }
        BasicRealmRepository repository = ContentManager.repositoryOf(this.manager).config();
        ContentSource contentSource = ContentManager.configProviderOf(this.manager);
        String language = this.language;
        // These casts throw ClassCastException if the provider or its context holder has a
        // different class.
        ContentLoader contentLoader = (ContentLoader)contentSource;
        if (language == null) {
            Intrinsics.checkParameterIsNotNull(language, "language");
            throw null;
        }
        Context context = ((AppContextHolder)contentLoader.getContextProvider()).getContext();
        String file = ContentLoader.tipsFilesByLanguage.get(language);
        // Languages missing from tipsFilesByLanguage fall back to the English tips file.
        if (file == null) {
            file = "tips/tips_EN.json";
        }
        Charset charset = Charsets.UTF_8;
        try {
            // A missing asset makes open throw an IOException, which reaches the catch below.
            InputStream stream = context.getAssets().open(file);
            Intrinsics.checkExpressionValueIsNotNull(stream, "context.assets.open(file)");
            Reader reader = new InputStreamReader(stream, charset);
            // An InputStreamReader is never a BufferedReader, so this wrap always happens, with an
            // 8192-character buffer.
            if (!(reader instanceof BufferedReader)) {
                reader = new BufferedReader(reader, 8192);
            }
            Gson gson = new Gson();
            Object fromJson;
            try {
                fromJson = gson.fromJson(reader, TipsConfig.class);
            } finally {
                // Closing in finally releases the asset stream even when parsing throws.
                reader.close();
            }
            // A null parse result, which Gson gives for empty input, fails this check and throws.
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(reader, TipsConfig::class.java)");
            // The object returned by createObject, not the parsed one, is set on the config and
            // used for the HTML pass below.
            TipsConfig tipsConfig = repository.createObject((TipsConfig)fromJson);
            config.setTipsConfig(tipsConfig);
            BasicRealmRepository realmRepository = ContentManager.repositoryOf(this.manager).config();
            ContentSource contentSource2 = ContentManager.configProviderOf(this.manager);
            String htmlLanguage = this.language;
            ContentLoader contentLoader2 = (ContentLoader)contentSource2;
            if (htmlLanguage == null) {
                Intrinsics.checkParameterIsNotNull(htmlLanguage, "language");
                throw null;
            }
            Context context2 = ((AppContextHolder)contentLoader2.getContextProvider()).getContext();
            HtmlConfig htmlConfig = new HtmlConfig();
            RealmList<HtmlContent> content = new RealmList<>();
            // If createObject returns null, or there are no sections or tips, the HtmlConfig is
            // still stored, with an empty list.
            if (tipsConfig != null) {
                Iterable<TipsSection> list = tipsConfig.getTipsSections();
                if (list != null) {
                    for (TipsSection section : list) {
                        Iterable<Tip> tips = section.getTips();
                        if (tips != null) {
                            for (Tip tip : tips) {
                                Uri uri = Uri.parse(tip.getDetailsHTML());
                                Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                                // Only the file name of detailsHTML is kept. A value ending in
                                // a/b/tip3.html with language de is read from tips/de/tip3.html,
                                // and a missing last segment fails the check and throws.
                                String lastPathSegment = uri.getLastPathSegment();
                                Intrinsics.checkExpressionValueIsNotNull((Object) lastPathSegment, "uri.lastPathSegment");
                                StringBuilder sb = new StringBuilder();
                                sb.append("tips/");
                                sb.append(htmlLanguage);
                                sb.append("/");
                                sb.append(lastPathSegment);
                                String htmlText = contentLoader2.readAsset(context2, sb.toString());
                                HtmlContent htmlContent = new HtmlContent();
                                // Entries are added in section order, then tip order, each keyed
                                // by its tip identifier.
                                htmlContent.setId(tip.getIdentifier());
                                htmlContent.setContent(htmlText);
                                content.add(htmlContent);
                            }
                        }
                    }
                }
            }
            htmlConfig.setContent(content);
            config.setHtmlConfig(realmRepository.createObject(htmlConfig));
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape a method that declares no checked
     * throws. The RuntimeException return type lets callers write throw rethrow(...), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
