/*
 * Holds a fixed name and value as two public final strings.
 */
package unnamed;

public class NamePair {
    public NamePair(String name, String value, AccountMapper accountMapper) {
        Name = name;
        Value = value;
    }

    final public  String  Name;
    final public  String  Value;
}
