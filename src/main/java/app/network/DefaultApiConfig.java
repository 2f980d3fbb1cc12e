/*
 * The only concrete ApiConfig here, and the type AuthApi's constructor casts its config to.
 */
package app.network;

public final class DefaultApiConfig implements ApiConfig {
}
