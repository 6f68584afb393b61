// Stand-in for input-mask's com.redmadrobot.inputmask5.helper.Compiler (not served here): only its
// FormatError, which MaskFormatter throws for a malformed mask format.
package com.redmadrobot.inputmask5.helper

class Compiler private constructor() {
    class FormatError : Exception()
}
