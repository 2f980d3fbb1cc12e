/*
 * Base class for API clients. It keeps one process-wide Retrofit builder that parses JSON with
 * Gson (fixed date format, lenient parsing), adapts calls to RxJava2 on the io scheduler, and logs
 * through a network interceptor. From that builder it makes a Retrofit per base url. It also
 * exposes the app and device values that the request mappers send.
 */
package app.network.api;

import android.content.Context;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;
import app.core.context.AppInfoProvider;
import app.network.LoggingInterceptor;
import app.ui.common.AppInfo;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;

import java.util.List;
import java.util.Objects;

public abstract class ApiClient {
    /**
     * A companion holder for the builder helpers; RetrofitBuilderProvider and buildRetrofit reach
     * the shared builder through it.
     */
    public static final ApiClientFactory factory = new ApiClientFactory(null);
    /**
     * Created once per process on the first read, by createBuilder with no application
     * interceptors, and shared by every client.
     */
    public static final Lazy retrofitBuilder = LazyKt.lazy(RetrofitBuilderProvider.instance);
    /**
     * A context holder for each client; getContextProvider hands it to AdvertisingIdCallable and
     * getAppsFlyerUid reads it.
     */
    public final AppContextHolder contextProvider = new AppContextHolder();
    public final AppInfo appInfo = new AppInfoProvider();

    public static final class ApiClientFactory {
        public static final KProperty[] delegates;

        static {
            KProperty[] kPropertyArr = new KProperty[1];
            PropertyReference1Impl builderReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClientFactory.class),
                    "noInterceptorsBuilder", "getNoInterceptorsBuilder()Lretrofit2/Retrofit$Builder;");
            Reflection.property1(builderReference);
            kPropertyArr[0] = builderReference;
            delegates = kPropertyArr;
        }

        /**
         * A static forwarder used by RetrofitBuilderProvider.
         */
        public static final Retrofit.Builder createBuilder(ApiClientFactory companion, List interceptors) {
            return companion.createBuilder(interceptors);
        }

        // Shared builder without custom interceptors, created lazily
        public final Retrofit.Builder getNoInterceptorsBuilder() {
            Lazy lazy = ApiClient.retrofitBuilder;
            ApiClientFactory companion = ApiClient.factory;
            KProperty kProperty = delegates[0];
            return (Retrofit.Builder) lazy.getValue();
        }

        /**
         * A null list adds no application interceptors; a null element throws
         * IllegalArgumentException before the builder is returned.
         */
        public final Retrofit.Builder createBuilder(List<? extends Interceptor> interceptors) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // The pattern ends in Z, so dates are read and written with a numeric zone offset such
            // as +0000.
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // Lenient mode lets Gson accept loosely formed JSON that strict parsing would reject.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    if (interceptor == null) {
                        throw new IllegalArgumentException("interceptor == null");
                    }
                    clientBuilder.interceptors().add(interceptor);
                }
            }
            // As an OkHttp network interceptor, the logger runs after any application interceptors
            // and sees the requests as they go on the wire.
            clientBuilder.networkInterceptors().add(new LoggingInterceptor());
            Retrofit.Builder instance2 = new Retrofit.Builder();
            GsonConverterFactory factory = new GsonConverterFactory(gson);
            List<Converter.Factory> converterFactories = instance2.converterFactories();
            Objects.requireNonNull(factory, "factory == null");
            converterFactories.add(factory);
            // createWithScheduler makes each call subscribe on io threads by default.
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            RxJava2CallAdapterFactory asyncCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
            List<CallAdapter.Factory> callAdapterFactories = instance2.callAdapterFactories();
            Objects.requireNonNull(asyncCallAdapterFactory, "factory == null");
            callAdapterFactories.add(asyncCallAdapterFactory);
            // The OkHttp client is built at this point, so interceptors added to clientBuilder
            // later would not apply.
            instance2.client(clientBuilder.build());
            Intrinsics.checkExpressionValueIsNotNull(instance2, "Retrofit.Builder()\n     \u2026nt(clientBuilder.build())");
            return instance2;
        }

        public ApiClientFactory() {
        }

        public ApiClientFactory(DefaultConstructorMarker $constructor_marker) {
        }
    }

    public static final AppContextHolder getContextProvider(ApiClient client) {
        return client.contextProvider;
    }

    /**
     * Sets the base url on the shared builder and builds a new Retrofit from it. The lock stops
     * two threads from building with each other's url, since baseUrl changes the shared builder. A
     * null url makes Intrinsics throw.
     */
    public final Retrofit buildRetrofit(String baseUrl) {
        if (baseUrl == null) {
            Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
            throw null;
        }
        Retrofit.Builder builder = factory.getNoInterceptorsBuilder();
        Retrofit build;
        synchronized (builder) {
            builder.baseUrl(baseUrl);
            build = builder.build();
        }
        Intrinsics.checkExpressionValueIsNotNull(build, "prebuild()\n        .base\u2026baseUrl)\n        .build()");
        return build;
    }

    /**
     * The package name from AppInfoProvider, which is sent as the app id.
     */
    public final String getAppId() {
        return ((AppInfoProvider) this.appInfo).getPackageName();
    }

    /**
     * Requires a context in the holder; with a null context, Intrinsics throws instead of calling
     * AppsFlyer.
     */
    public final String getAppsFlyerUid() {
        new AndroidIdInitializer();
        Context context = this.contextProvider.getContext();
        if (context != null) {
            String instance = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            Intrinsics.checkExpressionValueIsNotNull((Object) instance, "AppsFlyerLib.getInstance\u2026.getAppsFlyerUID(context)");
            return instance;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }

    /**
     * Sends the version code as a decimal string; for example, code 42 gives "42".
     */
    public final String getVersionName() {
        String instance = Integer.toString(((AppInfoProvider) this.appInfo).getVersionCode());
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Integer.toString(appInfo.versionCode())");
        return instance;
    }

    /**
     * Returns the device id from AppInfoProvider; the mappers pass it in the app build slot.
     */
    public final String getAppBuild() {
        return ((AppInfoProvider) this.appInfo).getDeviceId();
    }

    /**
     * A constant; every request built from this client reports a phone.
     */
    public final String getDeviceType() {
        return "phone";
    }

    /**
     * Cold: each subscription reads the advertising id again on an io thread.
     */
    public final Observable<String> fetchAdvertisingId() {
        Observable subscribeOn = Observable.fromCallable(new AdvertisingIdCallable(this)).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "Observable.fromCallable \u2026scribeOn(Schedulers.io())");
        return subscribeOn;
    }
}
