/*
 * Marker type with no members; GoogleLogin casts it to IntroResultListener.
 */
package app.login;

public interface GoogleLoginListener {
}
