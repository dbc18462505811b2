/*
 * Tests parts of the network layer without a network. client() puts the interceptor under test in
 * front of a final interceptor that answers every call with the status code the lambda returns (a
 * negative code throws IOException), and post sends a form or body to a fixed local URL. Other
 * tests check how handleException maps failures to ApiException, the Loading/Success/Finished
 * result sequence from a repository, the loading and toast events, and the keyframe interpolator's
 * curve.
 */
package com.xn.xfjsqrj

import android.os.Build
import android.widget.TextView
import app.interpolator.KeyframeInterpolator
import app.storage.AppPrefs
import backend.BackendStandIn
import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.InitBean
import com.android.kotlin.logic.network.MyRequestInterceptor
import com.android.kotlin.logic.network.RetryIntercepter
import com.android.kotlin.logic.network.handleException
import com.android.kotlin.ui.base.dialog.LoadDialog
import com.android.kotlin.ui.login.activity.LoginActivity
import com.google.gson.JsonParseException
import errors.ErrorType
import exception.ApiException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import repository.CommonRepository
import result.ResultError
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /** A client whose calls end at [answer] instead of the network. */
    private fun client(first: Interceptor, answer: (Request) -> Int): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(first).addInterceptor { chain ->
            val code = answer(chain.request())
            // A negative answer stands for a failed connection, raised as the IOException a real
            // call would throw.
            if (code < 0) throw IOException("connection refused")
            // Every answer has an empty JSON body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body("{}".toResponseBody()).build()
        }.build()

    /**
     * use closes the response, so only its status code is returned.
     */
    private fun OkHttpClient.post(body: RequestBody): Int =
        newCall(Request.Builder().url("http://127.0.0.1/api/x").header("User-Agent", "x").post(body).build())
            .execute().use { it.code }

    @Test
    fun requestsCarryTheAppHeadersAndResendFormsAsFormsAndOtherBodiesAsTheyAre() {
        AppPrefs.setSession("token-1")
        val sent = ArrayList<Request>()
        // The lambda records each request as it leaves MyRequestInterceptor and answers 200.
        val client = client(MyRequestInterceptor()) { sent += it; 200 }
        client.post(FormBody.Builder().add("phone", "a@example.com").add("code", "1234").build())
        client.post("""{"a":1}""".toRequestBody("application/json".toMediaType()))
        client.newCall(Request.Builder().url("http://127.0.0.1/api/x").build()).execute().close()
        // Destructuring needs at least three captured requests, in sending order: form, JSON, GET.
        val (form, other, get) = sent
        // The map is exact: the User-Agent set by post is not among them, so the request sent on
        // holds only these four headers.
        assertEquals(mapOf("oem" to "xuanfeng_openqq", "version" to "23", "token" to "token-1",
            "brand" to "${Build.MANUFACTURER}-${Build.MODEL}"), form.headers.toMap())
        // The form arrives still as a FormBody, with its fields unchanged.
        val fields = form.body as FormBody
        assertEquals(mapOf("phone" to "a@example.com", "code" to "1234"),
            (0 until fields.size).associate { fields.name(it) to fields.value(it) })
        // A non-form body is passed on byte for byte.
        assertEquals("""{"a":1}""", Buffer().also { other.body!!.writeTo(it) }.readUtf8())
        assertNull(get.body)
    }

    @Test
    fun failuresMapToApiExceptions() {
        // Cases: unknown host gives NETWORK_ERROR; an HTTP error with a JSON body takes code and
        // msg from it; an HTML body gives UNKNOWN; a JSON parse failure gives JSON_PARSE_ERROR; an
        // ApiException comes back as the same instance; anything else gives UNKNOWN with its
        // message.
        assertEquals(ErrorType.NETWORK_ERROR.code, handleException(UnknownHostException("api.example")).code)
        val body = """{"code":401,"msg":"登录失效"}""".toResponseBody("application/json".toMediaType())
        val http = handleException(HttpException(retrofit2.Response.error<Any>(401, body)))
        assertEquals(401 to "登录失效", http.code to http.msg)
        val page = "<html>Bad Gateway</html>".toResponseBody("text/html".toMediaType())
        assertEquals(ErrorType.UNKNOWN.code, handleException(HttpException(retrofit2.Response.error<Any>(502, page))).code)
        assertEquals(ErrorType.JSON_PARSE_ERROR.code, handleException(JsonParseException("bad")).code)
        val api = ApiException(7, "已处理")
        assertSame(api, handleException(api))
        val other = handleException(IllegalStateException("boom"))
        assertEquals(ErrorType.UNKNOWN.code to "boom", other.code to other.msg)
    }

    @Test
    fun onlyCodeZeroIsSuccess() = runBlocking {
        TestSupport.backend()
        // toList collects the whole flow, so all three results are present.
        val ok = CommonRepository.fetchInit().toList()
        assertEquals(listOf("ResultLoading", "ResultSuccess", "ResultFinished"), ok.map { it.javaClass.simpleName })
        assertEquals("off", (ok[1].data as InitBean).check)
        // The refusal is removed in finally, so later tests get normal init answers even if the
        // call throws.
        BackendStandIn.refuse("api/init", "服务维护中")
        val refused = try {
            CommonRepository.fetchInit().toList()
        } finally {
            BackendStandIn.refuse("api/init", null)
        }
        // The error takes the success's place at index 1; its code 1 is nonzero, so it counts as a
        // failure.
        val error = refused[1] as ResultError
        assertEquals(1 to "服务维护中", error.code to error.msg)
        assertFalse(error.success)
    }

    @Test
    fun retryInterceptorRetriesAsManyTimesAsGiven() {
        // Each call gets its number, counted from 1; a thrown IOException is recorded as -1.
        fun run(maxRetry: Int, answer: (Int) -> Int): Pair<Int, Int> {
            var calls = 0
            val code = try {
                client(RetryIntercepter(maxRetry)) { answer(++calls) }.post(FormBody.Builder().build())
            } catch (e: IOException) {
                -1
            }
            return calls to code
        }
        // maxRetry 2 allows 1 + 2 = 3 calls; a 500 on every call is retried and the last one is
        // returned.
        assertEquals(3 to 500, run(2) { 500 })
        // Three failed connections, then the IOException reaches the caller.
        assertEquals(3 to -1, run(2) { -1 })
        // A success on the second call stops retrying, for two calls in all.
        assertEquals(2 to 200, run(2) { if (it == 1) -1 else 200 })
        // With maxRetry 0 there is only the first call, even on 503.
        assertEquals(1 to 503, run(0) { 503 })
    }

    @Test
    fun loadingAndToastEventsShowOnTheScreen() {
        // An activity is started first so the events have a screen to show on.
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        APP.eventViewModel.showLoading("正在加载")
        // Events arrive asynchronously, so the dialog is waited for.
        TestSupport.waitFor("loading") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as LoadDialog
        assertEquals("正在加载", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        APP.eventViewModel.dismissLoading("正在加载")
        TestSupport.waitFor("dismissed") { !dialog.isShowing }
        APP.eventViewModel.showToast("网络连接失败")
        TestSupport.waitFor("toast") { TestSupport.latestToast() == "网络连接失败" }
    }

    @Test
    fun keyframesRunTheEaseInOutCurveInsideEachSegment() {
        val keyframes = KeyframeInterpolator.ofKeyframes(0f, 0.5f, 1f)
        // Three keyframes make two segments each half wide; 0.25 is the middle of the first, where
        // the symmetric curve gives half of 0.5.
        assertEquals(0.25f, keyframes.getInterpolation(0.25f), 2e-3f)
        // 0.1 is 0.2 of the first half; ease-in-out(0.2) = 0.0817, rescaled by the half.
        assertEquals(0.0408f, keyframes.getInterpolation(0.1f), 2e-3f)
        // 0.6 is 0.2 into the second half, so 0.5 plus the same 0.0408 found for 0.1.
        assertEquals(0.5408f, keyframes.getInterpolation(0.6f), 2e-3f)
        // The curve ends exactly at the last keyframe.
        assertEquals(1f, keyframes.getInterpolation(1f), 2e-3f)
    }
}
