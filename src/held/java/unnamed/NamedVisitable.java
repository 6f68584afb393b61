/*
 * A Node holding a mutable name that double-dispatches to the visitor's overload for this type.
 */
package unnamed;

public class NamedVisitable extends Node {
    private String name;

    @Override
    public void accept(Visitor v) {
        v.visit(this);
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
