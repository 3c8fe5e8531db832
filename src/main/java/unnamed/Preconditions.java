/*
 * Throws AssertionError carrying the message whenever the given expression is false.
 */
package unnamed;

class Preconditions {

	public static void check(boolean expression, String message) {
		if (!expression) {
			throw new AssertionError(message);
		}
	}
}
