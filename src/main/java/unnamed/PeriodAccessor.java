package unnamed;

import org.joda.time.DurationFieldType;
import org.joda.time.PeriodType;

/**
 * Read access to the ordered duration fields of a period.
 */
public interface PeriodAccessor {

    /**
     * Gets the number of fields that this period supports.
     *
     * @return the number of fields supported
     */
    int size();

    /**
     * Gets the field type at the specified index.
     *
     * @param index  the index to retrieve
     * @return the field
     */
    DurationFieldType getFieldType(int index);

    /**
     * Gets the value of the field at the specified index.
     *
     * @param index  the index to retrieve
     * @return the value
     */
    int getValue(int index);

    /**
     * Gets the value of one of the fields.
     *
     * @param type  the field type to query
     * @return the value of that field
     */
    int get(DurationFieldType type);

    /**
     * Gets the set of fields which this period supports.
     *
     * @return a suitable PeriodType
     */
    PeriodType getPeriodType();

}
