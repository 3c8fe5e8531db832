/*
 * Pairs each language constant with its code, such as "ar" for ARABIC.
 */
package unnamed;

public enum Language {

	ARABIC("ar"), ENGLISH("en");

	private final String code;

	private Language(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
