package ru.quadenex.core.di.scope

import javax.inject.Scope

/**
 * One instance per application component (AppComponent).
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
