package unnamed;

/** Ends a script that a builder started: the last two parts appended, the whole as text. */
public final class ComposeStateHelper {
    private ComposeStateHelper() {
    }

    public static String finish(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }
}
