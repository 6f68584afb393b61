/*
 * Dagger scope: a binding marked with it is shared within the component annotated with it.
 */
package ru.quadenex.videocomfort.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
