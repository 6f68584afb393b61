/*
 * Callback receiving events identified by an integer type, a tag and an argument string.
 */
package unnamed;

public interface EventListener{

    void onEvent(int type, String tag, String args);
}
