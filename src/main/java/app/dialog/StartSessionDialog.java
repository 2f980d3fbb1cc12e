/*
 * Shows a content item's image with start and cancel buttons. newInstance stores the content model
 * as a Parcelable and a serializable listener resolver in the arguments. onCreateDialog makes the
 * dialog non-cancelable, reads both back and builds a StartSessionView. The start button goes
 * through StartClickListener to the presenter's onItemPreview. The cancel button goes through
 * CancelClickListener to the overridden cancel, which resets the tutor through the
 * ForYouPresenter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.audio.ForYouFragment;
import app.ui.audio.ForYouPresenter;
import app.ui.common.ImageLoader;
import app.ui.common.ResourceImageLoader;
import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;
import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class StartSessionDialog extends BaseAlertDialogFragment {
    public static final StartSessionDialog Companion = null;
    public static final String modelArg = ProxyCache.nameWithSuffix(StartSessionDialog.class, new StringBuilder(), ".model");
    public static final String resolverArg = ProxyCache.nameWithSuffix(StartSessionDialog.class, new StringBuilder(), ".resolver");
    /**
     * Cleared by clearViewCache and onDestroyView only when it has been created.
     */
    public HashMap viewCache;

    public interface Listener extends Target {
    }

    public interface ListenerResolver extends Resolver<Listener> {
    }

    /**
     * The dialog behind both click listeners. They read its dismissed flag and listener, and
     * choose between dismiss and its cancel override.
     */
    public static final class StartSessionView extends DismissTrackingDialog {
        public final Listener listener;

        /**
         * Rejects a null context, loader or content model. The model is captured by
         * StartClickListener and also supplies the image resource id.
         */
        public StartSessionView(Context context, ImageLoader imageLoader, ContentModel contentModel, Listener listener2, int themeResId) {
            super(context, themeResId);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else if (imageLoader == null) {
                Intrinsics.checkParameterIsNotNull(imageLoader, "loader");
                throw null;
            } else if (contentModel == null) {
                Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
                throw null;
            } else {
                this.listener = listener2;
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_start_session, null);
                setView(inflate);
                // Separate listener classes for each button; both hold this dialog, and the start
                // one also holds the content model.
                inflate.findViewById(R.id.btnOk).setOnClickListener(new StartClickListener(this, contentModel));
                inflate.findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
                ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
                Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "image");
                imageLoader.loadImage(imageView, Integer.valueOf(contentModel.getImageResId()), null);
            }
        }

        /**
         * Static accessor StartClickListener uses to read the listener.
         */
        public static final Listener getListener(StartSessionView startSessionView) {
            return startSessionView.listener;
        }

        @Override
        public void cancel() {
            super.cancel();
            Listener listener2 = this.listener;
            // The listener must be a ForYouFragment with a ForYouPresenter. Cancelling resets the
            // tutor through the presenter's userConfigRepository.
            if (listener2 != null) {
                ((ForYouPresenter) ((ForYouFragment) listener2).getPresenter()).userConfigRepository.resetTutor();
            }
        }
    }

    public static final StartSessionDialog newInstance(ContentModel contentModel, ListenerResolver listenerResolver) {
        if (contentModel == null) {
            Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
            throw null;
        }
        if (listenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(listenerResolver, "listenerResolver");
            throw null;
        }
        StartSessionDialog dialog = new StartSessionDialog();
        Bundle bundle = new Bundle();
        // The content model travels as a Parcelable so it comes back with the arguments when the
        // fragment is recreated.
        bundle.putParcelable(modelArg, contentModel);
        bundle.putSerializable(resolverArg, listenerResolver);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArgs = requireArgs();
        BaseActivity requireBaseActivity = requireBaseActivity();
        // Not cancelable, so a back press does not call cancel; here the Cancel button is the path
        // that reaches cancel and the tutor reset.
        setCancelable(false);
        Serializable serializable = requireArgs.getSerializable(resolverArg);
        if (serializable == null) {
            throw new IllegalArgumentException(ProxyCache.appendTail(new StringBuilder().append(toString()).append(": "), resolverArg, " cannot be null"));
        } else if (!(serializable instanceof ListenerResolver)) {
            serializable = null;
        }
        ListenerResolver listenerResolver = (ListenerResolver) serializable;
        if (listenerResolver != null) {
            ContentModel contentModel = (ContentModel) requireArgs.getParcelable(modelArg);
            ResourceImageLoader resourceImageLoader = new ResourceImageLoader();
            // If the model argument is missing, this check throws before any view is built.
            Intrinsics.checkExpressionValueIsNotNull((Object) contentModel, "contentModel");
            return new StartSessionView(requireBaseActivity, resourceImageLoader, contentModel, listenerResolver.resolve(requireBaseActivity), themeResId());
        }
        throw new IllegalStateException(toString() + ": " + resolverArg + " must be an instance of " + ListenerResolver.class);
    }

    @Override
    public void onDestroyView() {
        // Clears the cache after the base teardown, like clearViewCache.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
