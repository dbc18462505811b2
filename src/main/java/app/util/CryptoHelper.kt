package app.util

import com.android.kotlin.logic.common.AppConfig
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts what the server must not get in clear (phone numbers, addresses, names, id cards):
 * AES/ECB/PKCS5Padding with AppConfig.KEY, as Base64 without line breaks.
 */
class CryptoHelper private constructor() {

    companion object {
        val Instance = CryptoHelper()
    }

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AppConfig.KEY.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
