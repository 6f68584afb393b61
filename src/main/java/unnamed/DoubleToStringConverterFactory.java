/*
 * Retrofit converter factory that writes Double and double parameters as plain decimal strings via
 * BigDecimal, and leaves other types to the default handling.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DoubleToStringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(final Type type, final Annotation[] annotations, Retrofit retrofit) {
        if (type.equals(Double.class) || type.equals(double.class)) {
            try {
                return (Converter<Double, String>) DoubleToStringConverterFactory::doubleToString;
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return super.stringConverter(type, annotations, retrofit);
    }

    private static String doubleToString(Double value) throws IOException {
        // valueOf goes through Double.toString, so 1.0E-7 becomes 0.00000010 and 1.0E10 becomes
        // 10000000000 instead of exponent form.
        return BigDecimal.valueOf(value).toPlainString();
    }
}
