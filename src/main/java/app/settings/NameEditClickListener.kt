package app.settings

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.view.ids.ViewIds

class NameEditClickListener(private val owner: NameBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        // The editor becomes the focus view's target only when the adapter has one, but the views
        // below are switched either way.
        owner.adapter.focusView?.run {
            target = v.findViewById<EditText>(ViewIds.editor)
        }
        v.findViewById<TextView>(ViewIds.set)!!.visibility = View.GONE
        v.findViewById<TextView>(ViewIds.editorValue)!!.visibility = View.GONE
        v.findViewById<EditText>(ViewIds.editor)!!.visibility = View.VISIBLE
        // The editor gets focus before the keyboard is shown, because showSoftInput acts on the
        // view that has focus.
        v.findViewById<EditText>(ViewIds.editor)!!.requestFocus()
        val editor = v.findViewById<EditText>(ViewIds.editor)!!
        (editor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editor, InputMethodManager.SHOW_FORCED)
    }

}
