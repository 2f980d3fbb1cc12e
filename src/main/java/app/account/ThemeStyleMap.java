/*
 * Links theme colours and style resources in both directions. A fixed map sends each colour's
 * base, Extended, Translucent and alert styles back to its ThemeColor, and styleResFor picks the
 * Extended style for a colour. ThemeResolver uses colorFor to name the colour of a resolved style.
 */
package app.account;

import androidx.annotation.StyleRes;

import com.ralvenix.puremind.android.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ThemeStyleMap {
    /**
     * Holds four styles per colour, 24 entries in all. A style not listed, such as
     * AppTheme_Default, has no colour.
     */
    public static final Map<Integer, ThemeColor> colorByStyle;

    static {
        Pair[] pairs = new Pair[]{
                new Pair<>(R.style.AppTheme_Orange, ThemeColor.ORANGE),
                new Pair<>(R.style.AppTheme_Orange_Extended, ThemeColor.ORANGE),
                new Pair<>(R.style.AppTheme_Orange_Translucent, ThemeColor.ORANGE),
                new Pair<>(R.style.AlertTheme_Orange, ThemeColor.ORANGE),
                new Pair<>(R.style.AppTheme_Red, ThemeColor.RED),
                new Pair<>(R.style.AppTheme_Red_Extended, ThemeColor.RED),
                new Pair<>(R.style.AppTheme_Red_Translucent, ThemeColor.RED),
                new Pair<>(R.style.AlertTheme_Red, ThemeColor.RED),
                new Pair<>(R.style.AppTheme_Green, ThemeColor.GREEN),
                new Pair<>(R.style.AppTheme_Green_Extended, ThemeColor.GREEN),
                new Pair<>(R.style.AppTheme_Green_Translucent, ThemeColor.GREEN),
                new Pair<>(R.style.AlertTheme_Green, ThemeColor.GREEN),
                new Pair<>(R.style.AppTheme_Blue, ThemeColor.BLUE),
                new Pair<>(R.style.AppTheme_Blue_Extended, ThemeColor.BLUE),
                new Pair<>(R.style.AppTheme_Blue_Translucent, ThemeColor.BLUE),
                new Pair<>(R.style.AlertTheme_Blue, ThemeColor.BLUE),
                new Pair<>(R.style.AppTheme_Violet, ThemeColor.VIOLET),
                new Pair<>(R.style.AppTheme_Violet_Extended, ThemeColor.VIOLET),
                new Pair<>(R.style.AppTheme_Violet_Translucent, ThemeColor.VIOLET),
                new Pair<>(R.style.AlertTheme_Violet, ThemeColor.VIOLET),
                new Pair<>(R.style.AppTheme_More, ThemeColor.MORE),
                new Pair<>(R.style.AppTheme_More_Extended, ThemeColor.MORE),
                new Pair<>(R.style.AppTheme_More_Translucent, ThemeColor.MORE),
                new Pair<>(R.style.AlertTheme_More, ThemeColor.MORE)
        };
        // Keys are boxed style ids, and Integer.equals compares values, so autoboxed int lookups
        // match.
        colorByStyle = MapsKt.mapOf(pairs);
    }

    @StyleRes
    public static final int styleResFor(ThemeColor color) {
        // A null colour skips the switch, which would otherwise throw NullPointerException, and
        // falls back to AppTheme_Default like the default branch.
        if (color != null) {
            switch (color) {
                case ORANGE:
                    // Round trip: ORANGE gives AppTheme_Orange_Extended, and colorFor on that id
                    // returns ORANGE. The same holds for each of the six colours.
                    return R.style.AppTheme_Orange_Extended;
                case RED:
                    return R.style.AppTheme_Red_Extended;
                case GREEN:
                    return R.style.AppTheme_Green_Extended;
                case BLUE:
                    return R.style.AppTheme_Blue_Extended;
                case VIOLET:
                    return R.style.AppTheme_Violet_Extended;
                case MORE:
                    return R.style.AppTheme_More_Extended;
                default:
                    break;
            }
        }
        return R.style.AppTheme_Default;
    }

    public static final ThemeColor colorFor(Integer styleResId) {
        // Returns null for a style id that is not in the map.
        return colorByStyle.get(styleResId);
    }
}
