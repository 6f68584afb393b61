/*
 * Parses a fenced code block. The Factory starts one when a run of three or more backticks or
 * tildes follows the line's indent, recording the fence character, the run length and the state's
 * getViewType value as the indent. tryContinue then ends the block on a long enough closing fence,
 * or else strips up to that indent of leading spaces. addLine keeps the first line as the info
 * string and later lines as content, and closeBlock writes both into the block.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FencedCodeBlockParser extends BlockParser {

    /**
     * A backtick fence may not be followed by another backtick on the line, nor a tilde fence by
     * another tilde; three backticks then java match, while a line with a later backtick does not.
     */
    private static final Pattern OPENING_FENCE = Pattern.compile("^`{3,}(?!.*`)|^~{3,}(?!.*~)");
    /**
     * Only spaces may follow a closing fence.
     */
    private static final Pattern CLOSING_FENCE = Pattern.compile("^(?:`{3,}|~{3,})(?= *$)");

    private final FencedCodeBlock block = new FencedCodeBlock();
    private StringBuilder contents;
    private String info;

    public FencedCodeBlockParser(char fenceChar, int length, int indent) {
        contents = new StringBuilder();
        block.setFenceChar(fenceChar);
        block.setFenceLength(length);
        block.setFenceIndent(indent);
    }

    @Override
    public BlockContinue tryContinue(final ListItem parserState) {
        final int priority = parserState.getPriority();
        int index = parserState.getIndex();
        final CharSequence line = parserState.getLabel();

        CharSequence next;
        boolean matches = false;
        Matcher matcher = null;

        // A closing fence is only tried when getViewType is at most 3 and the character at the
        // priority offset is the fence character.
        if (parserState.getViewType() <= 3 && priority < line.length() && line.charAt(priority) == block.getFenceChar()) {
            next = line.subSequence(priority, line.length());
            matcher = CLOSING_FENCE.matcher(next);
            matches = matcher.find();
        }

        // A shorter run does not close the block: a four-backtick fence stays open on three
        // backticks.
        if (matches && matcher.group(0).length() >= block.getFenceLength()) {
            return BlockContinue.finished();
        }

        int length = block.getFenceIndent();

        // Skips up to the fence indent of spaces, stopping at the first non-space; with indent 2
        // and a line starting with one space, content starts at index plus one.
        while ((length > 0) && (index < line.length() && line.charAt(index) == ' ')) {
            index++;
            length--;
        }

        return BlockContinue.atIndex(index);
    }

    @Override
    public void closeBlock() {
        block.setInfo(Escaping.unescape(info.trim()));
        block.setLiteral(contents.toString());
    }

    @Override
    public BlockElement getBlock() {
        return block;
    }

    @Override
    public void addLine(final CharSequence line) {
        // The first line added becomes the info string, so addLine must run at least once before
        // closeBlock trims it.
        if (info == null) {
            info = line.toString();
        } else {
            // Each content line gets a trailing newline, so a non-empty literal ends with one.
            contents.append(line);
            contents.append('\n');
        }
    }

    public static class Factory extends BlockParserFactory {

        @Override
        public BlockStart tryStart(final ListItem state, final ParserContext matchedBlockParser) {
            final int indent = state.getPriority();
            CharSequence line = state.getLabel();

            if (state.getViewType() < 4) {
                Matcher matcher = OPENING_FENCE.matcher(line.subSequence(indent, line.length()));
                if (matcher.find()) {
                    int length = matcher.group(0).length();
                    char fenceChar = matcher.group(0).charAt(0);
                    // Content continues just past the opening fence run.
                    return BlockStart.of(new FencedCodeBlockParser(fenceChar, length, state.getViewType())).atIndex(indent + length);
                }
            }
            return BlockStart.none();
        }

    }

}
