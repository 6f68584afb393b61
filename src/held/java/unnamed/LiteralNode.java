/*
 * Tree node carrying one mutable literal string; accept routes it to the visitor and
 * buildDescription prints the literal.
 */
package unnamed;

public class LiteralNode extends Node {
    private String literal;

    /**
     * literal stays null until setLiteral is called.
     */
    public LiteralNode() {
    }

    public LiteralNode(String literal) {
        this.literal = literal;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitLiteralNode(this);
    }

    @Override
    protected String buildDescription() {
        return "literal=" + literal;
    }

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }
}
