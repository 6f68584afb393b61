/*
 * Implements the empty PublicApiRepository with a bodyless class that holds no state.
 */
package io.swagger.dmh.network.repository

class PublicApiRepositoryImpl : PublicApiRepository
