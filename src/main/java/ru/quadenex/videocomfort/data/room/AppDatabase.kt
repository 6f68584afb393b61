/*
 * Room database at schema version 1 holding the saved_accounts and dev_environments tables, with
 * one DAO for each; exportSchema is false, so Room writes no schema file.
 */
package ru.quadenex.videocomfort.data.room

import androidx.room.Database
import androidx.room.RoomDatabase

import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

import unnamed.EnvironmentDao
import unnamed.SavedAccountDao

@Database(
    entities = [SavedAccount::class, Environment::class],
    version = 1,
    exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun accountDao(): SavedAccountDao

    abstract fun environmentDao(): EnvironmentDao
}
