/*
 * Serializable group of songs with a localized name and an icon URL. The songs list starts as the
 * shared immutable empty list, so it can be iterated before setSongs but not added to. setSongs
 * stores the given list itself rather than a copy.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Song implements Serializable {

	private long id;
	private String name;
	private String arabicName;
	private String iconUrl;
	private List songs = Collections.emptyList();

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setSongs(List songs) {
		this.songs = songs;
	}

	public List getSongs() {
		return this.songs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocalizedName() {
		if (Locale.getDefault().getLanguage().equalsIgnoreCase(Language.ARABIC.getCode())) {
			return this.arabicName;
		}
		return this.name;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	@Override
	public String toString() {
		return "Song [id=" + id + ", name=" + name + ", arabicName=" + arabicName + ", icon=" + iconUrl + ", songs=" + songs + "]";
	}

}
