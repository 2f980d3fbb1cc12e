/*
 * Wraps a Retrofit-generated RestService with typed calls for email, Google and Facebook sign-up
 * and login, password reset, profile lookup and a GDPR-consent post. The constructor builds the
 * HTTP stack once: an OkHttp client with a header interceptor and a logging network interceptor,
 * scalars then Gson converters, and an RxJava2 adapter bound to the io scheduler. Most public
 * calls pack their arguments and the device id into a JSON body through toJsonBody, invoke the
 * matching service method, and map the raw response through a singleton mapper. Device id and
 * package name come from appInfo, which must be an AppInfoProvider.
 */
package app.network;

import app.core.context.AppInfoProvider;
import app.ui.common.AppInfo;
import app.ui.util.ObjectUtilsKt;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.network.RestService;

import app.net.gson.GsonConverterFactory;
import app.net.scalars.ScalarsConverterFactory;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AuthApi {
  /**
   * Must be an AppInfoProvider at run time, because getDeviceId, authToken, appId and the
   * constructor all cast it.
   */
  public final AppInfo appInfo;
  /**
   * Result of BackendUrl.of on the assembled address; Retrofit resolves every endpoint path
   * against it.
   */
  public final String baseUrl;
  /**
   * Dynamic proxy created by Retrofit; built once in the constructor and shared by every call
   * method.
   */
  public final RestService service;

  /**
   * Both arguments are required: a null config or appInfo ends in an exception from Intrinsics
   * before any field is set. The config must be a DefaultApiConfig, or the cast below throws
   * ClassCastException.
   */
  public AuthApi(ApiConfig apiConfig, AppInfo appInfo2) {
    if (apiConfig == null) {
      Intrinsics.checkParameterIsNotNull(apiConfig, "config");
      throw null;
    } else if (appInfo2 != null) {
      this.appInfo = appInfo2;
      DefaultApiConfig defaultApiConfig = (DefaultApiConfig) apiConfig;
      StringBuilder sb = new StringBuilder();
      sb.append("https://");
      sb.append("api.example//");
      sb.append("v1");
      sb.append('/');
      this.baseUrl = BackendUrl.of(sb.toString());
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      String deviceId = getDeviceId();
      // The header interceptor is given a fixed key, this device's id and the app's version code,
      // so it can attach them to every request.
      Interceptor[] interceptors = {new HeaderInterceptor("YOUR_API_KEY", deviceId, ((AppInfoProvider) this.appInfo).getVersionCode())};
      // Each entry is null-checked before being added, so a null interceptor fails construction
      // with IllegalArgumentException instead of failing at request time.
      for (Interceptor interceptor : interceptors) {
        if (interceptor != null) {
          clientBuilder.interceptors().add(interceptor);
        } else {
          throw new IllegalArgumentException("interceptor == null");
        }
      }
      // OkHttp runs network interceptors after application interceptors, so the logger sees the
      // request with the headers the header interceptor added.
      clientBuilder.networkInterceptors().add(new LoggingInterceptor());
      Gson gson = new GsonFactory().createGson();
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      ScalarsConverterFactory scalarsConverterFactory = new ScalarsConverterFactory();
      // Retrofit asks converter factories in the order they were added, so the scalars factory
      // gets the first chance at each type and Gson handles whatever it declines.
      List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
      Objects.requireNonNull(scalarsConverterFactory, "factory == null");
      converterFactories.add(scalarsConverterFactory);
      GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
      List<Converter.Factory> converterFactories2 = retrofitBuilder.converterFactories();
      Objects.requireNonNull(gsonConverterFactory, "factory == null");
      converterFactories2.add(gsonConverterFactory);
      Scheduler scheduler = Schedulers.io();
      if (scheduler == null) {
        throw new NullPointerException("scheduler == null");
      }
      // With createWithScheduler, every Observable from the service subscribes on the io
      // scheduler, so callers need not add subscribeOn for network work.
      RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
      List<CallAdapter.Factory> callAdapterFactories = retrofitBuilder.callAdapterFactories();
      Objects.requireNonNull(callAdapterFactory, "factory == null");
      callAdapterFactories.add(callAdapterFactory);
      // The client is built here, after the interceptor lists are filled; changes made to
      // clientBuilder after this point would not reach Retrofit.
      retrofitBuilder.client(clientBuilder.build());
      retrofitBuilder.baseUrl(this.baseUrl);
      Intrinsics.checkExpressionValueIsNotNull(retrofitBuilder, "Retrofit.Builder()\n     \u2026        .baseUrl(baseUrl)");
      retrofitBuilder.baseUrl(this.baseUrl);
      Object created = retrofitBuilder.build().create(RestService.class);
      Intrinsics.checkExpressionValueIsNotNull(created, "build()\n        .baseUrl\u2026(RestService::class.java)");
      this.service = (RestService) created;
    } else {
      Intrinsics.checkParameterIsNotNull(appInfo2, "appInfo");
      throw null;
    }
  }

  /**
   * Sends device id, email, password and name as JSON and emits the response body text through
   * SignUpMapper; any null argument throws before a request is built.
   */
  public final Observable<String> signUp(String email, String password, String name) {
    if (email == null) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      throw null;
    } else if (password == null) {
      Intrinsics.checkParameterIsNotNull(password, "password");
      throw null;
    } else if (name != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("email", email), new Pair<>("password", password), new Pair<>("name", name));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.signUp(body).map(SignUpMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.signUp(body)\n   \u2026     .map { it.string() }");
      return result;
    } else {
      Intrinsics.checkParameterIsNotNull(name, "name");
      throw null;
    }
  }

  /**
   * Zero pairs give an empty map, one gives an immutable singleton map, and more give a
   * LinkedHashMap, so keys keep argument order; a repeated key keeps its first position but takes
   * the last value. For login the body's keys come out as device_id, email, password. The map is
   * serialized by ObjectUtilsKt.toJson under a JSON UTF-8 media type.
   */
  public final RequestBody toJsonBody(Pair<String, ? extends Object>... pairs) {
    Map map;
    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    if (pairs == null) {
      Intrinsics.checkParameterIsNotNull(pairs, "$this$toMap");
      throw null;
    }
    int length = pairs.length;
    if (length != 0) {
      if (length != 1) {
        // Sized from the pair count so all entries fit without the map resizing.
        map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        MapsKt.putAll(map, pairs);
      } else {
        Pair pair = pairs[0];
        if (pair == null) {
          Intrinsics.checkParameterIsNotNull(pair, "pair");
          throw null;
        }
        map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
      }
    } else {
      map = MapsKt.emptyMap();
    }
    return RequestBody.create(mediaType, ObjectUtilsKt.toJson(map));
  }

  /**
   * The device id is read twice: once into the JSON body and once as a separate argument to
   * service.login. The reply goes through ResponseBodyExtractor.
   */
  public final Observable<String> login(String email, String password) {
    if (email == null) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      throw null;
    } else if (password != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("email", email), new Pair<>("password", password));
      RestService restService = this.service;
      String deviceId = getDeviceId();
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.login(deviceId, body).map(ResponseBodyExtractor.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.login(deviceId, \u2026     .map { it.string() }");
      return result;
    } else {
      Intrinsics.checkParameterIsNotNull(password, "password");
      throw null;
    }
  }

  /**
   * Not cached: each call reads the provider again, so every request carries the id the provider
   * reports at that moment.
   */
  public final String getDeviceId() {
    return ((AppInfoProvider) this.appInfo).getDeviceId();
  }

  /**
   * Unlike the other calls it sends no body and applies no mapper; the service's ProfileInfo
   * Observable is returned as is, keyed by device id alone.
   */
  public final Observable<ProfileInfo> getProfileInfo() {
    return this.service.profileInfo(getDeviceId());
  }

  /**
   * Posts the device id and Google id token; a null token throws before any request, and the reply
   * is mapped by ResponseBodyConverter.
   */
  public final Observable<String> loginWithGoogle(String idToken) {
    if (idToken != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("id_token", idToken));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.loginGoogle(body).map(ResponseBodyConverter.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.loginGoogle(body\u2026     .map { it.string() }");
      return result;
    }
    Intrinsics.checkParameterIsNotNull(idToken, "idToken");
    throw null;
  }

  /**
   * Both the access token and the email are required and are sent with the device id;
   * ResponseBodyParser maps the reply.
   */
  public final Observable<String> loginWithFacebook(String token, String email) {
    if (token == null) {
      Intrinsics.checkParameterIsNotNull(token, "token");
      throw null;
    } else if (email != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("access_token", token), new Pair<>("email", email));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.loginFacebook(body).map(ResponseBodyParser.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.loginFacebook(bo\u2026     .map { it.string() }");
      return result;
    } else {
      Intrinsics.checkParameterIsNotNull(email, "email");
      throw null;
    }
  }

  /**
   * Sends only the device id and email; ResetPasswordMapper turns the reply into its body text.
   */
  public final Observable<String> resetPassword(String email) {
    if (email != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("email", email));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.resetPassword(body).map(ResetPasswordMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.resetPassword(bo\u2026     .map { it.string() }");
      return result;
    }
    Intrinsics.checkParameterIsNotNull(email, "email");
    throw null;
  }

  /**
   * Builds the same two-key body as loginWithGoogle but posts it to signUpGoogle, reading the
   * reply with SignUpGoogleMapper.
   */
  public final Observable<String> signUpWithGoogle(String idToken) {
    if (idToken != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("id_token", idToken));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.signUpGoogle(body).map(SignUpGoogleMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.signUpGoogle(bod\u2026     .map { it.string() }");
      return result;
    }
    Intrinsics.checkParameterIsNotNull(idToken, "idToken");
    throw null;
  }

  /**
   * All six arguments must be non-null, yet only email and access token, together with the device
   * id, go into the request body.
   */
  public final Observable<String> signUpWithFacebook(String email, String accessToken, String name, String surname, String country, String city) {
    if (email == null) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      throw null;
    } else if (accessToken == null) {
      Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
      throw null;
    } else if (name == null) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      throw null;
    } else if (surname == null) {
      Intrinsics.checkParameterIsNotNull(surname, "surname");
      throw null;
    } else if (country == null) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      throw null;
    } else if (city != null) {
      RequestBody body = toJsonBody(new Pair<>("device_id", getDeviceId()), new Pair<>("email", email), new Pair<>("access_token", accessToken));
      RestService restService = this.service;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Observable result = restService.signUpFacebook(body).map(SignUpFacebookMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, "service.signUpFacebook(b\u2026     .map { it.string() }");
      return result;
    } else {
      Intrinsics.checkParameterIsNotNull(city, "city");
      throw null;
    }
  }

  /**
   * compliant goes through String.valueOf, so true becomes "true" and a null Boolean becomes
   * "null"; the timestamp is wrapped in TimestampSeconds. Unlike the other posts, the auth token
   * and device id travel as separate service arguments, and GdprMapper reduces the reply to Unit.
   */
  public final Observable<Unit> setGdprCompliance(Boolean compliant, long timestamp) {
    RequestBody body = toJsonBody(new Pair<>("GDPR_compliance", String.valueOf(compliant)), new Pair<>("timestamp", new TimestampSeconds(timestamp)));
    RestService restService = this.service;
    String authToken = authToken();
    String deviceId = getDeviceId();
    Intrinsics.checkExpressionValueIsNotNull(body, "body");
    Observable result = restService.postGdprCompliance(authToken, deviceId, body).map(GdprMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(result, "service.postGdprComplian\u2026ody)\n            .map { }");
    return result;
  }

  /**
   * Returns the package name from AppInfoProvider; setGdprCompliance passes this value as its
   * token argument.
   */
  public final String authToken() {
    return ((AppInfoProvider) this.appInfo).getPackageName();
  }

  /**
   * The user is known to the backend by this device's id.
   */
  public final String userId() {
    return getDeviceId();
  }

  /**
   * The app name in the ads-config path: the package name reported by AppInfoProvider.
   */
  public final String appId() {
    return ((AppInfoProvider) this.appInfo).getPackageName();
  }

  public final String platform() {
    return "android";
  }
}
