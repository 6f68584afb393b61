/*
 * Element that answers a visit by calling the visitor's visitTwo with itself.
 */
package unnamed;

public class VisitorTwo extends BlockElement {
    @Override
    public void visit(Visitor visitor) {
        visitor.visitTwo(this);
    }
}
