/*
 * Stores string values in default SharedPreferences as Base64 RSA ciphertext. Each storage key
 * gets its own Android Keystore key pair and doubles as its alias. putString generates the pair,
 * encrypts with its public key and commits, and getString decrypts with the private key. On M and
 * above the pair is built from KeyGenParameterSpec, and below that from KeyPairGeneratorSpec with
 * a 30-year certificate. Write failures are logged and rethrown; read failures are logged and
 * return null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class KeyStoreSecureStorage(private val context: Context) : KeyValueStorage {

    companion object {
        /**
         * Evaluated once, when the companion is first loaded.
         */
        private val isMarshmallowOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
    private var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        // AndroidKeyStore must be loaded with a null parameter before getEntry can be used, so
        // this is done at construction.
        keyStore.load(null)
    }

    override fun containsKey(key: String): Boolean {
        val value = preferences.getString(key, null)
        // Only checks that stored text exists, not that it can still be decrypted.
        return !value.isNullOrEmpty()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveEncrypted(key: String, value: String) {
        try {
            val inputBytes = value.toByteArray(Charsets.UTF_8)
            // Uses the public key of the entry aliased by key, so the pair must already exist;
            // putString generates it just before.
            val decoded = encryptBytes(inputBytes, key)

            val encryptedBase64 = Base64.encodeToString(decoded, Base64.DEFAULT)


            preferences.edit()
                .putString(key, encryptedBase64)
                .commit()

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun readDecrypted(key: String): String? {
        val cipherTextBase64 = preferences.getString(key, null)
        try {
            // Any failure, including a missing value or a missing keystore entry, is caught below
            // and gives null.
            val decodedBytes = Base64.decode(cipherTextBase64, Base64.DEFAULT)
            val decoded: ByteArray = decryptBytes(decodedBytes, key)

            return String(decoded, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun putString(key: String, value: String) {
        try {
            // Each call generates a new pair under this alias before the value is encrypted with
            // it.
            val kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore"
            )

            if (isMarshmallowOrHigher) {
                val parameterSpec = KeyGenParameterSpec.Builder(
                    key, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setRandomizedEncryptionRequired(false)
                    .build()
                kpg.initialize(parameterSpec)
            } else {
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // Certificate validity runs from now to 30 years ahead.
                end.add(Calendar.YEAR, 30)

                val spec = KeyPairGeneratorSpec.Builder(context)
                    .setAlias(key)
                    .setSubject(X500Principal("CN=$key"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
                kpg.initialize(spec)
            }

            kpg.generateKeyPair()

            saveEncrypted(key, value)

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun getString(key: String): String? {
        return readDecrypted(key)
    }

    private fun decryptBytes(encrypted: ByteArray, key: String): ByteArray {
        val privateKeyEntry =
            keyStore.getEntry(key, null) as KeyStore.PrivateKeyEntry
        // The same transformation as encryptBytes, so the PKCS#1 padding matches.
        val output = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        val cipherInputStream = CipherInputStream(
            ByteArrayInputStream(encrypted), output
        )
        val values = ArrayList<Byte>()
        var nextByte: Int
        // read returns -1 at end of stream; every other value is one plaintext byte, gathered and
        // then copied into an array.
        while ((cipherInputStream.read().also { nextByte = it }) != -1) {
            values.add(nextByte.toByte())
        }

        val decrypted = ByteArray(values.size)
        for (i in decrypted.indices) {
            decrypted[i] = values[i]
        }

        return decrypted
    }

    /**
     * A single RSA block under ECB, so the plaintext must fit one block, e.g. at most 245 UTF-8
     * bytes with a 2048-bit key.
     */
    private fun encryptBytes(secret: ByteArray, key: String): ByteArray {
        val privateKeyEntry = keyStore.getEntry(key, null) as KeyStore.PrivateKeyEntry
        val input = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, input)
        cipherOutputStream.write(secret)
        // Closing runs the cipher's final step, which emits the ciphertext; reading outputStream
        // before this would give nothing.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }
}
