package unnamed;

public abstract class StringConcat{
    /**
     * Joins the four arguments in order, with no separators.
     */
    public static String concat(String op1, int version, String flags, int offset){
        StringBuilder b = new StringBuilder();
        b.append(op1);
        b.append(version);
        b.append(flags);
        b.append(offset);
        return b.toString();
    }

    /**
     * Joins the three strings in order, with no separators.
     */
    public static String concatenate(String first, String second, String third){
        StringBuilder b = new StringBuilder();
        b.append(first);
        b.append(second);
        b.append(third);
        return b.toString();
    }

    /**
     * Appends the object and then the suffix to the builder and returns the builder's text.
     */
    public static String appendAndBuild(StringBuilder b, Object value, String suffix){
        b.append(value);
        b.append(suffix);
        return b.toString();
    }
}
