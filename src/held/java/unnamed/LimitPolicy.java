/*
 * Holds one ItemBlock and picks a BlockContinue for each item from the item's flags and the
 * background threshold.
 */
package unnamed;

public class LimitPolicy extends j {

    private int background;

    private final ItemBlock holder;

    public LimitPolicy(int background) {
        holder = new ItemBlock();
        this.background = background;
    }

    @Override
    public BlockContinue b(u41 item) {

        // When item.a() is true, the result depends on whether the held block has a child yet.
        if (item.a()) {
            if (holder.getFirstChild() == null) {
                return BlockContinue.d();
            } else {
                return BlockContinue.b(item.d());
            }
        }

        // Example: with background 4, item.b() of 5 and item.f() of 2 give BlockContinue.a(6);
        // item.b() of 3 gives BlockContinue.d().
        if (item.b() >= background) {
            return BlockContinue.a(item.f() + background);
        } else {
            return BlockContinue.d();
        }

    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public BlockElement f() {
        return holder;
    }

    @Override
    public boolean e(BlockElement argument) {
        return true;
    }

}
