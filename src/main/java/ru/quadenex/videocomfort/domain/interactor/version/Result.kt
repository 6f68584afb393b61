/*
 * Enumerates three result values for the version interactor.
 */
package ru.quadenex.videocomfort.domain.interactor.version

enum class Result {
    NORMAL,
    UPGRADE,
    WARNING
}
