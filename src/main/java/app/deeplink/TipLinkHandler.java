/*
 * Opens a tip screen for links whose scheme and host come from the app configuration. handle
 * parses the sixth path segment into an optional tip id, then runs a config-driven lookup over a
 * repository. TipIdConsumer turns the result into either showTip or openMainScreen. The repository
 * is closed when the stream ends, and errors go to ErrorReportConsumer. startTip logs three
 * analytics events, then launches the tip activity with its adsEnabled extra set to false.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.core.context.AppContextHolder;
import app.core.context.ConfigProviderImpl;
import app.tip.ConfigTipMapper;
import app.tip.TipDataSource;
import app.tip.TipIdMapper;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.tip.TipActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TipLinkHandler extends ConfigLinkHandler {
    /**
     * Read once when the class loads and returned by getHost.
     */
    public static final String tipPath = new ConfigProviderImpl().config.host;

    @Override
    public String getHost() {
        return tipPath;
    }

    @Override
    public void handle(Intent intent) {
        if (intent != null) {
            Integer tipId = null;
            List<String> list = null;
            Uri data = intent.getData();
            if (data != null) {
                list = data.getPathSegments();
            }
            // Reads the sixth path segment as a decimal int; tipId stays null when it is not one.
            parse:
            {
                // Any failure breaks out of the labelled block and leaves tipId null; the lookup
                // below still runs with that null.
                if (list != null) {
                    // Index 5 is the sixth segment; getOrNull yields null for shorter paths, such
                    // as one with three segments.
                    String segment = kotlin.collections.CollectionsKt.getOrNull(list, 5);
                    if (segment != null) {
                        int length = segment.length();
                        if (length != 0) {
                            int result = 0;
                            char first = segment.charAt(0);
                            // Digits are accumulated as a negative number so that
                            // Integer.MIN_VALUE, which has no positive counterpart, can be parsed.
                            // limit is the lowest allowed total, -Integer.MAX_VALUE for unsigned
                            // or plus-signed input.
                            int limit = -2147483647;
                            int index;
                            boolean negative;
                            // A first character below '0' can only be a sign; a lone sign, or any
                            // other such character, is rejected.
                            if (first < '0') {
                                if (length == 1) {
                                    break parse;
                                }
                                if (first == '-') {
                                    limit = Integer.MIN_VALUE;
                                    index = 1;
                                    negative = true;
                                } else {
                                    if (first != '+') {
                                        break parse;
                                    }
                                    index = 1;
                                    negative = false;
                                }
                            } else {
                                index = 0;
                                negative = false;
                            }
                            // Comparing result with limit/10 before multiplying catches overflow
                            // of result*10 itself.
                            int limitBeforeMultiply = limit / 10;
                            int last = length - 1;
                            if (index <= last) {
                                while (true) {
                                    // Character.digit also accepts non-ASCII decimal digits, not
                                    // only '0' to '9'.
                                    int digit = Character.digit((int) segment.charAt(index), 10);
                                    if (digit < 0 || result < limitBeforeMultiply) {
                                        break parse;
                                    }
                                    int shifted = result * 10;
                                    // Second overflow check: subtracting the digit must not take
                                    // the total below limit.
                                    if (shifted < limit + digit) {
                                        break parse;
                                    }
                                    result = shifted - digit;
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // Trace for "42": result goes 0, -4, -42, and the sign flip gives 42.
                            // "-2147483648" ends exactly at MIN_VALUE, while "2147483648" fails
                            // the limit check on its last digit and leaves null.
                            tipId = negative ? Integer.valueOf(result) : Integer.valueOf(-result);
                        }
                    }
                }
            }
            Repository repository = app.shared.support.outline.ProxyCache.repository();
            TipDataSource tipDataSource = new TipDataSource(repository);
            // The config stream is flat-mapped with the parsed tipId, which may be null, then
            // mapped to the optional id that TipIdConsumer reads.
            io.reactivex.Observable tipIdSource = tipDataSource.eventTracker.observeConfig().flatMap(new ConfigTipMapper(tipDataSource, tipId)).map(new TipIdMapper(tipDataSource));
            Intrinsics.checkNotNullExpressionValue(tipIdSource, "userConfigInteractor.get…       .map { tipId(it) }");
            // doFinally closes the repository whether the lookup completes, fails or is disposed.
            tipIdSource.doFinally(new RepositoryCloser(repository)).subscribe(new TipIdConsumer(this), ErrorReportConsumer.INSTANCE);
            return;
        }
        Intrinsics.checkNotNullParameter(intent, "intent");
        throw null;
    }

    /**
     * Static bridge used by TipIdConsumer when an id is present.
     */
    public static final void showTip(TipLinkHandler tipLinkHandler, int i) {
        tipLinkHandler.startTip(i);
    }

    /**
     * Each event reads LoggerHolder.simplified afresh and throws if it was never set, so no
     * activity starts before logging is initialised.
     */
    public final void startTip(int tipId) {
        EventLogger logger = LoggerHolder.simplified;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        logger.logEvent("CONTENT", new Pair<String, String>("type", "tip"));
        EventLogger logger2 = LoggerHolder.simplified;
        if (logger2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        Pair[] tipParams = new Pair[1];
        String valueOf = String.valueOf(tipId);
        tipParams[0] = new Pair<>("tip", valueOf);
        logger2.logEvent("TIP", tipParams);
        EventLogger logger3 = LoggerHolder.simplified;
        if (logger3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        Pair[] selectParams = new Pair[2];
        selectParams[0] = new Pair<>("content_type", "tip");
        String valueOf2 = String.valueOf(tipId);
        selectParams[1] = new Pair<>("item_id", valueOf2);
        logger3.logEvent("select_content", selectParams);
        Context context = new AppContextHolder().getContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "packageContext");
            throw null;
        }
        Intent putExtra = TipActivity.newIntent(context, tipId).putExtra("TipActivity.adsEnabled", false);
        Intrinsics.checkNotNullExpressionValue((Object) putExtra, "intent(packageContext, t…_ADS_ENABLED, adsEnabled)");
        app.extensions.Extensions.startActivitySafely(context, putExtra);
    }

    public final void startMainScreen() {
        app.extensions.Extensions.launchMainScreen(new AppContextHolder().getContext());
    }

    /**
     * Static bridge used by TipIdConsumer when the lookup yields no id.
     */
    public static final void openMainScreen(TipLinkHandler tipLinkHandler) {
        tipLinkHandler.startMainScreen();
    }
}
