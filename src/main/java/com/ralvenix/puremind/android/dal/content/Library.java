/*
 * Plain holder for a library entry with a name, a goal string and an identifier. Its programs and
 * singles are lists of Integer values rather than objects. They have the same type as the keys of
 * ContentConfig's program and single maps, so entries can be resolved there. Either list may be
 * null if never set.
 */
package com.ralvenix.puremind.android.dal.content;

import java.util.List;

public final class Library {
    public String goal;
    public int identifier;
    public String name;
    public List<Integer> programs;
    public List<Integer> singles;

    public final String getGoal() {
        return this.goal;
    }

    public final int getIdentifier() {
        return this.identifier;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Integer> getPrograms() {
        return this.programs;
    }

    public final List<Integer> getSingles() {
        return this.singles;
    }

    public final void setGoal(String str) {
        this.goal = str;
    }

    public final void setIdentifier(int i) {
        this.identifier = i;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPrograms(List<Integer> list) {
        this.programs = list;
    }

    public final void setSingles(List<Integer> list) {
        this.singles = list;
    }
}
