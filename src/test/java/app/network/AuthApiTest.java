/*
 * Runs the REST client that AuthApiHolder builds against a local backend, covering sign-up, login,
 * profile read and the GDPR consent round trip. The server is started once for the class. Each
 * test gets the shared client through api(), which first sets a fresh device id and the
 * application context. Emails and device ids carry nanoTime so repeated runs against one server do
 * not collide.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.backend.BackendServer;
import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.ProfileInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/** The app's REST client as AuthApiHolder builds it, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once, before any test in the class runs.
        BackendServer.start();
    }

    private static AuthApi api() {
        // The device's id, which a real device has and Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        // Set on every call, before the shared static client is returned.
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        return AuthApiHolder.authApi;
    }

    @Test
    public void signsUpLogsInAndReadsTheProfileBack() {
        AuthApi api = api();
        String email = "ann" + System.nanoTime() + "@example.com";
        // blockingFirst rethrows a failed call's error, so a failed sign-up or login fails here
        // rather than later.
        assertNotNull(api.signUp(email, "secret1", "Ann").blockingFirst());
        assertNotNull(api.login(email, "secret1").blockingFirst());
        // The profile call takes no credentials, so it reads the session the client kept from the
        // login just above.
        ProfileInfo profile = api.getProfileInfo().blockingFirst();
        assertEquals("Ann", profile.getName());
        try {
            // A rejected login surfaces as Retrofit's HttpException; any 4xx or 5xx code passes.
            api.login(email, "wrong-password").blockingFirst();
            throw new AssertionError("a wrong password logged in");
        } catch (HttpException expected) {
            assertTrue(expected.code() >= 400);
        }
    }

    @Test
    public void postsAndReadsTheGdprTimestamp() {
        AuthApi api = api();
        // The timestamp is epoch milliseconds. The read-back below goes through the lower-level
        // service, passing the client's own token and user id, and must return the same value.
        api.setGdprCompliance(Boolean.TRUE, 1_600_000_000_000L).blockingFirst();
        GdprCompliance compliance = api.service.getGdprCompliance(api.authToken(), api.userId()).blockingFirst();
        assertEquals(Boolean.TRUE, compliance.getStatus());
        assertEquals(1_600_000_000_000L, compliance.getTimestamp());
    }
}
