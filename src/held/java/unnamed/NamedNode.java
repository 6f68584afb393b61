/*
 * A Node carrying an optional name that passes itself to the Visitor's visit overload.
 */
package unnamed;

public class NamedNode extends Node {

  private String name;

  public NamedNode() {
  }

  public NamedNode(String name) {
    this.name = name;
  }

  @Override
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }
}
