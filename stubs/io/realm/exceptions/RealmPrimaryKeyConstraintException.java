package io.realm.exceptions;

/**
 * Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: an object was
 * added with a primary key value that is stored already.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
