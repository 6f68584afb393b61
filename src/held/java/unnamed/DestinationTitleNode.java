/*
 * Tree node holding a destination and a title set only through the constructor; accept hands it to
 * the visitor's matching method and buildDescription prints both fields.
 */
package unnamed;

public class DestinationTitleNode extends Node {
    private String destination;
    private String title;

    /**
     * Leaves both fields null.
     */
    public DestinationTitleNode() {
    }

    public DestinationTitleNode(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitDestinationTitleNode(this);
    }

    @Override
    protected String buildDescription() {
        return "destination=" + destination + ", title=" + title;
    }

    public String getDestination() {
        return destination;
    }

    public String getTitle() {
        return title;
    }
}
