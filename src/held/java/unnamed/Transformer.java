package unnamed;

/**
 * Преобразует входное значение в результат.
 */
public interface Transformer {

    /**
     * Maps one TransformInput to a TransformOutput; implementations define the mapping.
     */
    TransformOutput transform(TransformInput input);

}
