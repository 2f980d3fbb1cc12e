/*
 * Holds a survey question as a string resource id plus a list of integer answer values, and
 * carries it across a Parcel. The constructor rejects a null answer list. equals and hashCode use
 * both fields, so two instances with the same id and equal lists count as the same question.
 * writeToParcel writes the id, then the answer count, then each answer, and QuestionCreator reads
 * them back in that exact order to build a new instance.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a question which is shown during surveys
 *
 * @property questionResId resource id of question's text
 * @property answers list of available answers (stars)
 */
public final class Question implements Parcelable {
    /**
     * The framework finds this factory by the name CREATOR when it rebuilds a Question from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new QuestionCreator();
    public final int questionResId;
    public final List<Integer> answers;

    public Question(@StringRes int questionResId, List<Integer> answers) {
        // Kotlin's checkNotNullParameter throws a NullPointerException naming "answers", so a null
        // list never reaches the field.
        if (answers == null) {
            Intrinsics.checkNotNullParameter(answers, "answers");
            throw null;
        }
        this.questionResId = questionResId;
        this.answers = answers;
    }

    public final List<Integer> getAnswers() {
        return answers;
    }

    public final int getQuestionResId() {
        return questionResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Question) {
                Question question = (Question) o;
                // Lists are compared element by element, so [1, 2] and [2, 1] make two questions
                // unequal even when the id matches.
                if (questionResId == question.questionResId && Intrinsics.areEqual(answers, question.answers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id is multiplied by 31 before the list hash is added, so that id 5 with answers [1]
        // gives 155 plus the list's hash.
        int result = questionResId * 31;
        List<Integer> answers = this.answers;
        return result + (answers != null ? answers.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Question(questionResId=" + questionResId + ", answers=" + answers + ")";
    }

    @Override
    public void writeToParcel(Parcel writeTo, int flags) {
        if (writeTo == null) {
            Intrinsics.checkNotNullParameter(writeTo, "parcel");
            throw null;
        }
        writeTo.writeInt(questionResId);
        // The size must come before the elements, because createFromParcel reads it first to know
        // how many ints follow.
        writeTo.writeInt(answers.size());
        for (Integer answer : answers) {
            writeTo.writeInt(answer);
        }
    }

    public static final class QuestionCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            if (source == null) {
                Intrinsics.checkNotNullParameter(source, "in");
                throw null;
            }
            int questionResId = source.readInt();
            int size = source.readInt();
            ArrayList<Integer> answers = new ArrayList<>(size);
            // The loop counts size down to zero, so a stored count of 0 yields an empty list and
            // nothing more is read.
            for (; size != 0; size--) {
                answers.add(Integer.valueOf(source.readInt()));
            }
            return new Question(questionResId, answers);
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets the framework allocate typed arrays when it unparcels many questions at once.
            return new Question[size];
        }
    }
}
