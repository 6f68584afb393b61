package unnamed

import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

interface MetricsConfig {

    fun getCurrentEnvironment(): Environment
    fun getCurrentEnvironmentName(): String

    fun getEnvironmentByName(name: String): Environment

    fun getEnvironmentList(): List<Environment>

    fun getEnvironmentsFlow(): z21<List<Environment>>

    fun getSavedAccounts(environmentId: Int): z21<List<SavedAccount>>

    fun insertEnvironment(environment: Environment): z21<Long>

    fun removeEnvironment(environment: Environment): wk

    fun selectEnvironment(environment: Environment): wk

    fun saveCredentials(login: String, password: String)

    fun getCurrentLogin(): String

    fun updateEnvironment(environment: Environment)

    fun getCurrentEnvironmentUrl(): String
}
