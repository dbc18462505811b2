package com.android.kotlin.ui.login.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * Entry field for the login code: digits only, at most [CODE_LENGTH] of them. The listener hears
 * every change with the current text and whether it is a complete code.
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    private var listener: ((content: String, isComplete: Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                // Complete once it holds CODE_LENGTH digits, e.g. "4821".
                val isComplete = content.length == CODE_LENGTH && content.all { it.isDigit() }
                listener?.invoke(content, isComplete)
            }
        })
    }

    fun setOnTextChangeListener(listener: (content: String, isComplete: Boolean) -> Unit) {
        this.listener = listener
    }

    companion object {
        /** The server issues 4-digit codes. */
        const val CODE_LENGTH = 4
    }
}
