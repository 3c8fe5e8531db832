/*
 * Serializable model of a listening item, with localized names, audio and preview URLs, a local
 * download path and a sort order, plus ProductItem's product data. Items sort by sortOrder.
 * isDownloaded checks the stored path against the file system, and isDownloading checks the
 * preference store.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

public class Listen extends ProductItem implements Serializable, Comparable {

	/**
	 * Ascending by sortOrder. The ints are compared as doubles, which gives the same order.
	 */
	public int compareBySortOrder(Listen other) {
		return Double.compare(this.sortOrder, other.sortOrder);
	}

	private long id;
	private String name;
	private String arabicName;
	private String description;
	private String arabicDescription;
	private String filePath;
	private String previewFilePath;
	/**
	 * Starts empty, so isDownloaded returns false until a path is set.
	 */
	private String downloadedFilePath = "";

	private int sortOrder;

	public long getId() {
		return this.id;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setId(long value) {
		this.id = value;
	}

	public void setAudioFileUrl(String value) {
		this.filePath = value;
	}

	/**
	 * Returns false for a null or empty path; otherwise returns true only if AppUtils finds a file
	 * at that path.
	 */
	public boolean isDownloaded(final Context context) {
		if (this.downloadedFilePath == null || this.downloadedFilePath.isEmpty()) {
			return false;
		}

		if (AppUtils.isExistingFile(context, this.downloadedFilePath)) {
			return true;
		}

		return false;
	}

	public String getAudioFileUrl() {
		return filePath;
	}

	public void setPreviewUrl(String value) {
		this.previewFilePath = value;
	}

	public String getPreviewUrl() {
		return this.previewFilePath;
	}

	public void setName(String value) {
		name = value;
	}

	@Override
	public int compareTo(Object another) {
		return this.compareBySortOrder((Listen) another);
	}

	public String getLocalizedName() {
		// When the default locale's language matches the Arabic code, ignoring case, this returns
		// arabicName even if it is null; there is no fallback to name.
		if (Locale.getDefault().getLanguage().equalsIgnoreCase(Language.ARABIC.getCode())) {
			return this.arabicName;
		}
		return this.name;
	}

	public void setArabicName(String value) {
		this.arabicName = value;
	}

	public String getDownloadedFilePath() {
		return this.downloadedFilePath;
	}

	public void setDescription(String description) {
		this.description = description;

	}

	public void setArabicDescription(String arabicDescription) {
		this.arabicDescription = arabicDescription;
	}

	public void setDownloadedFilePath(String downloadedFilePath) {
		this.downloadedFilePath = downloadedFilePath;
	}

	/**
	 * True while the file is downloading: AudioDownloadTask keeps a record under the file name in
	 * the preference store until the download ends. This object's own state is ignored.
	 */
	public boolean isDownloading(String fileName) {
		String value = PreferenceStore.getString(fileName);
		if (value == null || value.isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "Listen [id=" + id + ", name=" + name + ", arabicName=" + arabicName + ", description=" + description + ", arabicDescription=" + arabicDescription
				+ ", audioFileUrl=" + filePath + ", previewUrl=" + previewFilePath + ", downloadedFilePath=" + downloadedFilePath + ", productId=" + productId + ", product=" + product
				+ ", sortOrder=" + sortOrder + "]";
	}

}
