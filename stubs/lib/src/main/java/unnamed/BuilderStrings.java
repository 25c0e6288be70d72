package unnamed;

/**
 * Stands for an R8-outlined string helper of the libraries' generated toString methods: it
 * appends the last value and the closing text and returns the whole text.
 */
public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String appendLast(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
