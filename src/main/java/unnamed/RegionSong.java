/*
 * Serializable model of a regional song, with localized name and artist, difficulty, video URL and
 * sort order. It extends ProductItem for product data. Sorting compares sortOrder. The localized
 * getters return the Arabic field when the default locale's language matches the Arabic code.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

public class RegionSong extends ProductItem implements Serializable, Comparable {

	/**
	 * Ascending by sortOrder. compareTo casts its argument, so sorting a list with mixed types
	 * throws ClassCastException.
	 */
	public int compareBySortOrder(RegionSong other) {
		return Double.compare(this.sortOrder, other.sortOrder);
	}

	private long id;
	private long regionId;
	private String name;
	private String arabicName;
	private String artistName;
	private String arabicArtistName;
	private long difficultyId;
	private String videoUrl;
	private DifficultySong difficulty;
	/**
	 * These fields shadow the productId and product inherited from ProductItem, which its setters
	 * fill; toString prints the inherited ones.
	 */
	private String productId;
	private Product product;
	private int sortOrder;

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setDifficulty(DifficultySong difficulty) {
		this.difficulty = difficulty;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public DifficultySong getDifficulty() {
		return difficulty;
	}

	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * In an Arabic locale this returns arabicName even when it is null; there is no fallback to
	 * name.
	 */
	public String getLocalizedName() {
		if (Locale.getDefault().getLanguage().equalsIgnoreCase(Language.ARABIC.getCode())) {
			return this.arabicName;
		}
		return this.name;
	}

	public void setDifficultyId(long difficultyId) {
		this.difficultyId = difficultyId;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	@Override
	public int compareTo(Object another) {
		return this.compareBySortOrder((RegionSong) another);
	}

	/**
	 * Same locale rule as getLocalizedName, applied to the artist fields.
	 */
	public String getLocalizedArtistName() {
		if (Locale.getDefault().getLanguage().equalsIgnoreCase(Language.ARABIC.getCode())) {
			return this.arabicArtistName;
		}
		return this.artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setArabicArtistName(String arabicArtistName) {
		this.arabicArtistName = arabicArtistName;
	}

	@Override
	public String toString() {
		// super.productId and super.product are named explicitly because this class's own fields
		// of those names would otherwise hide the inherited ones.
		return "RegionSong [id=" + id + ", regionId=" + regionId + ", name=" + name + ", arabicName=" + arabicName + ", artistName=" + artistName + ", arabicArtistName="
				+ arabicArtistName + ", difficultyId=" + difficultyId + ", videoUrl=" + videoUrl + ", difficulty=" + difficulty + ", productId=" + super.productId + ", product=" + super.product
				+ ", sortOrder=" + sortOrder + "]";
	}

}
