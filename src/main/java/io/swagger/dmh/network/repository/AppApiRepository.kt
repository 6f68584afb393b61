/*
 * Empty interface that declares no operations, so any class can implement it without members.
 */
package io.swagger.dmh.network.repository

interface AppApiRepository
