/*
 * Builds an AlertDialogFragment from an AlertProperty. Title, description and the cancelable flag
 * are copied into an arguments Bundle, together with a single OK button and an optional listener
 * resolver, and that Bundle goes to AlertDialogFragment.FACTORY. The static mask-taking overloads
 * are the defaults entry points: they clear the resolver when the mask says it was omitted, then
 * call the instance method on the given factory.
 */
package app.dialog;

import android.os.Bundle;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFactory {

    /**
     * Single shared instance; the class keeps no state, so one instance serves every caller.
     */
    public static final AlertDialogFactory shared = new AlertDialogFactory();


    public AlertDialogFragment createDialog(AlertProperty property, AlertDialogFragment.ListenerResolver listenerResolver) {
        if (property == null) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        } else {
            Bundle args = new Bundle();

            String title = property.title;
            // Title and description are checked in that order, so a property with both null
            // reports the title.
            if (title == null) {
                Intrinsics.checkParameterIsNotNull(title, "title");
                throw null;
            } else {
                args.putString(AlertDialogFragment.ARG_TITLE, title);
                String descriptionText = property.description;
                if (descriptionText == null) {
                    Intrinsics.checkParameterIsNotNull(descriptionText, "descriptionText");
                    throw null;
                }

                args.putCharSequence(AlertDialogFragment.ARG_DESCRIPTION, descriptionText);
                // Exactly one button, with id 0 and labelled by alert_ok_button; the list is
                // copied into a new ArrayList before being stored.
                ArrayList<AlertDialogFragment.ButtonProperty> buttons = CollectionsKt.arrayListOf(new AlertDialogFragment.ButtonProperty[]{new AlertDialogFragment.ButtonProperty(0, R.string.alert_ok_button)});
                args.putParcelableArrayList(AlertDialogFragment.ARG_BUTTONS, new ArrayList<>(buttons));
                boolean cancelable = property.cancelable;
                args.putBoolean(AlertDialogFragment.ARG_CANCELABLE, cancelable);
                // The same flag controls both back-button cancel and touch-outside cancel; a
                // cancelable alert allows both, a non-cancelable one allows neither.
                cancelable = property.cancelable;

                args.putBoolean(AlertDialogFragment.ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
                // The resolver key is written only when a resolver is given, so without one the
                // Bundle has no ARG_LISTENER_RESOLVER entry at all.
                if (listenerResolver != null) {
                    args.putSerializable(AlertDialogFragment.ARG_LISTENER_RESOLVER, listenerResolver);

                }

                // The fragment is built from the Bundle alone, so every value it needs has to be
                // in args before this call.
                return AlertDialogFragment.FACTORY.create(args);

            }
        }

    }

    /** The defaults form under the name MoreAppsFragment calls. */
    public static AlertDialogFragment createDialog(AlertDialogFactory factory, AlertProperty property, AlertDialogFragment.ListenerResolver listenerResolver, int mask) {
        return createDialog$default(factory, property, listenerResolver, mask);
    }

    // Bit 2 of the mask means no listener resolver was passed
    public static AlertDialogFragment createDialog$default(AlertDialogFactory factory, AlertProperty property, AlertDialogFragment.ListenerResolver listenerResolver, int mask) {
        // The explicit argument is discarded when the bit is set: mask 2 passes null even if a
        // resolver was supplied, while mask 0 keeps it.
        if ((mask & 2) != 0) {
            listenerResolver = null;
        }

        return factory.createDialog(property, listenerResolver);
    }
}
