package com.ralvenix.puremind.android.dal;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Gender codes kept in ProfileInfo.gender, from NOT_SET to OTHER.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({Gender.NOT_SET, Gender.MALE, Gender.FEMALE, Gender.OTHER})
public @interface Gender {
    int NOT_SET = 0;
    int MALE = 1;
    int FEMALE = 2;
    int OTHER = 3;
}
