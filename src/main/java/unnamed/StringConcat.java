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
}
