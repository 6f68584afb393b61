/*
 * Decodes a Base64 string with default flags into UTF-8 text.
 */
package unnamed

import android.util.Base64

val String.fromBase64: String
    get() = Base64.decode(this, Base64.DEFAULT).decodeToString()
