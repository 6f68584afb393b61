package unnamed;

/**
 * Интерфейс для обработки элеменетов, для сортировки по времени,
 * необходимо реализовать в дочерних объектах.
 */
public interface TimedItem extends Comparable<TimedItem> {

    /**
     * Time in milliseconds that implementations compare when sorting items by time.
     */
    long getMillis();

}
