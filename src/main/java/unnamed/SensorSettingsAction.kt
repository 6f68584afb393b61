package unnamed

/** One-off messages of the sensors settings screen (SensorSettingsViewModel). */
enum class SensorSettingsAction { CloseScreen, ShowError }
