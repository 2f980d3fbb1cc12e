/*
 * Connects AudioService to the test environment in one start call. It creates the service and
 * finds by reflection the session's callback stub and the controller binder held in the session
 * token. It replaces that binder with a dynamic proxy: a controller call with a callback
 * counterpart goes straight to the callback, with the caller's pid and uid inserted, and every
 * other call goes to the original binder. Last it registers the service's binder for bindService,
 * so start must run before a screen binds.
 */
package com.ralvenix.puremind.android.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.robolectric.Robolectric;

/**
 * The host's part of playback, which Robolectric lacks: it creates {@link AudioService}, answers
 * the playback screen's bindService with the service's binder (as Android binds a
 * MediaBrowserService), and plays the system media session service's part: a controller's
 * transport controls (play, pause, prepare, seek, commands) reach the session's callback, as
 * MediaSessionService forwards them on a device (Robolectric's session manager drops them).
 */
public final class AudioServiceHost {
    private AudioServiceHost() {
    }

    public static AudioService start(Application app) throws Exception {
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // The service's session wrapper is unwrapped to the platform MediaSession, whose private
        // fields hold the objects reached below.
        MediaSession session = (MediaSession) service.session.getMediaSession();
        Object callbackStub = fieldOf(session, "android.media.session.ISessionCallback");
        MediaSession.Token token = session.getSessionToken();
        // Fields are found by type rather than by name, because their names are private to the
        // platform classes.
        Field binderField = fieldFor(token, "android.media.session.ISessionController");
        Object system = binderField.get(token);
        Class<?> controllerType = binderField.getType();
        // The proxy implements the controller interface from that interface's own class loader, so
        // it can be stored back into the same field.
        Object forwarding = Proxy.newProxyInstance(controllerType.getClassLoader(), new Class<?>[] {controllerType},
                (proxy, method, args) -> {
                    Method target = callbackMethod(callbackStub, method);
                    if (target == null) {
                        // Calls with no callback counterpart reach the original controller
                        // unchanged.
                        return method.invoke(system, args);
                    }
                    // The callback takes two more arguments than the controller method: the
                    // caller's first argument, then pid and uid, then the rest. For example,
                    // seekTo(package, position) becomes onSeekTo(package, pid, uid, position).
                    Object[] forwarded = new Object[args.length + 2];
                    forwarded[0] = args[0];
                    forwarded[1] = Process.myPid();
                    forwarded[2] = Process.myUid();
                    System.arraycopy(args, 1, forwarded, 3, args.length - 1);
                    return target.invoke(callbackStub, forwarded);
                });
        binderField.set(token, forwarding);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        return service;
    }

    private static Method callbackMethod(Object callbackStub, Method method) {
        // sendCommand maps to onCommand; every other name gets "on" plus the name capitalised, so
        // pause maps to onPause and seekTo to onSeekTo.
        String name = method.getName().equals("sendCommand") ? "onCommand"
                : "on" + Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
        for (Method candidate : callbackStub.getClass().getMethods()) {
            // A match also needs exactly two more parameters and a String first parameter, so
            // methods without parameters never match and go to the original binder.
            if (candidate.getName().equals(name) && candidate.getParameterCount() == method.getParameterCount() + 2
                    && method.getParameterCount() > 0 && method.getParameterTypes()[0] == String.class) {
                return candidate;
            }
        }
        return null;
    }

    private static Object fieldOf(Object owner, String typeName) throws Exception {
        return fieldFor(owner, typeName).get(owner);
    }

    private static Field fieldFor(Object owner, String typeName) throws Exception {
        // The type is loaded through the owner's class loader without being initialised, so it is
        // the same class its fields are declared with.
        Class<?> type = Class.forName(typeName, false, owner.getClass().getClassLoader());
        for (Field field : owner.getClass().getDeclaredFields()) {
            // The first declared field assignable to the type is used; superclass fields are not
            // searched.
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return field;
            }
        }
        // The message lists every declared field, so a failure shows what the class does hold.
        throw new NoSuchFieldException(typeName + " in " + owner.getClass() + " " + Arrays.toString(owner.getClass().getDeclaredFields()));
    }
}
