package adapter

import android.widget.TextView

object TextBindingAdapter {
    /** Sets the text only when it differs, so an unchanged bind keeps the cursor and layout. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) {
            view.text = text
        }
    }
}
