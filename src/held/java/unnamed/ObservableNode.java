package unnamed;

/**
 * A ServerConnection with a replaceable delegate and listeners that receive the new count through
 * onChanged.
 */
public interface ObservableNode extends ServerConnection {

    /**
     * Устанавливает делегата
     *
     * @param delegate Делегат
     */
    void setDelegate(ServerConnection delegate);

    /**
     * Обработчик событий
     */
    interface Listener {

        /**
         * Значение изменилось
         *
         * @param count Новое значение
         */
        void onChanged(int count);

    }

    /**
     * Добавить обработчик событий
     *
     * @param listener Обработчик событий
     */
    void addListener(Listener listener);

}
