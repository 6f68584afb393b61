/*
 * Keeps a mutable int as a BlockElement, and accept hands itself to visitor.visit.
 */
package unnamed;

/**
 * Числовое значение
 */
public class ValueItem extends BlockElement {

    /**
     * Значение
     */
    private int value;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
