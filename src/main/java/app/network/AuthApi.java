package app.network;

import app.core.context.AppInfoProvider;
import app.ui.common.AppInfo;
import app.ui.util.ObjectUtilsKt;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.network.RestService;

import e.D;
import e.E;
import e.H;
import e.O;

import h.G;
import h.I;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AuthApi {
  public final AppInfo appInfo;
  public final String baseUrl;
  public final RestService service;

  public AuthApi(ApiConfig apiConfig, AppInfo appInfo2) {
    if (apiConfig == null) {
      d.c.b.j.a("config");
      throw null;
    } else if (appInfo2 != null) {
      this.appInfo = appInfo2;
      // Any ApiConfig other than DefaultApiConfig fails here with ClassCastException.
      DefaultApiConfig defaultApiConfig = (DefaultApiConfig) apiConfig;
      StringBuilder sb = new StringBuilder();
      sb.append("https://");
      sb.append("api.example//");
      sb.append("v1");
      // The trailing '/' keeps relative endpoint paths appended after "v1" instead of replacing
      // it.
      sb.append('/');
      this.baseUrl = sb.toString();
      H.a_2 clientBuilder = new H.a_2();
      // The device id is read once here, so the header interceptor keeps this value for the life
      // of the client.
      String deviceId = getDeviceId();
      ((AppInfoProvider) this.appInfo).getVersionCode();
      D[] interceptors = {new HeaderInterceptor("YOUR_API_KEY", deviceId, 101639)};
      // Null interceptors are rejected before the client is built.
      for (D interceptor : interceptors) {
        if (interceptor != null) {
          clientBuilder.e_4.add(interceptor);
        } else {
          throw new IllegalArgumentException("interceptor == null");
        }
      }
      clientBuilder.f.add(new LoggingInterceptor());
      b.f.c.p gson = new GsonFactory().createGson();
      G.a_2 retrofitBuilder = new G.a_2();
      // The scalars converter goes in before Gson because converters are tried in order, so String
      // bodies are handled as plain text rather than parsed as JSON.
      h.b.b.k scalarsConverterFactory = new h.b.b.k();
      List<h.j.a_2> converterFactories = retrofitBuilder.d;
      I.a(scalarsConverterFactory, "factory == null");
      converterFactories.add(scalarsConverterFactory);
      h.b.a.a_2 gsonConverterFactory = new h.b.a.a_2(gson);
      List<h.j.a_2> converterFactories2 = retrofitBuilder.d;
      I.a(gsonConverterFactory, "factory == null");
      converterFactories2.add(gsonConverterFactory);
      // Calls from the service use this scheduler, and a null scheduler fails before any factory
      // is registered.
      c.b.m scheduler = c.b.g.b_2.a();
      if (scheduler == null) {
        throw new NullPointerException("scheduler == null");
      }
      h.a.a.h_2 callAdapterFactory = new h.a.a.h_2(scheduler, false);
      List<h.c_2.a_2> callAdapterFactories = retrofitBuilder.e_4;
      I.a(callAdapterFactory, "factory == null");
      callAdapterFactories.add(callAdapterFactory);
      retrofitBuilder.a(new H(clientBuilder));
      retrofitBuilder.a(this.baseUrl);
      d.c.b.j.a(retrofitBuilder, "Retrofit.Builder()\n     \u2026        .baseUrl(baseUrl)");
      retrofitBuilder.a(this.baseUrl);
      // The service is created only after all converters and adapters are added, so factories
      // added later would not reach it.
      Object created = retrofitBuilder.a().a(RestService.class);
      d.c.b.j.a(created, "build()\n        .baseUrl\u2026(RestService::class.java)");
      this.service = (RestService) created;
    } else {
      d.c.b.j.a("appInfo");
      throw null;
    }
  }

  public final c.b.h_2<String> signUp(String email, String password, String name) {
    if (email == null) {
      d.c.b.j.a("email");
      throw null;
    } else if (password == null) {
      d.c.b.j.a("password");
      throw null;
    } else if (name != null) {
      // The body keys are device_id, email, password and name, and the response body is returned
      // as a string.
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("email", email), new d.h_2<>("password", password), new d.h_2<>("name", name));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.signUp(body).b(SignUpMapper.INSTANCE);
      d.c.b.j.a(result, "service.signUp(body)\n   \u2026     .map { it.string() }");
      return result;
    } else {
      d.c.b.j.a("name");
      throw null;
    }
  }

  /**
   * Builds a UTF-8 JSON request body. With two or more pairs a LinkedHashMap keeps the JSON keys
   * in argument order. A single pair becomes a singleton map.
   */
  public final O toJsonBody(d.h_2<String, ? extends Object>... pairs) {
    Map map;
    E mediaType = E.b("application/json; charset=utf-8");
    // A null array always throws.
    if (pairs == null) {
      d.c.b.j.a("$this$toMap");
      throw null;
    }
    int length = pairs.length;
    if (length != 0) {
      if (length != 1) {
        map = new LinkedHashMap<>(d.a.c_2.a(pairs.length));
        d.a.c_2.a(pairs, map);
      } else {
        d.h_2 pair = pairs[0];
        if (pair == null) {
          d.c.b.j.a("pair");
          throw null;
        }
        map = Collections.singletonMap(pair.a, pair.b_4);
        d.c.b.j.a(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
      }
    } else {
      map = d.a.c_2.a();
    }
    return O.a(mediaType, ObjectUtilsKt.toJson(map));
  }

  public final c.b.h_2<String> login(String email, String password) {
    if (email == null) {
      d.c.b.j.a("email");
      throw null;
    } else if (password != null) {
      // The device id goes both into the body and as a separate argument to service.login.
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("email", email), new d.h_2<>("password", password));
      RestService restService = this.service;
      String deviceId = getDeviceId();
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.login(deviceId, body).b(LoginMapper.INSTANCE);
      d.c.b.j.a(result, "service.login(deviceId, \u2026     .map { it.string() }");
      return result;
    } else {
      d.c.b.j.a("password");
      throw null;
    }
  }

  public final String getDeviceId() {
    // This only works when appInfo is an AppInfoProvider; any other AppInfo throws
    // ClassCastException.
    return ((AppInfoProvider) this.appInfo).getDeviceId();
  }

  public final c.b.h_2<ProfileInfo> getProfileInfo() {
    // Only the device id is sent with this request, and there is no auth token.
    return this.service.profileInfo(getDeviceId());
  }

  public final c.b.h_2<String> loginWithGoogle(String idToken) {
    if (idToken != null) {
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("id_token", idToken));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.loginGoogle(body).b(ResponseBodyConverter.INSTANCE);
      d.c.b.j.a(result, "service.loginGoogle(body\u2026     .map { it.string() }");
      return result;
    }
    d.c.b.j.a("idToken");
    throw null;
  }

  public final c.b.h_2<String> loginWithFacebook(String token, String email) {
    if (token == null) {
      d.c.b.j.a("token");
      throw null;
    } else if (email != null) {
      // The body keys are device_id, access_token and email.
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("access_token", token), new d.h_2<>("email", email));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.loginFacebook(body).b(ResponseBodyParser.INSTANCE);
      d.c.b.j.a(result, "service.loginFacebook(bo\u2026     .map { it.string() }");
      return result;
    } else {
      d.c.b.j.a("email");
      throw null;
    }
  }

  public final c.b.h_2<String> resetPassword(String email) {
    if (email != null) {
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("email", email));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.resetPassword(body).b(ResetPasswordMapper.INSTANCE);
      d.c.b.j.a(result, "service.resetPassword(bo\u2026     .map { it.string() }");
      return result;
    }
    d.c.b.j.a("email");
    throw null;
  }

  public final c.b.h_2<String> signUpWithGoogle(String idToken) {
    if (idToken != null) {
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("id_token", idToken));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.signUpGoogle(body).b(SignUpGoogleMapper.INSTANCE);
      d.c.b.j.a(result, "service.signUpGoogle(bod\u2026     .map { it.string() }");
      return result;
    }
    d.c.b.j.a("idToken");
    throw null;
  }

  public final c.b.h_2<String> signUpWithFacebook(String email, String accessToken, String name, String surname, String country, String city) {
    if (email == null) {
      d.c.b.j.a("email");
      throw null;
    } else if (accessToken == null) {
      d.c.b.j.a("accessToken");
      throw null;
    } else if (name == null) {
      d.c.b.j.a("name");
      throw null;
    } else if (surname == null) {
      d.c.b.j.a("surname");
      throw null;
    } else if (country == null) {
      d.c.b.j.a("country");
      throw null;
    } else if (city != null) {
      // All six arguments must be non-null, but the body carries only device_id, email and
      // access_token.
      O body = toJsonBody(new d.h_2<>("device_id", getDeviceId()), new d.h_2<>("email", email), new d.h_2<>("access_token", accessToken));
      RestService restService = this.service;
      d.c.b.j.a(body, "body");
      c.b.h_2 result = restService.signUpFacebook(body).b(SignUpFacebookMapper.INSTANCE);
      d.c.b.j.a(result, "service.signUpFacebook(b\u2026     .map { it.string() }");
      return result;
    } else {
      d.c.b.j.a("city");
      throw null;
    }
  }

  public final c.b.h_2<d.n> setGdprCompliance(Boolean compliant, long timestamp) {
    // The flag is sent as a string, "true" or "false". A null Boolean becomes "null" through
    // String.valueOf.
    O body = toJsonBody(new d.h_2<>("GDPR_compliance", String.valueOf(compliant)), new d.h_2<>("timestamp", new TimestampSeconds(timestamp)));
    RestService restService = this.service;
    String authToken = getAuthToken();
    String deviceId = getDeviceId();
    d.c.b.j.a(body, "body");
    c.b.h_2 result = restService.postGdprCompliance(authToken, deviceId, body).b(GdprMapper.INSTANCE);
    d.c.b.j.a(result, "service.postGdprComplian\u2026ody)\n            .map { }");
    return result;
  }

  public final String getAuthToken() {
    // Returns the package name reported by AppInfoProvider.
    return ((AppInfoProvider) this.appInfo).getPackageName();
  }
}
