/*
 * Describes one goal page: the goal plus int resource values for its theme style, image, colors,
 * title and description. Like a Kotlin data class, its equals, hashCode and toString cover all
 * nine fields.
 */
package app.goal.pager;

import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.dal.Goal;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeModel {
    public final int bgColor;
    public final int description;
    public final Goal goal;
    /**
     * Passed to the image loader as the page's image.
     */
    public final int image;
    public final int mainColor;
    public final int secondaryColor;
    public final int statusBarColor;
    /**
     * Style applied through a ContextThemeWrapper when GoalPagerAdapter inflates the page.
     */
    public final int theme;
    /**
     * Set with TextView.setText(int), so it is a string resource id.
     */
    public final int title;

    public final Goal getGoal() {
        return this.goal;
    }

    public final int getStatusBarColor() {
        return this.statusBarColor;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final int getMainColor() {
        return this.mainColor;
    }

    @Override
    public String toString() {
        StringBuilder builder = ProxyCache.newBuilder("ThemeModel(goal=");
        builder.append(this.goal);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", image=");
        builder.append(this.image);
        // The labels here are shortened (statusBarClr, mainClr, secondaryClr) and do not match the
        // field names.
        builder.append(", statusBarClr=");
        builder.append(this.statusBarColor);
        builder.append(", bgColor=");
        builder.append(this.bgColor);
        builder.append(", mainClr=");
        builder.append(this.mainColor);
        builder.append(", secondaryClr=");
        builder.append(this.secondaryColor);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        return ProxyCache.appendTail(builder, this.description, ")");
    }

    @Override
    public int hashCode() {
        Goal goal = this.goal;
        // Each step multiplies by 31 before adding the next field, so field order matters. With
        // all other ints 0, title = 1 adds 31 to the goal term, while description = 1 adds only 1.
        // The products wrap around on int overflow.
        return ((((((((((((((((goal != null ? goal.hashCode() : 0) * 31) + this.theme) * 31) + this.image) * 31) + this.statusBarColor) * 31) + this.bgColor) * 31) + this.mainColor) * 31) + this.secondaryColor) * 31) + this.title) * 31) + this.description;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then type, then the goal with areEqual, then each int field in
        // the same order that hashCode uses.
        if (this != obj) {
            if (obj instanceof ThemeModel) {
                ThemeModel themeModel = (ThemeModel) obj;
                if (Intrinsics.areEqual(this.goal, themeModel.goal)) {
                    if (this.theme == themeModel.theme) {
                        if (this.image == themeModel.image) {
                            if (this.statusBarColor == themeModel.statusBarColor) {
                                if (this.bgColor == themeModel.bgColor) {
                                    if (this.mainColor == themeModel.mainColor) {
                                        if (this.secondaryColor == themeModel.secondaryColor) {
                                            if (this.title == themeModel.title) {
                                                if (this.description == themeModel.description) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public ThemeModel(Goal goal, int theme, int image, int statusBarColor, int bgColor, int mainColor, int secondaryColor, int title, int description) {
        // A null goal throws NullPointerException, so every constructed model has a goal and the
        // null branch in hashCode never applies.
        if (goal != null) {
            this.goal = goal;
            this.theme = theme;
            this.image = image;
            this.statusBarColor = statusBarColor;
            this.bgColor = bgColor;
            this.mainColor = mainColor;
            this.secondaryColor = secondaryColor;
            this.title = title;
            this.description = description;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "goal");
        throw null;
    }
}
