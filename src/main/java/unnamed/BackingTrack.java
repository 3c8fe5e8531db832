/*
 * Holds one purchasable MP3 track: bilingual name and description, remote audio and preview URLs,
 * a local file path and a sort order, plus the product fields inherited from ProductItem. Sorting
 * uses sortOrder alone. The displayed name follows the default locale at each call. Download state
 * comes from the stored path and the file system, or from the preference store, rather than from a
 * flag.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents an MP3 backing track.
 */
public class BackingTrack extends ProductItem implements Serializable, Comparable<BackingTrack> {
	
	private long id;
	private String name;
	private String arabicName;
	private String description;
	private String arabicDescription;
	private String audioFileUrl;
	private String previewUrl;
	/**
	 * Starts empty, so isDownloaded is false until setDownloadedFilePath stores a path; storing
	 * null has the same effect.
	 */
	private String downloadedFilePath = "";
	private int sortOrder;
	
	@Override
	public int compareTo(BackingTrack another) {
		// Delegates to the sort order, so Collections.sort on tracks with orders 3, 1, 2 yields 1,
		// 2, 3; equal orders compare as 0 and keep their input order.
		return this.compareBySortOrder(another);
	}

	public int compareBySortOrder(BackingTrack another) {
		// The int values widen to double exactly, so the result is the plain numeric ordering.
		return Double.compare(this.sortOrder, another.sortOrder);
	}

	public long getId() {
		return id;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setAudioFileUrl(String audioFileUrl) {
		this.audioFileUrl = audioFileUrl;
	}
	
	public boolean isDownloaded(Context context) {
		// The checks are ordered so the file lookup runs only for a non-null, non-empty path.
		return downloadedFilePath != null && !downloadedFilePath.isEmpty() && AppUtils.isExistingFile(context, downloadedFilePath);
	}
	
	public String getAudioFileUrl() {
		return audioFileUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}
	
	public String getPreviewUrl() {
		return previewUrl;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		String language = Locale.getDefault().getLanguage();
		// Picks the Arabic name when the default locale's language equals the Arabic code,
		// ignoring case, and the English name for any other language; the choice is made per call,
		// so a locale change shows on the next read.
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicName : name;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}
	
	public String getDownloadedFilePath() {
		return downloadedFilePath;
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
	 * the preference store until the download ends. It does not use this track's own fields.
	 */
	public boolean isDownloading(String fileName) {
		String record = PreferenceStore.getString(fileName);
		return record != null && !record.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BackingTrack [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", arabicName=");
		builder.append(arabicName);
		builder.append(", description=");
		builder.append(description);
		builder.append(", arabicDescription=");
		builder.append(arabicDescription);
		builder.append(", audioFileUrl=");
		builder.append(audioFileUrl);
		builder.append(", previewUrl=");
		builder.append(previewUrl);
		builder.append(", downloadedFilePath=");
		builder.append(downloadedFilePath);
		builder.append(", productId=");
		builder.append(productId);
		builder.append(", product=");
		builder.append(product);
		builder.append(", sortOrder=");
		builder.append(sortOrder);
		builder.append("]");
		return builder.toString();
	}
}
