package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Writes html tags and text to an {@link Appendable}.
 */
public class HtmlWriter {

  final private static Map<String, String> EMPTY_ATTRIBUTES = Collections.emptyMap();

  final private Appendable out;
  /**
   * Zero means nothing has been written yet. Otherwise this holds the last character written.
   */
  private char lastChar = 0;

  public HtmlWriter(Appendable out) {
    this.out = out;
  }

  protected void write(String s) {
    try {
      out.append(s);
    } catch (IOException exception) {
      // Wrapped unchecked so callers need not declare IOException.
      throw new RuntimeException(exception);
    }
    int length = s.length();
    // An empty string leaves lastChar unchanged.
    if (length != 0) {
      this.lastChar = s.charAt(length - 1);
    }
  }

  /**
   * Writes "\n" unless nothing was written yet or the output already ends with it.
   */
  public void newline() {
    // After "<p>" this writes "\n". At the start, or after "a\n", it writes nothing.
    if (lastChar != 0 && lastChar != '\n') {
      write("\n");
    }
  }

  /**
   * General case for open tag with attributes.
   */
  public void openTag(String name, Map<String, String> attributes, boolean selfClosing) {
    write("<");
    write(name);
    // A null or empty map writes just the tag name.
    if (attributes != null && !attributes.isEmpty()) {
      for (Map.Entry<String, String> entry : attributes.entrySet()) {
        write(" ");
        // Attribute keys and values are escaped with true, while escapedText passes false.
        write(Escaping.escape(entry.getKey(), true));
        write("=\"");
        write(Escaping.escape(entry.getValue(), true));
        write("\"");
      }
    }
    if (selfClosing) {
      // Example: openTag("br", null, true) writes "<br />".
      write(" /");
    }
    write(">");
  }

  /**
   * Writes text without escaping.
   */
  public void rawText(String s) {
    write(s);
  }

  public void startTag(String name) {
    startTagWithAttributes(name, EMPTY_ATTRIBUTES);
  }

  public void startTagWithAttributes(String name, Map<String, String> attributes) {
    openTag(name, attributes, false /* selfClosing */);
  }

  /**
   * Writes escaped text.
   */
  public void escapedText(String s) {
    write(Escaping.escape(s, false));
  }
}
