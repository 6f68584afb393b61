/*
 * Converts between the switcher type and the RuleSwitcher model in both directions, passing each
 * switch through its string value.
 */
@file:JvmName("RuleSwitcherTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RuleSwitcher

fun RuleSwitcherType.toRuleSwitcher(): RuleSwitcher = RuleSwitcher().also {
    it.pushes = RuleSwitcher.PushesEnum.fromValue(this.pushes?.value)
    it.microphone = RuleSwitcher.MicrophoneEnum.fromValue(this.microphone?.value)
    it.transmission = RuleSwitcher.TransmissionEnum.fromValue(this.transmission?.value)
}

/**
 * An unknown or null model value becomes null here, because `from` finds no matching constant.
 */
fun RuleSwitcher.toRuleSwitcherType(): RuleSwitcherType = RuleSwitcherType(
    RuleSwitcherType.PushesEnum.from(this.pushes?.value),
    RuleSwitcherType.MicrophoneEnum.from(this.microphone?.value),
    RuleSwitcherType.TransmissionEnum.from(this.transmission?.value)
)
