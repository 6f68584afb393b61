/*
 * Converter for java.util.Date, shared as INSTANCE: getType reports Date.class, and toMillis
 * returns the date's epoch milliseconds and ignores the chronology argument.
 */
package unnamed;

import java.util.Date;

final class DateConverter extends BaseConverter implements InstantMillisConverter, PartialValueConverter {
    static final DateConverter INSTANCE = new DateConverter();
    protected DateConverter() {
        super();
    }
    @Override
    public Class<?> getType() {
        return Date.class;
    }
    @Override
    public long toMillis(Object object, CalendarSystem chronology) {
        // A non-Date argument fails the cast with ClassCastException.
        return ((Date) object).getTime();
    }
}
