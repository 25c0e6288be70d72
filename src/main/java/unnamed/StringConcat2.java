/*
 * Appends an int's decimal form to a string, so "a" and 5 give "a5".
 */
package unnamed;

public abstract class StringConcat2 {
	public static String concatWithInt(final String text, final int number) {
		return text + number;
	}
}
