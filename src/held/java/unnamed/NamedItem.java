/*
 * Immutable value type for a named item that carries a label and a description. The private
 * constructor limits subclasses to nested types. of() validates the name and then delegates to
 * NamedItemValueImpl.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class NamedItem {

    private NamedItem() {
    }

    @Immutable
    public abstract static class NamedItemValue extends NamedItem {

        NamedItemValue() {
        }

        public abstract String getName();

        public abstract String getLabel();

        public abstract String getDescription();

        public static NamedItemValue of(String name, String label, String description) {
            // The name must be printable ASCII of at most 255 characters, so a 256-character name
            // fails here. label and description are passed through unchecked.
            ArgumentChecks.checkArgument(AsciiStrings.isPrintable(name) && name.length() <= 255, "Name should be a ASCII string with a length no greater than 255 characters.");
            return new NamedItemValueImpl(name, label, description);
        }
    }
}
