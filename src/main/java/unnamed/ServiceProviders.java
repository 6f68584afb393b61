/*
 * Builds a service provider through its public no-argument constructor.
 */
package unnamed;

import java.util.ServiceConfigurationError;

public final class ServiceProviders {

    public static <T> T instantiateProvider(Class<?> providerClass, Class<T> serviceClass) {
        try {
            return providerClass.asSubclass(serviceClass).getConstructor().newInstance();
        } catch (Exception e) {
            throw new ServiceConfigurationError("Provider " + providerClass.getName() +
                    " could not be instantiated.", e);
        }
    }
}
