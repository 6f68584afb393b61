/*
 * Element that answers a visit by calling the visitor's visitOne with itself.
 */
package unnamed;

public class VisitorOne extends BlockElement {
    @Override
    public void visit(Visitor visitor) {
        visitor.visitOne(this);
    }
}
