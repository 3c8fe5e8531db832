/*
 * Three difficulty constants, each with a numeric id and a display label; idMap looks a constant
 * up by its id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Difficulty {

	EASY(1, "Easy"), MEDUIM(2, "Meduim"), HARD(3, "Hard");

	private final long id;

	private final String label;

	private Difficulty(long id, String label) {
		this.id = id;
		this.label = label;
	}

	public long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Keys are Long, so get(2L) finds MEDUIM but get(2) returns null.
	 */
	public static final Map<Long, Difficulty> idMap = new HashMap<Long, Difficulty>();

	static {
		idMap.put(EASY.getId(), EASY);
		idMap.put(MEDUIM.getId(), MEDUIM);
		idMap.put(HARD.getId(), HARD);
	}

}
