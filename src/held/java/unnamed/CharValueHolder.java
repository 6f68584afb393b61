/*
 * Holds one mutable char and hands itself to a visitor through accept, so the visitor can read or
 * change the value.
 */
package unnamed;

public class CharValueHolder extends VisitableBase {

  private char character;

  @Override
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }

  public char getCharacter() {
    return character;
  }

  public void setCharacter(char character) {
    this.character = character;
  }
}
