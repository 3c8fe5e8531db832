/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package unnamed;

public class ContentException extends Exception {
	
	public ContentException() {
	}
	
	public ContentException(String error) {
		super(error);
	}

}
