package app.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the stand-in of the app's backend knows: the accounts (with salted password hashes and
 * the Google and Facebook tokens they were made with), which account each device is signed in to,
 * the GDPR consent per app and device, the ads devices, the ads config per app, the subscription
 * catalogue (alias to SKU), the validations it refused (all of them), and the support and
 * password-reset requests sent to it. Every answer of {@link BackendServer} is read
 * from here.
 */
public final class BackendState {

    /** Thrown for a request the backend refuses; the app reads {@code key} from the error body. */
    public static final class Refusal extends RuntimeException {
        public final int status;
        public final String key;

        Refusal(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    /** One account. */
    public static final class Profile {
        final int id;
        String email;
        String name;
        byte[] salt;
        byte[] passwordHash;
        String googleToken;
        String facebookToken;
        final List<String> devices = new ArrayList<>();

        Profile(int id) {
            this.id = id;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("name", name);
            json.addProperty("gender", 0);
            JsonArray emails = new JsonArray();
            if (email != null) {
                emails.add(email);
            }
            json.add("emails", emails);
            json.addProperty("email", email);
            return json;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    private final Map<String, Profile> byDevice = new HashMap<>();
    private final Map<String, JsonObject> gdpr = new HashMap<>();
    private final Map<String, Map<String, String>> adsDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> adsConfigs = new HashMap<>();
    private final List<String> adsConfigTags = new ArrayList<>();
    private final Map<String, String> skuByAlias = new LinkedHashMap<>();
    private final List<Map<String, String>> refusedValidations = new ArrayList<>();
    private final List<Map<String, String>> supportRequests = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private int nextId = 1;

    public BackendState() {
        skuByAlias.put("premium_month", "com.ralvenix.puremind.subscription.month");
        skuByAlias.put("premium_year", "com.ralvenix.puremind.subscription.year");
    }

    // Accounts

    public synchronized Profile signUp(String deviceId, String email, String password, String name) {
        String key = normalize(email);
        if (key.isEmpty() || key.indexOf('@') <= 0) {
            throw new Refusal(422, "Email", "Email is not valid");
        }
        if (password == null || password.isEmpty()) {
            throw new Refusal(422, "Authentication", "Password is empty");
        }
        if (findByEmail(key) != null) {
            throw new Refusal(409, "already registered", "This email is already registered");
        }
        Profile profile = create();
        profile.email = key;
        profile.name = name;
        profile.salt = new byte[16];
        random.nextBytes(profile.salt);
        profile.passwordHash = hash(profile.salt, password);
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile logIn(String deviceId, String email, String password) {
        Profile profile = findByEmail(normalize(email));
        if (profile == null) {
            throw new Refusal(404, "Email", "No account with this email");
        }
        if (profile.passwordHash == null) {
            if (profile.facebookToken != null) {
                throw new Refusal(401, "user registered on FB only", "This account signs in with Facebook");
            }
            throw new Refusal(401, "Authentication", "This account signs in with Google");
        }
        if (!MessageDigest.isEqual(profile.passwordHash, hash(profile.salt, password == null ? "" : password))) {
            throw new Refusal(401, "Authentication", "Incorrect password");
        }
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile signUpGoogle(String deviceId, String idToken) {
        requireToken(idToken);
        // The app sends the Google account's email as the token: the account gets that email.
        if (findByGoogleToken(idToken) != null || findByEmail(normalize(idToken)) != null) {
            throw new Refusal(409, "already registered", "This Google account is already registered");
        }
        Profile profile = create();
        profile.email = normalize(idToken);
        profile.googleToken = idToken;
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile logInGoogle(String deviceId, String idToken) {
        requireToken(idToken);
        Profile profile = findByGoogleToken(idToken);
        if (profile == null) {
            throw new Refusal(404, "Email", "No account for this Google account");
        }
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile signUpFacebook(String deviceId, String email, String accessToken) {
        requireToken(accessToken);
        String key = normalize(email);
        if (findByFacebookToken(accessToken) != null || (!key.isEmpty() && findByEmail(key) != null)) {
            throw new Refusal(409, "already registered", "This account is already registered");
        }
        Profile profile = create();
        profile.email = key.isEmpty() ? null : key;
        profile.facebookToken = accessToken;
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile logInFacebook(String deviceId, String accessToken, String email) {
        requireToken(accessToken);
        Profile profile = findByFacebookToken(accessToken);
        if (profile == null) {
            // A new Facebook session brings a new token: the account is found again by its email.
            Profile byEmail = findByEmail(normalize(email));
            if (byEmail != null && byEmail.facebookToken != null) {
                byEmail.facebookToken = accessToken;
                profile = byEmail;
            }
        }
        if (profile == null) {
            throw new Refusal(404, "Email", "No account for this Facebook account");
        }
        signIn(profile, deviceId);
        return profile;
    }

    public synchronized Profile profileOf(String deviceId) {
        Profile profile = byDevice.get(deviceId);
        if (profile == null) {
            throw new Refusal(404, "profile", "No account is signed in on this device");
        }
        return profile;
    }

    public synchronized void requestPasswordReset(String email) {
        Profile profile = findByEmail(normalize(email));
        if (profile == null) {
            throw new Refusal(404, "email not registered", "This email is not registered");
        }
        if (profile.passwordHash == null && profile.facebookToken != null) {
            throw new Refusal(409, "user registered on FB only", "This account signs in with Facebook");
        }
        passwordResets.add(profile.email);
    }

    // GDPR consent, per app and device

    public synchronized JsonObject saveGdpr(String bundleId, String deviceId, JsonObject body) {
        JsonElement compliance = body.get("GDPR_compliance");
        JsonElement timestamp = body.get("timestamp");
        if (compliance == null || compliance.isJsonNull() || timestamp == null || timestamp.isJsonNull()) {
            throw new Refusal(422, "GDPR_compliance", "GDPR_compliance and timestamp are required");
        }
        JsonObject record = new JsonObject();
        record.add("GDPR_compliance", compliance);
        record.add("timestamp", timestamp);
        gdpr.put(bundleId + "/" + deviceId, record);
        return record;
    }

    public synchronized JsonObject gdprOf(String bundleId, String deviceId) {
        JsonObject record = gdpr.get(bundleId + "/" + deviceId);
        if (record == null) {
            throw new Refusal(404, "GDPR_compliance", "No consent recorded for this device");
        }
        return record;
    }

    // Ads config and ads devices

    public synchronized JsonObject adsConfig(String appName, String currentTag) {
        adsConfigTags.add(currentTag);
        JsonObject config = adsConfigs.get(appName);
        if (config == null) {
            config = defaultAdsConfig();
            adsConfigs.put(appName, config);
        }
        return config;
    }

    /** The current_tag of each ads config request, in order. */
    public synchronized List<String> adsConfigTags() {
        return new ArrayList<>(adsConfigTags);
    }

    public synchronized JsonObject replaceAdsConfig(String appName, JsonObject config) {
        adsConfigs.put(appName, config);
        return config;
    }

    public synchronized JsonObject registerAdsDevice(Map<String, String> form) {
        String deviceId = form.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            throw new Refusal(422, "deviceId", "deviceId is required");
        }
        adsDevices.put(deviceId, new LinkedHashMap<>(form));
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceId", deviceId);
        answer.addProperty("registered", true);
        // No "current_subscription": the validator refuses every purchase, so no device has one.
        return answer;
    }

    public synchronized JsonObject subscriptionStatus(String deviceId) {
        JsonObject status = new JsonObject();
        status.addProperty("deviceId", deviceId);
        status.addProperty("registered", adsDevices.containsKey(deviceId));
        return status;
    }

    // Subscriptions: the catalogue and the validator

    public synchronized String skuForAlias(String alias) {
        String sku = skuByAlias.get(alias);
        if (sku == null) {
            throw new Refusal(404, "purchaseId", "Unknown subscription alias");
        }
        return sku;
    }

    /**
     * Google Play's verdict cannot be had here, so no purchase is ever taken as valid: the
     * attempt is recorded and the answer never meets the app's challenge.
     */
    public synchronized int refuseValidation(Map<String, String> form) {
        refusedValidations.add(new LinkedHashMap<>(form));
        return 0;
    }

    /** The forms of the validations refused so far, oldest first. */
    public synchronized List<Map<String, String>> refusedValidations() {
        return new ArrayList<>(refusedValidations);
    }

    // Support requests sent through the contact form page

    public synchronized int addSupportRequest(Map<String, String> form) {
        supportRequests.add(new LinkedHashMap<>(form));
        return supportRequests.size();
    }

    /** The config a new app gets: every placement offers the catalogue's subscriptions. */
    private JsonObject defaultAdsConfig() {
        JsonArray subscriptions = new JsonArray();
        for (Map.Entry<String, String> entry : skuByAlias.entrySet()) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscription", entry.getKey());
            subscription.addProperty("trackingId", entry.getValue());
            subscription.addProperty("period", entry.getKey().endsWith("year") ? 12 : 1);
            subscriptions.add(subscription);
        }
        JsonObject placements = new JsonObject();
        for (String placement : new String[] {"app_start", "after_tutor", "lock", "paywall", "settings"}) {
            JsonObject attribution = new JsonObject();
            attribution.addProperty("creativeID", "paywall_" + placement);
            attribution.addProperty("source", placement);
            JsonObject paywall = new JsonObject();
            paywall.addProperty("type", "paywallHTML");
            paywall.addProperty("skipType", "skipOnPurchaseCancel");
            paywall.add("eventsAttribution", attribution);
            paywall.add("subscriptions", subscriptions.deepCopy());
            if (placement.equals("app_start")) {
                // Wrapped as a one-time action, but AdsActionDeserializer unwraps "action": the
                // app reads the plain paywall inside, which is not limited to one showing.
                JsonObject once = new JsonObject();
                once.addProperty("type", "oneTime");
                once.addProperty("key", "app_start_paywall");
                once.add("action", paywall);
                placements.add(placement, once);
            } else {
                placements.add(placement, paywall);
            }
        }
        JsonObject config = new JsonObject();
        config.addProperty("tag", "default");
        config.add("placements", placements);
        return config;
    }

    private Profile create() {
        Profile profile = new Profile(nextId++);
        profiles.put(profile.id, profile);
        return profile;
    }

    private void signIn(Profile profile, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }
        Profile previous = byDevice.put(deviceId, profile);
        if (previous != null) {
            previous.devices.remove(deviceId);
        }
        profile.devices.add(deviceId);
    }

    private Profile findByEmail(String email) {
        for (Profile profile : profiles.values()) {
            if (email.equals(profile.email)) {
                return profile;
            }
        }
        return null;
    }

    private Profile findByGoogleToken(String token) {
        for (Profile profile : profiles.values()) {
            if (token.equals(profile.googleToken)) {
                return profile;
            }
        }
        return null;
    }

    private Profile findByFacebookToken(String token) {
        for (Profile profile : profiles.values()) {
            if (token.equals(profile.facebookToken)) {
                return profile;
            }
        }
        return null;
    }

    private static void requireToken(String token) {
        if (token == null || token.isEmpty()) {
            throw new Refusal(401, "Authentication", "A sign-in token is required");
        }
    }

    private static String normalize(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
