/*
 * Builds one shared period formatter on the first call and keeps it in a static field. The builder
 * chain lays out P, years Y, months M, weeks W, days D, then T before hours H, minutes M and
 * seconds S.
 */
package unnamed;

import org.joda.time.format.PeriodFormatter;

public class IsoPeriodFormats {
    private static PeriodFormatter formatter;
    public static PeriodFormatter getFormatter() {
        if (formatter == null) {
            formatter = new PeriodPatternBuilder().literal("P").years().suffix("Y").months().suffix("M").weeks().suffix("W").days().suffix("D").separator("T").hours().suffix("H").minutes().suffix("M").seconds().suffix("S").build();
        }
        return formatter;
    }
}
