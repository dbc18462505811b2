/*
 * Shows the offered version and its notes. The update button downloads the file on the IO
 * dispatcher into app.apk, updates the progress views on the main thread, and then hands the file
 * to AppUtils.installApp. A failed download shows a toast and enables the button again, so the
 * user can try once more.
 */
package com.android.kotlin.ui.login.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.UpdateBinding
import com.android.kotlin.base.BaseDialogFragment
import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.CheckAppBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.xn.xfjsqrj.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** 版本更新: shows the new version, downloads it with progress, then asks to install it. */
class UpdateAppDialog : BaseDialogFragment<UpdateBinding>() {

    private lateinit var check: CheckAppBean

    override fun getLayoutId(): Int = R.layout.dialog_app_update

    override fun initView() {
        // Back and outside taps do not dismiss it.
        isCancelable = false
        // newInstance stores the CheckAppBean under GoCode.BEAN; requireArguments throws if the
        // dialog was created without arguments.
        check = requireArguments().getSerializable(GoCode.BEAN) as CheckAppBean
        binding.visText.text = "V${check.version}"
        binding.contentText.text = check.content
        binding.updateText.setOnClickListener { download() }
    }

    private fun download() {
        // Disabled so that a second tap cannot start a second download while one is running.
        binding.updateText.isEnabled = false
        binding.progressLayout.visibility = View.VISIBLE
        lifecycleScope.launch {
            val file = try {
                // Every attempt writes to the same path and replaces any earlier file there.
                withContext(Dispatchers.IO) { save(File(AppConfig.DEFAULT_SAVE_FILE_PATH, "app.apk")) }
            } catch (e: Exception) {
                // Any exception from save ends up here, including the one thrown for an
                // unsuccessful response.
                ToastUtils.showShort("下载失败")
                binding.updateText.isEnabled = true
                return@launch
            }
            AppUtils.installApp(file)
        }
    }

    /** Streams the offered file into [file], showing the percentage read so far. */
    private suspend fun save(file: File): File {
        file.parentFile?.mkdirs()
        OkHttpClient().newCall(Request.Builder().url(check.url).build()).execute().use { response ->
            val body = response.body?.takeIf { response.isSuccessful } ?: throw IllegalStateException("no file")
            // contentLength is -1 when the server sends no length; in that case the loop below
            // shows no progress.
            val total = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        // For example, 3,000,000 of 12,000,000 bytes read gives 300,000,000 /
                        // 12,000,000 = 25. read is a Long, so the multiplication is done in Long.
                        if (total > 0) showProgress((read * 100 / total).toInt())
                    }
                }
            }
        }
        return file
    }

    /**
     * save runs on the IO dispatcher, so the views are changed only after switching to Main.
     */
    private suspend fun showProgress(percent: Int) = withContext(Dispatchers.Main) {
        binding.progressBar.progress = percent
        binding.progressText.text = "$percent%"
    }

    companion object {
        fun newInstance(check: CheckAppBean) = UpdateAppDialog().apply {
            arguments = Bundle().apply { putSerializable(GoCode.BEAN, check) }
        }
    }
}
