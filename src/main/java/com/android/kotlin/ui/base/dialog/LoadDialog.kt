/*
 * Shows a loading dialog whose text and cancelability are set through chained calls.
 */
package com.android.kotlin.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.xn.xfjsqrj.R

class LoadDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    private var isCancel=false
    private var content="加载中..."

    /**
     * Runs once, on first show, so setCancel and setContent only take effect if called before
     * then; by default the dialog is not cancelable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_load)
        findViewById<TextView>(R.id.tv_msg).text=content
        setCancelable(isCancel)
    }

    fun setCancel(isCancel:Boolean):LoadDialog{
            this.isCancel=isCancel
        return this
    }

    fun setContent(content:String):LoadDialog{
        this.content=content
        return this
    }

}
