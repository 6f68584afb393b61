package unnamed

import javax.inject.Inject
import ru.quadenex.videocomfort.data.room.entities.Environment

/**
 * The environments built into the app. A user environment (Room `dev_environments`) or the JSON in
 * pref `environment_pref` points the app elsewhere, e.g. at a local stand-in server.
 */
class BuiltInEnvironmentSource @Inject constructor() : EnvironmentSource {

    override fun getEnvironments(): List<Environment> = listOf(
        Environment(-1, "prod", "https://api.service.example/", "https://dmh.service.example/"),
        Environment(-2, "demo", "https://demo.service.example/", "https://dmh-demo.service.example/"),
        Environment(-3, "staging", "https://staging.service.example/", "https://dmh-staging.service.example/"),
        Environment(-4, "p1", "https://p1.service.example/", "https://dmh-p1.service.example/"),
        Environment(-5, "p1-b2b", "https://p1-b2b.service.example/", "https://dmh-p1-b2b.service.example/")
    )
}
