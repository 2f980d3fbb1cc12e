/*
 * Profile header that shrinks, moves and fades its avatar, name, account type, share and settings
 * views as an enclosing AppBarLayout collapses, and fills those views from profile data. When
 * attached under an AppBarLayout, it registers an inner offset listener. That listener turns each
 * vertical offset into a collapse ratio (distance over header height) and applies transforms from
 * fixed ratios set in the constructors. setProfileInfo writes the texts and avatar, recomputes the
 * mutable nameShrinkRatio and replays the last stored offset so the transforms match the new
 * content. All child lookups go through a per-view id cache.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.Units;
import app.view.ids.ViewIds;
import app.ui.decoration.ViewSet;
import app.helpers.seekbar.ProfileHeaderInfo;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvenix.puremind.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.CharsKt;

import java.util.HashMap;

import unnamed.CollapsingLayoutClickListener;

public final class ProfileHeaderCollapsingLayout extends ConstraintLayout {
    /**
     * Reflection metadata for the lazy viewSetBackground property, built once in the static
     * initializer; the value itself always comes from the Lazy.
     */
    public static final KProperty[] properties;
    /**
     * Multiplies the overshoot term in the share layout's scale formula; while it is 0, that scale
     * stays 1.
     */
    public float offset;
    /**
     * Listeners supplied through the setters and returned by the matching getters; this class only
     * stores them.
     */
    public View.OnClickListener nameClickListener;
    public View.OnClickListener avatarClickListener;
    public View.OnClickListener settingsClickListener;
    public View.OnClickListener shareClickListener;
    /**
     * Created on the first attach and kept, so onDetachedFromWindow removes the same instance it
     * registered; it also remembers the last offset for setProfileInfo.
     */
    public OffsetChangedListener offsetListener;
    public HashMap viewCache;
    /**
     * Name text size and offset pairs; setProfileInfo picks one pair and derives nameShrinkRatio =
     * 1 - offset / size from it.
     */
    public final float expandedNameSize;
    public final float expandedNameOffset;
    public final float collapsedNameSize;
    public final float collapsedNameOffset;
    /**
     * Share button travel and settings button gap, converted from dp with Units.dpToPx.
     */
    public final float shareStartOffset;
    public final float shareEndOffset;
    /**
     * Part of the avatar's scale removed at full collapse: the scale is 1 - 0.6 × ratio, so 0.4 at
     * ratio 1 and 0.7 halfway.
     */
    public final float avatarShrinkRatio;
    public float nameShrinkRatio;
    public float accountTypeShrinkRatio;
    /**
     * Speed of the account type fade: alpha is max(0, 1 - 2.5 × ratio), for example 0.5 at ratio
     * 0.2, and fully transparent from ratio 0.4 on.
     */
    public float accountTypeFadeRatio;
    /**
     * The share layout is scaled only while the collapse ratio exceeds this value; otherwise it is
     * reset to scale 1.
     */
    public final float scaleThreshold;
    /**
     * Created on the first getViewSetBackground call by a ViewSetFactory bound to this layout.
     */
    public final Lazy viewSetBackground$delegate;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileHeaderCollapsingLayout.class), "viewSetBackground",
                "getViewSetBackground()Lcom/ralvenix/puremind/android/ui/ViewSet;");
        Reflection.property1(property);
        kPropertyArr[0] = property;
        properties = kPropertyArr;
    }

    /**
     * All three constructors set the same constants, so a changed value has to be repeated in
     * each. nameShrinkRatio starts at 1 - 16 / 34 ≈ 0.53, so at full collapse the name scales to
     * about 0.47 and its 34-size text draws at roughly size 16.
     */
    public ProfileHeaderCollapsingLayout(Context context) {
        super(context);
        expandedNameSize = 34.0f;
        expandedNameOffset = 16.0f;
        collapsedNameSize = 34.0f;
        collapsedNameOffset = 16.0f;
        shareStartOffset = Units.dpToPx(0);
        shareEndOffset = Units.dpToPx(4);
        avatarShrinkRatio = 0.6f;
        nameShrinkRatio = 1 - expandedNameOffset / expandedNameSize;
        accountTypeShrinkRatio = 0.16666669f;
        accountTypeFadeRatio = 2.5f;
        scaleThreshold = 1.0f;
        viewSetBackground$delegate = LazyKt.lazy(new ViewSetFactory(this));
        initViews(context);
    }

    /**
     * Caches findViewById results by id, so applyOffset, which runs on every scroll step, does not
     * search the hierarchy each time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public ProfileHeaderCollapsingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        expandedNameSize = 34.0f;
        expandedNameOffset = 16.0f;
        collapsedNameSize = 34.0f;
        collapsedNameOffset = 16.0f;
        shareStartOffset = Units.dpToPx(0);
        shareEndOffset = Units.dpToPx(4);
        avatarShrinkRatio = 0.6f;
        nameShrinkRatio = 1 - expandedNameOffset / expandedNameSize;
        accountTypeShrinkRatio = 0.16666669f;
        accountTypeFadeRatio = 2.5f;
        scaleThreshold = 1.0f;
        viewSetBackground$delegate = LazyKt.lazy(new ViewSetFactory(this));
        initViews(context);
    }

    public ProfileHeaderCollapsingLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        expandedNameSize = 34.0f;
        expandedNameOffset = 16.0f;
        collapsedNameSize = 34.0f;
        collapsedNameOffset = 16.0f;
        shareStartOffset = Units.dpToPx(0);
        shareEndOffset = Units.dpToPx(4);
        avatarShrinkRatio = 0.6f;
        nameShrinkRatio = 1 - expandedNameOffset / expandedNameSize;
        accountTypeShrinkRatio = 0.16666669f;
        accountTypeFadeRatio = 2.5f;
        scaleThreshold = 1.0f;
        viewSetBackground$delegate = LazyKt.lazy(new ViewSetFactory(this));
        initViews(context);
    }

    /**
     * Static accessors through which the inner OffsetChangedListener reads the layout's offsets
     * and ratios.
     */
    public static final float getShareEndOffset(ProfileHeaderCollapsingLayout layout) {
        return layout.shareEndOffset;
    }

    public static final float getShareStartOffset(ProfileHeaderCollapsingLayout layout) {
        return layout.shareStartOffset;
    }

    public static final float getAvatarShrinkRatio(ProfileHeaderCollapsingLayout layout) {
        return layout.avatarShrinkRatio;
    }

    public static final float getOffset(ProfileHeaderCollapsingLayout layout) {
        return layout.offset;
    }

    public static final float getScaleThreshold(ProfileHeaderCollapsingLayout layout) {
        return layout.scaleThreshold;
    }

    public static final float getAccountTypeFadeRatio(ProfileHeaderCollapsingLayout layout) {
        return layout.accountTypeFadeRatio;
    }

    public static final float getAccountTypeShrinkRatio(ProfileHeaderCollapsingLayout layout) {
        return layout.accountTypeShrinkRatio;
    }

    public static final float getNameShrinkRatio(ProfileHeaderCollapsingLayout layout) {
        return layout.nameShrinkRatio;
    }

    /**
     * Returns the lazily built ViewSet; the first call creates it.
     */
    public static final ViewSet getViewSetBackground(ProfileHeaderCollapsingLayout layout) {
        Lazy lazy = layout.viewSetBackground$delegate;
        KProperty property = properties[0];
        return (ViewSet) lazy.getValue();
    }

    public final View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    public final View.OnClickListener getNameClickListener() {
        return nameClickListener;
    }

    public final View.OnClickListener getSettingsClickListener() {
        return settingsClickListener;
    }

    public final View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }

    /**
     * Inflates the header layout into this view and attaches a listener, tagged 0 to 3, to the
     * name, avatar, settings and share views in that order.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.inflate_profile_header, this, true);
        ((TextView) findCachedView(ViewIds.textProfileName)).setOnClickListener(new CollapsingLayoutClickListener(0, this));
        ((AvatarImageView) findCachedView(ViewIds.imageProfile)).setOnClickListener(new CollapsingLayoutClickListener(1, this));
        ((ImageView) findCachedView(ViewIds.btnSettings)).setOnClickListener(new CollapsingLayoutClickListener(2, this));
        ((TextView) findCachedView(ViewIds.btnShare)).setOnClickListener(new CollapsingLayoutClickListener(3, this));
    }

    public final void setOnAvatarClickListener(View.OnClickListener onClickListener) {
        this.avatarClickListener = onClickListener;
    }

    public final void setOnNameClickListener(View.OnClickListener onClickListener) {
        this.nameClickListener = onClickListener;
    }

    public final void setOnSettingsClickListener(View.OnClickListener onClickListener) {
        this.settingsClickListener = onClickListener;
    }

    public final void setOnShareClickListener(View.OnClickListener onClickListener) {
        this.shareClickListener = onClickListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            if (this.offsetListener == null) {
                this.offsetListener = new OffsetChangedListener();
            }
            ((AppBarLayout) parent).addOnOffsetChangedListener(this.offsetListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (this.offsetListener != null && (parent instanceof AppBarLayout))
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this.offsetListener);
        super.onDetachedFromWindow();
    }

    /**
     * A null info throws through Intrinsics. Otherwise fills the account type, name, avatar and
     * the three count and unit pairs, recomputes nameShrinkRatio and replays the last offset.
     */
    public final void setProfileInfo(ProfileHeaderInfo profileInfo) {
        if (profileInfo != null) {
            ((TextView) findCachedView(ViewIds.textAccountType)).setText(profileInfo.basicAccount ? R.string.profile_basic_account : R.string.profile_premium_account);
            TextView textView = (TextView) findCachedView(ViewIds.textProfileName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textProfileName");
            CharSequence name = profileInfo.name;
            // A missing, empty or whitespace-only name shows the placeholder
            boolean isEmpty = true;
            if (name != null) {
                for (int index = 0; index < name.length(); index++) {
                    if (!CharsKt.isWhitespace(name.charAt(index))) {
                        isEmpty = false;
                        break;
                    }
                }
            }
            CharSequence name2 = profileInfo.name;
            if (isEmpty) {
                name2 = getContext().getString(R.string.no_log_in_placeholder);

            }
            textView.setText(name2);
            Uri uri = profileInfo.avatarUri;
            // With a URI, Glide loads the image into the avatar; without one, the bundled profile
            // logo is shown.
            if (uri != null) {
            final AvatarImageView avatarImageView = (AvatarImageView) findCachedView(ViewIds.imageProfile);
            Intrinsics.checkExpressionValueIsNotNull(Glide.with(avatarImageView).load(uri).into(avatarImageView),
                    "imageProfile.let { Glide\u2026(it).load(uri).into(it) }");

            } else {
                ((AvatarImageView) findCachedView(ViewIds.imageProfile)).setImageResource(R.drawable.ic_logo_profile);
            }
            // The collapsed pair is the default and nameExpanded switches to the expanded one;
            // with the constructor values both pairs are 34 and 16, giving a ratio of about 0.53
            // either way.
            float f = this.collapsedNameSize;
            float f2 = this.collapsedNameOffset;
            if (profileInfo.nameExpanded) {
                f = this.expandedNameSize;
                f2 = this.expandedNameOffset;

            }
            this.nameShrinkRatio = 1.0f - f2 / f;
            TextView textView2 = (TextView) findCachedView(ViewIds.textProfileName);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "textProfileName");
            // The name is made non-clickable and its background cleared, so taps on it no longer
            // reach the listener set in initViews.
            textView2.setClickable(false);
            ((TextView) findCachedView(ViewIds.textProfileName)).setBackgroundResource(0);
            TextView textView3 = (TextView) findCachedView(ViewIds.textProfileName);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "textProfileName");
            // TextView.setTextSize(float) reads the size in scaled pixels.
            textView3.setTextSize(f);
            int i = profileInfo.minutes;
            TextView textView4 = (TextView) findCachedView(ViewIds.textMinutesCount);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "textMinutesCount");
            textView4.setText(String.valueOf(i));
            TextView textView5 = (TextView) findCachedView(ViewIds.textMinuteUnits);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "textMinuteUnits");
            // getQuantityString picks the plural form for the count, so counts of 1 and 5 can get
            // different unit words; the days and sessions labels follow the same rule.
            textView5.setText(getResources().getQuantityString(R.plurals.minutes, i));
            int i2 = profileInfo.days;
            TextView textView6 = (TextView) findCachedView(ViewIds.textDaysCount);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "textDaysCount");
            textView6.setText(String.valueOf(i2));
            TextView textView7 = (TextView) findCachedView(ViewIds.textDaysUnits);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "textDaysUnits");
            textView7.setText(getResources().getQuantityString(R.plurals.days, i2));
            int i3 = profileInfo.sessions;
            TextView textView8 = (TextView) findCachedView(ViewIds.textSessionsCount);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "textSessionsCount");
            textView8.setText(String.valueOf(i3));
            TextView textView9 = (TextView) findCachedView(ViewIds.textSessionUnits);
            Intrinsics.checkExpressionValueIsNotNull(textView9, "textSessionUnits");
            textView9.setText(getResources().getQuantityString(R.plurals.sessions, i3));
            // Replaying lastOffset reapplies every transform with the new nameShrinkRatio; if no
            // offset has arrived yet, or no listener exists because the header was never under an
            // AppBarLayout, nothing is replayed.
            OffsetChangedListener offsetChangedListener = this.offsetListener;
            if (offsetChangedListener != null) {
                Float f3 = offsetChangedListener.lastOffset;
                if (f3 != null) {
                    offsetChangedListener.applyOffset(f3.floatValue());
                    return;
                }
                return;

            }
            return;
        }
        Intrinsics.checkNotNullParameter(profileInfo, "info");
        throw null;
    }

    /**
     * Receives app bar offsets and turns each one into scale, translation and alpha changes on the
     * header's children; lastOffset keeps the latest distance for replay.
     */
    private final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
        public Float lastOffset;

        public OffsetChangedListener() {
        }

        /**
         * Height a view loses through its vertical scale; for example, a 100 px view at scale 0.4
         * loses 60 px.
         */
        public final float getShiftForView(View view) {
            return (1.0f - view.getScaleY()) * ((float) view.getHeight());
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (appBarLayout == null) {
                Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
                throw null;
            }
            applyOffset(-(float) i);
        }

        /**
         * lastOffset is saved before the height check so that an offset arriving before layout can
         * be replayed later; a zero height returns early because the ratio below divides by it.
         */
        public final void applyOffset(float f) {
            int height = ProfileHeaderCollapsingLayout.this.getHeight();
            this.lastOffset = Float.valueOf(f);
            if (height == 0) {
                return;
            }
            ViewSet viewSet =
                    ProfileHeaderCollapsingLayout.getViewSetBackground(ProfileHeaderCollapsingLayout.this);
            // Background views move at a third of the collapse distance, for example 30 px when
            // the bar has collapsed by 90 px.
            float f2 = f / ((float) 3);
            for (View view2 : viewSet.views) {
                view2.setTranslationY(f2);
            }
            // Collapse ratio: distance over header height, 0 when fully expanded; for example, 150
            // px on a 300 px header gives 0.5.
            float height2 = f / ((float) ProfileHeaderCollapsingLayout.this.getHeight());
            TextView textView = (TextView) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.btnShare);
            Intrinsics.checkExpressionValueIsNotNull(textView, "btnShare");
            textView.setTranslationY(-ProfileHeaderCollapsingLayout.getShareStartOffset(ProfileHeaderCollapsingLayout.this) * height2);
            ViewGroup viewGroup = (ConstraintLayout) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.layoutShare);
            float shiftForView = getShiftForView(viewGroup);
            float halfShift = shiftForView / ((float) 2);
            // Above the threshold, the share layout shrinks and moves down by half the height it
            // lost; below it, the layout is reset so an earlier scale does not persist when the
            // user scrolls back.
            if (height2 > ProfileHeaderCollapsingLayout.getScaleThreshold(ProfileHeaderCollapsingLayout.this)) {
                float overshoot = height2 - ProfileHeaderCollapsingLayout.getScaleThreshold(ProfileHeaderCollapsingLayout.this);
                float scale = 1.0f - ProfileHeaderCollapsingLayout.getOffset(ProfileHeaderCollapsingLayout.this) * overshoot
                        / (1.0f - ProfileHeaderCollapsingLayout.getScaleThreshold(ProfileHeaderCollapsingLayout.this));
                viewGroup.setScaleX(scale);
                viewGroup.setScaleY(scale);
                viewGroup.setTranslationY(halfShift);
            } else {
                viewGroup.setScaleX(1.0f);
                viewGroup.setScaleY(1.0f);
                viewGroup.setTranslationY(0.0f);
            }
            ImageView imageView = (AvatarImageView) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.imageProfile);
            // The avatar and the name shrink linearly with the ratio, and each moves down by its
            // full lost height.
            float avatarShrinkRatio2 = 1.0f - (ProfileHeaderCollapsingLayout.getAvatarShrinkRatio(ProfileHeaderCollapsingLayout.this) * height2);
            imageView.setScaleX(avatarShrinkRatio2);
            imageView.setScaleY(avatarShrinkRatio2);
            imageView.setTranslationY(getShiftForView(imageView));
            TextView textView2 = (TextView) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.textProfileName);
            float nameShrinkRatio2 = 1.0f - (ProfileHeaderCollapsingLayout.getNameShrinkRatio(ProfileHeaderCollapsingLayout.this) * height2);
            textView2.setScaleX(nameShrinkRatio2);
            textView2.setScaleY(nameShrinkRatio2);
            textView2.setTranslationY(getShiftForView(textView2));
            // Read after the name's translation is set, because getY includes translationY;
            // reading it earlier would use the previous frame's position.
            float y = textView2.getY();
            TextView textView3 = (TextView) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.textAccountType);
            float accountTypeShrinkRatio2 = 1.0f - (ProfileHeaderCollapsingLayout.getAccountTypeShrinkRatio(ProfileHeaderCollapsingLayout.this) * height2);
            textView3.setScaleX(accountTypeShrinkRatio2);
            textView3.setScaleY(accountTypeShrinkRatio2);
            textView3.setAlpha(Math.max(0.0f, 1.0f - (ProfileHeaderCollapsingLayout.getAccountTypeFadeRatio(ProfileHeaderCollapsingLayout.this) * height2)));
            ImageView imageView2 = (ImageView) ProfileHeaderCollapsingLayout.this.findCachedView(ViewIds.btnSettings);
            // The settings button moves down with the collapse to stay in place, less half its own
            // lost height, until the distance exceeds the gap from its top to the name's y minus
            // shareEndOffset; past that point the excess is subtracted. With a gap of 80, it moves
            // 50 at 50 px and 80 at 100 px, each less the half-shift.
            imageView2.setTranslationY((f - (getShiftForView(imageView2) / ((float) 2))) - Math.max(0.0f,
                    f - ((y - ((float) imageView2.getTop())) - ProfileHeaderCollapsingLayout.getShareEndOffset(ProfileHeaderCollapsingLayout.this))));
        }
    }
}
