/*
 * Works out which ItemSource migrations still need running, runs each on the IO dispatcher, and
 * records per title whether it succeeded and which version it was checked against. It then stamps
 * CURRENT_VERSION_CODE as installed. The installed version is read from, and written to, the
 * SharedPreferences behind installInfo, so installInfo must be an AppPreferencesStore.
 */
package com.lansavio.mobile.infrastructure.migration

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.AppKeyValueStore
import unnamed.AppPreferencesStore
import unnamed.ItemSource
import timber.log.Timber

/**
 * Takes care of modifying our persistent data such as SharedPreferences and our database to account for any changed
 * architecture between an older version of the app and the current one.
 */
class AppMigrationManager(
    context: Context,
    private val installInfo: AppKeyValueStore,
    private val migrations: Set<ItemSource>
) {
    /**
     * For each migration title, holds a success flag and the version it was last attempted
     * against.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            "com.lansavio.mobile.migration.preferences",
            Context.MODE_PRIVATE
        )

    suspend fun runMigrations() {
        val selectedItemSources: List<ItemSource> =
            migrations.filter {
                val successfullyMigrated = preferences.getBoolean(it.title, false)
                // Uses the per-migration attempted version, or else the stored installed version.
                // A -1 from both means nothing is stored, and it becomes CURRENT_VERSION_CODE: a
                // fresh install passes 104060969.
                val attemptedInstalledVersion: Int =
                    preferences.getInt(
                        it.title + ATTEMPTED_VERSION_CODE_KEY_SUFFIX,
                        (installInfo as AppPreferencesStore).sharedPreferences.getInt(INSTALLED_VERSION_CODE_KEY, -1)
                    ).let { value -> value.takeIf { it != -1 } ?: CURRENT_VERSION_CODE }

                // Once a migration is recorded as successful, it is skipped for good, whatever the
                // version.
                !successfullyMigrated && it.isSelected(attemptedInstalledVersion)
            }

        // Each migration is launched inside its own scope, which waits for it to finish
        val migrationJobs: List<Job> =
            selectedItemSources.map {
                // coroutineScope returns only when its launched child ends, so migrations run one
                // after another and each returned Job is already complete.
                coroutineScope {
                    launch(Dispatchers.IO) {
                        Timber.i("Running migration: " + it.title)
                        val successfulMigration: Boolean = it.fetchData()
                        Timber.i("Migration " + it.title + " has completed successfully: " + successfulMigration)

                        // A failed migration keeps the old installed version, so the next run
                        // tests isSelected against that same version and retries it.
                        val attemptedInstalledVersion: Int =
                            if (successfulMigration) CURRENT_VERSION_CODE else (installInfo as AppPreferencesStore).sharedPreferences.getInt(INSTALLED_VERSION_CODE_KEY, -1)

                        val editor = preferences.edit()
                        editor.putInt(it.title + ATTEMPTED_VERSION_CODE_KEY_SUFFIX, attemptedInstalledVersion)
                        editor.putBoolean(it.title, successfulMigration)
                        // commit writes synchronously, so the outcome is stored before the
                        // coroutine ends.
                        editor.commit()
                    }
                }
            }

        migrationJobs.joinAll()
        // This bump happens only after every migration has run, because later runs derive their
        // version from this value.
        val sharedPreferences = (installInfo as AppPreferencesStore).sharedPreferences
        val editor = sharedPreferences.edit()
        editor.putInt(INSTALLED_VERSION_CODE_KEY, CURRENT_VERSION_CODE)
        editor.apply()
    }

    companion object {
        private const val ATTEMPTED_VERSION_CODE_KEY_SUFFIX = "#attempted_install_version_code"
        private const val INSTALLED_VERSION_CODE_KEY = "INSTALLED_VERSION_CODE"
        private const val CURRENT_VERSION_CODE = 104060969
    }
}
