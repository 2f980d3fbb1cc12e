/*
 * Shows one survey question as a title, a default answer text and a row of star images, one star
 * per answer value in the bound Question. setQuestion rebuilds the row only when a different
 * question arrives. Each star gets a StarClickListener that carries the star's index, its answer
 * value and this view. The static updateStars and setSelectedStar helpers give outside code a way
 * to highlight stars and record the chosen index. The chosen index and the question are saved in
 * SavedState, and rebinding replays a click on the stored star. Child views are found through
 * findCachedView, which keeps a map from id to view.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.Themes;
import app.util.Units;
import app.view.ids.ViewIds;
import app.main.core.android.ui.widget.StarClickListener;

import com.ralvenix.puremind.android.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Shows single question / answer pair plus stars ranking
 */
public final class QuestionView extends LinearLayout {

    /**
     * The question currently bound, or null until one is set or restored; setQuestion compares
     * against it to skip redundant rebinds.
     */
    public Question question;
    /**
     * A zero-based index of the chosen star, or null when no star has been chosen.
     */
    public Integer selectedStar;
    /**
     * Maps view ids to the views already found; findCachedView creates it on first use.
     */
    public HashMap viewCache;
    /**
     * Padding in pixels, converted from 5dp, applied to all four sides of every star.
     */
    public int starPadding;

    public QuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        starPadding = (int) Units.dpToPx(context, 5);

        // With attachToRoot set to true, the inflated layout's children are added straight into
        // this LinearLayout, so clearing first leaves only them.
        removeAllViews();
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.question_view, this, true);
    }

    public QuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Selects every star from index 0 through the given index and unselects the rest.
     */
    public static final void updateStars(QuestionView view, int selected) {
        view.highlightStars(selected);
    }

    /**
     * Only stores the index; it neither rebinds nor changes any star image.
     */
    public static final void setSelectedStar(QuestionView view, Integer selectedStar) {
        view.selectedStar = selectedStar;
    }

    public final void setQuestion(@NonNull Question question) {
        if (question == null) {
            Intrinsics.checkNotNullParameter(question, "question");
            throw null;
        }
        // An equal question keeps the existing stars and their highlighting rather than resetting
        // them to unselected.
        if (!Intrinsics.areEqual(this.question, question)) {
            this.question = question;
            bindQuestion(question);
        }
    }

    /**
     * A stored index of 2 gives a count of 3, and no selection gives 0.
     */
    public final int getSelectedCount() {
        return selectedStar != null
                ? selectedStar + 1
                : 0;
    }

    /**
     * A null lookup result is stored too, but it reads back as null, so an id with no view is
     * looked up again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void setStarImage(int index, int res) {
        // getChildAt returns null for an index outside the row, and that fails the ImageView check
        // below, so such calls change nothing.
        View starImage = ((LinearLayout) findCachedView(ViewIds.stars)).getChildAt(index);

        if (!(starImage instanceof ImageView)) {
            starImage = null;
        }

        ImageView image2 = (ImageView) starImage;
        if (image2 != null) {
            image2.setImageResource(res);
        }

    }

    /**
     * Resets the title, puts the default answer text back and clears the old stars before it
     * builds one star per answer.
     */
    public final void bindQuestion(Question q) {
        ((TextView) findCachedView(ViewIds.questionTitle)).setText(q.getQuestionResId());
        ((TextView) findCachedView(ViewIds.answer)).setText(R.string.survey_question_default_text);
        ((LinearLayout) findCachedView(ViewIds.stars)).removeAllViews();

        Iterator<Integer> iterator = q.getAnswers().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object answer = iterator.next();
            int nextIndex = index + 1;

            // Guards the running index against wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            int answerValue = ((Number) answer).intValue();

            Context context = getContext(); Intrinsics.checkExpressionValueIsNotNull(context, "context");
            ImageView star = new ImageView(context);
            star.setImageResource( R.drawable.ic_star_unselected);
            // The background is taken from the theme's borderless selectable-item attribute, so a
            // tap shows the theme's touch feedback.
            star.setBackground( ContextCompat.getDrawable(context,  Themes.themeResId(context, android.R.attr.selectableItemBackgroundBorderless)));
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            // The listener gets this star's zero-based position and its answer value, which can
            // differ, for example position 0 with value 5.
            star.setOnClickListener( new StarClickListener(index, answerValue, this));

            ((LinearLayout) findCachedView(ViewIds.stars)).addView( star);
            index = nextIndex;
        }

        // The selection is replayed by clicking the stored star, which runs the same listener as a
        // tap. A stored index of 4 over a three-star row is skipped.
        if (selectedStar != null) {
            int selected = selectedStar.intValue();

            LinearLayout stars = (LinearLayout) findCachedView(ViewIds.stars);
            Intrinsics.checkExpressionValueIsNotNull(stars, "stars");
            if (selected < stars.getChildCount()) {
                ((LinearLayout) findCachedView(ViewIds.stars)).getChildAt(selected).callOnClick();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(@Nullable Parcelable state) {
        super.onRestoreInstanceState(state);

        // Any state that is not a SavedState counts as absent, so nothing is restored from it.
        if (!(state instanceof SavedState)) {
            state = null;
        }

        SavedState myState = (SavedState) state;
        if (myState != null) {
            selectedStar = myState.getSelectedStar();
            question = myState.getQuestion();
            // The restored question is bound even if it equals the current one, so the stars are
            // rebuilt and the restored selection is replayed on them.
            if (question != null) {
                bindQuestion(question);
            }
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped first, so restoring can hand it back through
        // super.onRestoreInstanceState.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.setSelectedStar( selectedStar);
        state.setQuestion( question);

        return state;
    }

    public final void highlightStars(int selected) {
        LinearLayout stars = (LinearLayout) findCachedView(ViewIds.stars);
        Intrinsics.checkExpressionValueIsNotNull(stars, "stars");

        // The loop runs from 0 up to and including the child count, and the extra last index falls
        // outside the row, where setStarImage ignores it. With 5 stars and selected 2, stars 0 to
        // 2 get the selected image and stars 3 and 4 the unselected one.
        int max = stars.getChildCount();
        if (max >= 0) {
            int i = 0;

            while(true) {
                if (i <= selected) {
                    setStarImage(i, R.drawable.ic_star_selected);
                } else {
                    setStarImage(i, R.drawable.ic_star_unselected);
                }

                if (i == max) {
                    break;
                }

                ++i;
            }
        }
    }

    /**
     * Carries the chosen star index and the question alongside the superclass's view state.
     */
    public static final class SavedState extends BaseSavedState {

        public static final Companion CREATOR = new Companion(null);

        @Nullable
        public Integer selectedStar;
        @Nullable
        public Question question;

        @Nullable
        public final Question getQuestion() {
            return question;
        }

        public final void setQuestion(@Nullable Question question) {
            this.question = question;
        }

        @Nullable
        public final Integer getSelectedStar() {
            return selectedStar;
        }

        public final void setSelectedStar(@Nullable Integer selectedStar) {
            this.selectedStar = selectedStar;
        }

        /**
         * Fields are read in the order writeToParcel writes them: the boxed index, then the
         * question. A value that is not an Integer becomes null.
         */
        public SavedState(@Nullable Parcel parcel) {
            super(parcel);

            Object selectedStar;
            if (parcel != null) {
                selectedStar = parcel.readValue(Integer.TYPE.getClassLoader());
            } else {
                selectedStar = null;
            }

            if (!(selectedStar instanceof Integer)) {
                selectedStar = null;
            }

            this.selectedStar = (Integer)selectedStar;
            question = parcel != null ? (Question)parcel.readParcelable(Question.class.getClassLoader()) : null;
        }

        /**
         * This constructor serves the save path, wrapping the state returned by the superclass.
         */
        public SavedState(@Nullable Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * The index is written with writeValue so that null survives the round trip, and it comes
         * before the question to match the read order.
         */
        @Override
        public void writeToParcel(@Nullable Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            if (parcel != null) {
                parcel.writeValue(selectedStar);
            }

            if (parcel != null) {
                parcel.writeParcelable(question, flags);
            }

        }

        /**
         * The factory used to unparcel SavedState; it rejects a null Parcel with a
         * NullPointerException.
         */
        public static final class Companion implements Creator {

            public Companion(DefaultConstructorMarker marker) {
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    throw null;
                } else {
                    return new SavedState(parcel);
                }
            }

            @Override
            public Object[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }
}
