/*
 * Adapts any ReadableInterval passed in as a plain Object: it fills a partial's fields from the
 * interval's start and end, copies the interval and a chronology into a writable interval, and
 * reports the interval's length in milliseconds as its size. Every method casts its argument, so
 * any other type fails with ClassCastException.
 */
package unnamed;

class ReadableIntervalConverter extends AbstractConverter
        implements PartialConverter, SizeEstimator, SupportedTypeConverter {

    static final ReadableIntervalConverter INSTANCE = new ReadableIntervalConverter();

    protected ReadableIntervalConverter() {
        super();
    }

    @Override
    public void getPartialValues(WritablePartial fieldSet, Object object, Chronology chrono) {
        ReadableInterval instant = (ReadableInterval) object;

        // A null chronology falls back to the one DateTimeUtils picks for this interval.
        if (chrono == null) {
            chrono = DateTimeUtils.getIntervalChronology(instant);
        }

        int[] values = chrono.get(fieldSet,
                instant.getStartMillis(),
                instant.getEndMillis());

        // Values go back by position, so values[i] lands in field i of fieldSet.
        for (int i = 0; i < values.length; i++) {
            fieldSet.setValue(i, values[i]);
        }
    }

    @Override
    public void setInto(WritableInterval writableInterval, Object rawInterval, Chronology chrono) {
        ReadableInterval interval = (ReadableInterval) rawInterval;
        writableInterval.setInterval(interval);

        // A given chronology overrides the interval's own one.
        if (chrono != null) {
            writableInterval.setChronology(chrono);
        } else {
            writableInterval.setChronology(interval.getChronology());
        }
    }

    @Override
    public long sizeOf(Object object) {
        ReadableInterval instant = (ReadableInterval) object;
        return instant.toDurationMillis();
    }

    @Override
    public Class<?> getClassType() {
        return ReadableInterval.class;
    }

    @Override
    public boolean isReadableInterval(Object object, Chronology chrono) {
        // Returns true for any object and chronology, without checking either.
        return true;
    }
}
