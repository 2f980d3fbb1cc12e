/*
 * Callback contract for outcomes: one success signal, and failures as either one message or
 * several.
 */
package app.disturb.gdpr;

public interface DisturbingListener {

    void onCompleted();

    void onFailed(String error);

    void onFailedList(String[] errorArray);
}
