package app.push.registration;

/**
 * A push token's registration, created by FirebasePushService for each new token; the token itself
 * goes to PushTokenRegistry.
 */
public final class PushRegistration {
}
