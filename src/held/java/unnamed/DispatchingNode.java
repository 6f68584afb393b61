/*
 * A block element that passes itself to the visit overload of the visitor for its own type.
 */
package unnamed;

public class DispatchingNode extends BlockElement {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
