/*
 * Tree node that may only be placed under another block element, never under an inline node.
 */
package unnamed;

public abstract class BlockElement
        extends TreeNode {

    @Override
    protected void setParent(TreeNode parent) {

        // A null parent also fails instanceof and throws.
        if (!(parent instanceof BlockElement)) {
            throw new IllegalArgumentException(
                    "Parent of block must also be block (can not be inline)");
        }
        super.setParent(parent);
    }

    @Override
    public BlockElement getParent() {
        return (BlockElement) super.getParent();
    }

}
