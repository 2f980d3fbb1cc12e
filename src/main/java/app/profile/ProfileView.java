/*
 * Marker interface for the profile view with no methods; ProfileFragment implements it.
 */
package app.profile;

public interface ProfileView {
}
