/*
 * Recognises horizontal-rule lines and turns each one into a HorizontalRule block that is one line
 * long. The nested factory tests the line from the state's priority offset against the pattern. On
 * a match it starts a HorizontalRuleParser that consumes the rest of the line. The parser itself
 * never continues, so the block closes after that line.
 */
package unnamed;

import java.util.regex.Pattern;

public class HorizontalRuleParser extends BlockParser {
    /**
     * Matches three or more of one character, '*', '_' or '-', each optionally followed by spaces
     * or tabs. The characters cannot be mixed. For example "- - -" and "***" match, but "*-*" and
     * "--" do not.
     */
    private static Pattern rulePattern = Pattern.compile("^(?:(?:\\*[ \t]*){3,}|(?:_[ \t]*){3,}|(?:-[ \t]*){3,})[ \t]*$");
    private final HorizontalRule blockParser = new HorizontalRule();

    @Override
    public BlockContinue tryStart(ListItem state) {
        // Always declining to continue keeps every rule block to the single line that started it.
        return BlockContinue.none();
    }

    @Override
    public BlockElement getBlockParser() {
        return blockParser;
    }

    public static class HorizontalRuleBlockStarter extends BlockParserFactory {

        @Override
        public BlockStart tryParse(ListItem state, ParserContext parserState) {
            // Lines with a view type of 4 or more are never treated as rules.
            if (state.getViewType() >= 4) {
                return BlockStart.none();
            }

            int index = state.getPriority();
            CharSequence line = state.getLabel();
            if (rulePattern.matcher(line.subSequence(index, line.length())).matches()) {
                // atIndex(line.length()) marks the whole remaining line as consumed by the rule.
                return BlockStart.of(new HorizontalRuleParser()).atIndex(line.length());
            }
            return BlockStart.none();
        }
    }
}
