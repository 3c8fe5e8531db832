/*
 * Tags lessons and exercises with the fixed int values 0 and 1.
 */
package unnamed;

public enum LevelItemType {

	LESSONS(0), EXERCISES(1);

	private final int value;

	private LevelItemType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
