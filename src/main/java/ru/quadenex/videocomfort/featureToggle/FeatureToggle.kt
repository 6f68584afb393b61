/*
 * Names each feature toggle and maps a display name back to its enum constant, returning null when
 * no constant carries that name.
 */
package ru.quadenex.videocomfort.featureToggle

enum class FeatureToggle(val featureName: String) {
    GAP("ГАП"),
    RECORDER("Регистратор");

    companion object {

        fun fromFeatureName(name: String): FeatureToggle? {
            for (value in values()) {
                if (value.featureName == name) {
                    return value
                }
            }
            return null
        }
    }
}
