package com.ralvenix.puremind.android.dal;

import app.chronicle.ProfileInfoAccessor;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * The signed-in user's profile: name, e-mail addresses, birthday and gender. The server sends it
 * after a login; AccountRepository keeps one copy, with the fixed id 1.
 */
public class ProfileInfo extends RealmObject implements ProfileInfoAccessor {
    public static final ProfileInfo.Companion Companion = new ProfileInfo.Companion((DefaultConstructorMarker) null);

    /** The fixed 1, not the backend's "id" (its account number): replacing the profile replaces the one row. */
    @PrimaryKey
    @SerializedName("local_id")
    public int id;

    public Date birthday;

    /**
     * One of the Gender codes; a new profile has Gender.NOT_SET.
     */
    @Gender
    public int gender;

    public String name;

    public RealmList<String> emails;

    public ProfileInfo() {
        // A managed proxy needs its object context before the setters below write through it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(1);
        realmSet$gender(Gender.NOT_SET);
        realmSet$emails(new RealmList<String>());
    }

    public final Date getBirthday() {
        return realmGet$birthday();
    }

    public final void setBirthday(Date birthday) {
        realmSet$birthday(birthday);
    }

    @Gender
    public final int getGender() {
        return realmGet$gender();
    }

    public final void setGender(@Gender int gender) {
        realmSet$gender(gender);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final RealmList<String> getEmails() {
        return realmGet$emails();
    }

    public final void setEmails(RealmList<String> emails) {
        realmSet$emails(emails);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public Date realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public void realmSet$birthday(Date birthday) {
        this.birthday = birthday;
    }

    @Override
    public int realmGet$gender() {
        return this.gender;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public RealmList<String> realmGet$emails() {
        return this.emails;
    }

    @Override
    public void realmSet$emails(RealmList<String> emails) {
        this.emails = emails;
    }

    public static final class Companion {
        /** Lowest gender code the settings picker offers. */
        public final int minGenderValue() {
            return Gender.NOT_SET;
        }

        /** Highest gender code the settings picker offers. */
        public final int maxGenderValue() {
            return Gender.OTHER;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
