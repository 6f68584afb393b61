/*
 * Marker annotation with no members, kept only in source.
 */
package ru.quadenex.videocomfort.screens.environment

@Retention(AnnotationRetention.SOURCE)
annotation class EnvironmentName
