/*
 * Builds an alert dialog entirely from a Bundle of arguments. The Factory only stores the Bundle,
 * and onCreateDialog reads it back: title, description, cancelable flag, button orientation, a
 * parcelled list of ButtonProperty and an optional serialized resolver. From these it builds
 * AlertDialog2, which fills one layout, hides empty text and inflates a view for each button. The
 * listener is not kept in the arguments; it is resolved against the base activity each time the
 * dialog is created. Cancel-on-touch-outside is applied later, in onCreateView, once the dialog
 * exists.
 */
package com.ralvenix.puremind.android.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.view.ids.ViewIds
import app.dialog.ActivityCast
import app.dialog.BaseAlertDialogFragment
import app.dialog.ButtonClickListener
import app.dialog.ButtonPropertyCreator
import app.dialog.DismissTrackingDialog
import app.dialog.Resolver
import app.dialog.Target
import com.ralvenix.puremind.android.R
import app.util.themeColor
import java.io.Serializable

class AlertDialogFragment : BaseAlertDialogFragment() {

    /**
     * Receives the dialog's outcome; onCancel runs from AlertDialog2.cancel after the dialog's own
     * cancel.
     */
    interface ButtonListener : Target {

        fun onButtonClicked(buttonProperty: ButtonProperty)

        fun onCancel()
    }

    /**
     * Read back with getSerializable plus a safe cast, so a stored value that is not a
     * ListenerResolver yields a null listener rather than an error.
     */
    interface ListenerResolver : Resolver<AlertDialogFragment.ButtonListener>

    class ListenerResolverImpl(listener: ButtonListener) : ActivityCast<ButtonListener>(),
        ListenerResolver


    /**
     * Describes one button: buttonType identifies it, extra carries an optional payload, and
     * accent selects which theme colour its text gets.
     */
    class ButtonProperty : Parcelable {
        val extra: Serializable?
        val textResId: Int
        val buttonType: Int
        val accent: Boolean

        constructor(buttonType: Int, @StringRes textResId: Int) {
            this.textResId = textResId
            this.buttonType = buttonType
            accent = true
            extra = null
        }

        constructor(
            buttonType: Int,
            extra: Serializable?,
            @StringRes textResId: Int,
            accent: Boolean
        ) {
            this.textResId = textResId
            this.buttonType = buttonType
            this.accent = accent

            this.extra = extra
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is buttonType, extra, textResId, then accent as a byte; the Parcel
         * constructor must read in this same order, or the fields shift into one another.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(buttonType)
            dest.writeSerializable(extra)
            dest.writeInt(textResId)
            dest.writeByte(if (accent) 1.toByte() else 0.toByte())
        }

        /**
         * Mirrors writeToParcel field for field; any nonzero byte reads back as accent true.
         */
        constructor(parcel: Parcel) {
            buttonType = parcel.readInt()
            extra = parcel.readSerializable()
            textResId = parcel.readInt()
            accent = parcel.readByte().toInt() != 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ButtonProperty> =
                ButtonPropertyCreator()
        }
    }

    /**
     * All views are set up in init; listener may be null, in which case cancelling notifies no
     * one.
     */
    class AlertDialog2(
        context: Context,
        title: CharSequence?,
        description: CharSequence?,
        buttonsOrientation: Int,
        buttons: List<ButtonProperty>?,
        @JvmField val listener: ButtonListener?
    ) : DismissTrackingDialog(context, R.style.AlertTheme) {

        override fun cancel() {
            super.cancel()
            listener?.onCancel()
        }

        init {
            val dialogContentView: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_alert, null)
            setView(dialogContentView)
            val buttonsLayout: ViewGroup
            val buttonTemplateId: Int
            // Only LinearLayout.HORIZONTAL (0) selects the horizontal stub. An absent orientation
            // argument also reads as 0 and gets horizontal buttons, while 1 or any other value
            // gets vertical ones. The chosen template layout always matches the chosen stub.
            if (buttonsOrientation == LinearLayout.HORIZONTAL) {
                buttonsLayout =
                    (dialogContentView.findViewById<View>(ViewIds.horizontalButtons) as ViewStub)
                        .inflate()
                        .findViewById(R.id.buttonsLayout) as ViewGroup
                buttonTemplateId = R.layout.dialog_horizontal_button
            } else {
                buttonsLayout =
                    (dialogContentView.findViewById<View>(ViewIds.verticalButtons) as ViewStub)
                        .inflate()
                        .findViewById(R.id.buttonsLayout) as ViewGroup
                buttonTemplateId = R.layout.dialog_vertical_button
            }
            // Null and empty are treated alike, so a dialog created with no title text and no
            // title resource (title "") shows no title view.
            if (title.isNullOrEmpty()) {
                dialogContentView.findViewById<View>(ViewIds.title).visibility = View.GONE
            } else {
                (dialogContentView.findViewById<View>(ViewIds.title) as TextView).text = title
                dialogContentView.findViewById<View>(ViewIds.title).visibility = View.VISIBLE
            }

            if (description.isNullOrEmpty()) {
                dialogContentView.findViewById<View>(ViewIds.description).visibility = View.GONE
            } else {
                (dialogContentView.findViewById<View>(ViewIds.description) as TextView).text =
                    description
                dialogContentView.findViewById<View>(ViewIds.description).visibility = View.VISIBLE
            }
            // A null list adds no buttons. Each view is inflated against buttonsLayout without
            // attaching, so it takes that parent's layout params, and is then added in list order.
            // textResId must be a real string resource, since setText resolves it.
            buttons?.forEach { button ->
                val textNameResId = button.textResId
                val buttonView =
                    LayoutInflater.from(context).inflate(buttonTemplateId, buttonsLayout, false)
                buttonsLayout.addView(buttonView)
                val buttonTextView: TextView = buttonView.findViewById(R.id.button)
                buttonTextView.setText(textNameResId)
                buttonTextView.setTextColor(context.themeColor(if (button.accent) R.attr.alert_btn_accent else R.attr.alert_btn_nonaccent))
                // Each click handler is given this dialog and its own ButtonProperty.
                buttonView.setOnClickListener(ButtonClickListener(this, button))
            }
        }
    }

    /**
     * Every key is prefixed with the class's toString, e.g. "class
     * com.ralvenix.puremind.android.dialogs.AlertDialogFragment.type", so several aliases below
     * share one stored key.
     */
    companion object Factory {
        private val TYPE_KEY: String = "${AlertDialogFragment::class.java}.type"
        private val IS_CANCELABLE_KEY: String = "${AlertDialogFragment::class.java}.isCancelable"
        private val TITLE_RES_ID_KEY: String = "${AlertDialogFragment::class.java}.titleResId"
        private val DESCRIPTION_TEXT_KEY: String = "${AlertDialogFragment::class.java}.descriptionText"
        private val TITLE_TEXT_KEY: String = "${AlertDialogFragment::class.java}.titleText"
        @JvmField val BUTTONS_KEY: String = "${AlertDialogFragment::class.java}.buttons"
        private val CANCELED_ON_TOUCH_OUTSIDE_KEY: String =
            "${AlertDialogFragment::class.java}.canceledOnTouchOutside"
        private val BUTTONS_ORIENTATION_KEY: String =
            "${AlertDialogFragment::class.java}.buttonsOrientation"
        @JvmField val RESOLVER_KEY: String = "${AlertDialogFragment::class.java}.resolver"
        // The argument keys under the names the Java factory (app.dialog.AlertDialogFactory) uses.
        @JvmField val ARG_TITLE: String = TITLE_TEXT_KEY
        @JvmField val ARG_DESCRIPTION: String = DESCRIPTION_TEXT_KEY
        @JvmField val ARG_BUTTONS: String = BUTTONS_KEY
        @JvmField val ARG_CANCELABLE: String = IS_CANCELABLE_KEY
        @JvmField val ARG_CANCELABLE_ON_TOUCH_OUTSIDE: String = CANCELED_ON_TOUCH_OUTSIDE_KEY
        @JvmField val ARG_LISTENER_RESOLVER: String = RESOLVER_KEY
        /**
         * Lets Java callers reach the companion object itself as a static field.
         */
        @JvmField val FACTORY: Factory = this
        // The same keys under the names BillingActivity and GdprSwitchListener use.
        @JvmField val TITLE_KEY: String = TITLE_TEXT_KEY
        @JvmField val DESCRIPTION_KEY: String = DESCRIPTION_TEXT_KEY
        @JvmField val CANCELABLE_KEY: String = IS_CANCELABLE_KEY
        @JvmField val CANCELED_OUTSIDE_KEY: String = CANCELED_ON_TOUCH_OUTSIDE_KEY
        @JvmField val DESCRIPTION: String = DESCRIPTION_TEXT_KEY
        @JvmField val BUTTON_LAYOUT_ORIENTATION: String = BUTTONS_ORIENTATION_KEY
        @JvmField val IS_CANCELABLE: String = IS_CANCELABLE_KEY
        @JvmField val CANCELED_ON_TOUCH_OUTSIDE: String = CANCELED_ON_TOUCH_OUTSIDE_KEY
        @JvmField val BUTTONS: String = BUTTONS_KEY
        @JvmField val RESOLVER: String = RESOLVER_KEY
        fun create(params: Bundle): AlertDialogFragment = newInstance(params)
        /**
         * The Bundle becomes the fragment's arguments, which persist across fragment recreation;
         * the caller must already have filled in the keys.
         */
        fun newInstance(params: Bundle): AlertDialogFragment {
            val f = AlertDialogFragment()
            f.arguments = params
            return f
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires arguments to be set and BUTTONS_KEY to hold a list, even an empty one, or the
        // !! throws.
        val args = arguments!!
        val type = args.getInt(TYPE_KEY)
        val descriptionMessage: CharSequence? = args.getCharSequence(DESCRIPTION_TEXT_KEY)
        val isCancelable = args.getBoolean(IS_CANCELABLE_KEY)
        val buttonsList = args.getParcelableArrayList<ButtonProperty>(BUTTONS_KEY)!!
        val resolver = args.getSerializable(RESOLVER_KEY) as? ListenerResolver
        // A missing resolver leaves listener null.
        val listener = resolver?.resolve(requireBaseActivity())

        // An absent flag reads as false, so the dialog is not cancelable unless asked.
        this.isCancelable = isCancelable

        val context = this.context as Context

        // A nonzero resource id wins over any title text; 0 (also the value when absent) falls
        // back to TITLE_TEXT_KEY, defaulting to "".
        val titleResId = args.getInt(TITLE_RES_ID_KEY)
        val title = when (titleResId) {
            0 -> {
                val titleText = args.getString(TITLE_TEXT_KEY, "")
                titleText
            }
            else -> {
                context.getString(titleResId)
            }
        }
        return AlertDialog2(
            context,
            title,
            descriptionMessage,
            args.getInt(BUTTONS_ORIENTATION_KEY),
            buttonsList,
            listener
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so dialog is available here.
        // Missing arguments or a missing key mean touching outside does not cancel.
        dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(CANCELED_ON_TOUCH_OUTSIDE_KEY) ?: false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // This dialog keeps no cached views.
    override fun clearViewCache() {
    }
}
