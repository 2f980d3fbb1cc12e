/*
 * Member-less marker for configuration handed to AuthApi, which casts it to DefaultApiConfig.
 */
package app.network;

public interface ApiConfig {
}
