/*
 * Serializable record of a song's id, rank and names in English and Arabic, filled through
 * setters.
 */
package unnamed;

import java.io.Serializable;

/**
 * Plain data holder. Only id and rank have getters.
 */
public class DifficultySong implements Serializable {

	private long id;
	private String name;
	private String arabicName;
	/**
	 * Stored as a long and returned unchanged by getRank; nothing here limits its range.
	 */
	private long rank;

	public long getId() {
		return id;
	}

	public long getRank() {
		return rank;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setRank(long rank) {
		this.rank = rank;
	}
	
	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	@Override
	public String toString() {
		// The only place the two names are read back; null names print as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("DifficultySong [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", arabicName=");
		builder.append(arabicName);
		builder.append(", rank=");
		builder.append(rank);
		builder.append("]");
		return builder.toString();
	}
}
