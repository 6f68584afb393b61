package unnamed

import ru.quadenex.dmh.app.wiget.keyboard.controller.KeyboardController.SpecialKey

/** Told of every key the custom keyboard's controller has handled. */
interface KeyboardListener {
    fun onCharacter(character: Char)

    fun onSpecialKey(specialKey: SpecialKey)
}
