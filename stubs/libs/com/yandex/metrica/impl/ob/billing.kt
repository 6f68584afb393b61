// Stand-in for AppMetrica's internal billing interfaces com.yandex.metrica.impl.ob.i..o (not
// served here): the members BillingManager overrides; the others are used only as types.
package com.yandex.metrica.impl.ob

import java.util.concurrent.Executor

/** Listener that a billing monitor reports to. */
interface i

/** Utils provider: worker and UI executors, billing info sender/manager, update policy. */
interface j {
    fun a(): Executor
    fun c(): Executor
    fun d(): m
    fun e(): l
    fun f(): o
}

/** Billing monitor: set the listener, start a check. */
interface k {
    fun a(listener: i?)
    fun b()
}

/** Billing info manager. */
interface l

/** Billing info sender. */
interface m

/** Billing info storage. */
interface n

/** Update policy. */
interface o
