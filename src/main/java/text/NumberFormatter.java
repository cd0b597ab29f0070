package text;

import java.math.BigDecimal;

/** Numbers as the controls show them: without trailing zeros (1.5 as "1.5", 2.0 as "2"). */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
