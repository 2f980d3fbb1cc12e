package app.network.api;

import android.content.Context;

import app.bootstrap.providers.AndroidIdInitializer;
import app.core.context.AppContextHolder;
import app.core.context.AppInfoProvider;
import app.network.LoggingInterceptor;
import app.ui.common.AppInfo;

import b.f.c.Gson;
import b.f.c.GsonBuilder;

import c.b.Observable;
import c.b.Scheduler;
import c.b.g.Schedulers;

import d.Lazy;
import d.c.b.DefaultConstructorMarker;
import d.c.b.Intrinsics;
import d.c.b.PropertyReference1Impl;
import d.c.b.Reflection;
import d.e.KProperty;

import e.Interceptor;
import e.OkHttpClient;

import h.CallAdapter;
import h.Converter;
import h.Retrofit;
import h.Utils;
import h.a.a.RxJava2CallAdapterFactory;
import app.net.gson.GsonConverterFactory;

import java.util.List;

/**
 * Base for clients that build Retrofit services; services built through buildRetrofit share one
 * builder, and with it one Gson setup, OkHttp client and call adapter.
 */
public abstract class ApiClient {
    public static final ApiClientFactory factory = new ApiClientFactory(null);
    /**
     * Holds the single builder returned by getNoInterceptorsBuilder, produced by
     * RetrofitBuilderProvider.
     */
    public static final Lazy retrofitBuilder = b.f.a.c.e.d.a.b_2.a(RetrofitBuilderProvider.instance);
    public final AppContextHolder contextProvider = new AppContextHolder();
    /**
     * The getters cast appInfo to AppInfoProvider, so assigning any other AppInfo type here ends
     * in a ClassCastException.
     */
    public final AppInfo appInfo = new AppInfoProvider();

    public static final class ApiClientFactory {
        public static final KProperty[] delegates;

        static {
            KProperty[] kPropertyArr = new KProperty[1];
            // The slot order in delegates must match the index read in getNoInterceptorsBuilder.
            PropertyReference1Impl builderReference = new PropertyReference1Impl(Reflection.a(ApiClientFactory.class),
                    "noInterceptorsBuilder", "getNoInterceptorsBuilder()Lretrofit2/Retrofit$Builder;");
            Reflection.a.a(builderReference);
            kPropertyArr[0] = builderReference;
            delegates = kPropertyArr;
        }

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
         * Returns a new builder on each call; null or empty interceptors adds none, and a null
         * element throws IllegalArgumentException before anything is built.
         */
        public final Retrofit.Builder createBuilder(List<? extends Interceptor> interceptors) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Dates are read and written with a numeric zone offset such as +0000, not a zone
            // name.
            gsonBuilder.h = "yyyy-MM-dd'T'HH:mm:ssZ";
            gsonBuilder.p = true;
            Gson gson = gsonBuilder.a();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    if (interceptor == null) {
                        throw new IllegalArgumentException("interceptor == null");
                    }
                    clientBuilder.e_4.add(interceptor);
                }
            }
            // Logging is added after the caller's interceptors, on every builder, whatever the
            // argument.
            clientBuilder.f.add(new LoggingInterceptor());
            Retrofit.Builder instance2 = new Retrofit.Builder();
            GsonConverterFactory factory = new GsonConverterFactory(gson);
            List<Converter.Factory> converterFactories = instance2.d;
            Utils.a(factory, "factory == null");
            converterFactories.add(factory);
            Scheduler scheduler = Schedulers.a();
            // Fails here with NullPointerException rather than creating the call adapter without a
            // scheduler.
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            RxJava2CallAdapterFactory asyncCallAdapterFactory = new RxJava2CallAdapterFactory(scheduler, false);
            List<CallAdapter.Factory> callAdapterFactories = instance2.e_4;
            Utils.a(asyncCallAdapterFactory, "factory == null");
            callAdapterFactories.add(asyncCallAdapterFactory);
            instance2.a(new OkHttpClient(clientBuilder));
            Intrinsics.a(instance2, "Retrofit.Builder()\n     \u2026nt(clientBuilder.build())");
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
     * The same builder instance is reused, so this baseUrl replaces the one set by the previous
     * caller; build() follows at once to capture it.
     */
    public final Retrofit buildRetrofit(String baseUrl) {
        // A null baseUrl ends in an exception before the shared builder is touched.
        if (baseUrl == null) {
            Intrinsics.a("baseUrl");
            throw null;
        }
        Retrofit.Builder builder = factory.getNoInterceptorsBuilder();
        builder.a(baseUrl);
        Retrofit build = builder.a();
        Intrinsics.a(build, "prebuild()\n        .base\u2026baseUrl)\n        .build()");
        return build;
    }

    public final String getAppId() {
        return ((AppInfoProvider) this.appInfo).getPackageName();
    }

    /**
     * A null context from the holder ends in an exception instead of returning a null UID.
     */
    public final String getAppsFlyerUid() {
        new AndroidIdInitializer();
        Context context = this.contextProvider.getContext();
        if (context != null) {
            String instance = b.b.h_2.j.a(context);
            Intrinsics.a((Object) instance, "AppsFlyerLib.getInstance\u2026.getAppsFlyerUID(context)");
            return instance;
        }
        Intrinsics.a("context");
        throw null;
    }

    public final String getVersionName() {
        AppInfo $receiver$iv = this.appInfo;
        ((AppInfoProvider) $receiver$iv).getVersionCode();
        String instance = Integer.toString(101639);
        Intrinsics.a((Object) instance, "Integer.toString(appInfo.versionCode())");
        return instance;
    }

    public final String getAppBuild() {
        return ((AppInfoProvider) this.appInfo).getDeviceId();
    }

    public final String getDeviceType() {
        return "phone";
    }

    /**
     * subscribeOn moves the blocking lookup onto the scheduler from Schedulers.a() rather than the
     * subscriber's thread.
     */
    public final Observable<String> fetchAdvertisingId() {
        Observable subscribeOn = Observable.a(new AdvertisingIdCallable(this)).b(Schedulers.a());
        Intrinsics.a(subscribeOn, "Observable.fromCallable \u2026scribeOn(Schedulers.io())");
        return subscribeOn;
    }
}
