/*
 * Implements DefaultValuesProvider with a constructor that takes a MetricaConfig but keeps nothing
 * from it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

class MetricaDefaultValuesProvider implements DefaultValuesProvider {

    MetricaDefaultValuesProvider(@NonNull final MetricaConfig metricaConfig) {

    }

}
