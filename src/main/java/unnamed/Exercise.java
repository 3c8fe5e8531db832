/*
 * Describes one audio exercise within a level: bilingual text, a remote audio URL, an optional
 * local copy, a sort order, and an access flag with its product identifier. Unlike BackingTrack it
 * does not extend ProductItem, so its free flag and productIdentifier are kept here and set
 * directly. Name and description follow the default locale at each read, and ordering is by
 * sortOrder only.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

@SuppressWarnings("serial")
public class Exercise implements Serializable, Comparable<Exercise> {
	
	private long id;
	private long levelId;
	private String name;
	private String arabicName;
	private String description;
	private String arabicDescription;
	private String audioFileUrl;
	/**
	 * Defaults to true, so an exercise counts as free until setFree(false) is called.
	 */
	private boolean free = true;
	/**
	 * Empty by default, which makes isDownloaded return false until a path is stored.
	 */
	private String downloadedFilePath = "";
	private int sortOrder;
	private String productIdentifier;
	
	@Override
	public int compareTo(Exercise another) {
		// Delegates to sortOrder, so exercises with orders 2, 0, 5 sort as 0, 2, 5; ties compare
		// as 0.
		return this.compareBySortOrder(another);
	}
	
	public int compareBySortOrder(Exercise another) {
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

	public void setName(String name) {
		this.name = name;
	}

	public void setFree(boolean free) {
		this.free = free;
	}
	
	public boolean isDownloaded(Context context) {
		// The file-existence check through AppUtils runs only after the path is known to be
		// non-null and non-empty.
		return downloadedFilePath != null && !downloadedFilePath.isEmpty() && AppUtils.isExistingFile(context, downloadedFilePath);
	}
	
	public String getName() {
		String language = Locale.getDefault().getLanguage();
		// Same locale rule as getDescription; the English name serves every non-Arabic language.
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicName : name;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	public void setLevelId(long levelId) {
		this.levelId = levelId;
	}
	
	public String getDescription() {
		String language = Locale.getDefault().getLanguage();
		// Returns arabicDescription for an Arabic default locale (case-insensitive code match) and
		// description otherwise, even when the chosen field is null.
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicDescription: description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getAudioFileUrl() {
		return audioFileUrl;
	}

	public void setArabicDescription(String arabicDescription) {
		this.arabicDescription = arabicDescription;
	}


	public void setAudioFileUrl(String audioFileUrl) {
		this.audioFileUrl = audioFileUrl;
	}
	
	public boolean isFree() {
		return free;
	}
	
	public String getDownloadedFilePath() {
		return downloadedFilePath;
	}

	public void setDownloadedFilePath(String downloadedFilePath) {
		this.downloadedFilePath = downloadedFilePath;
	}

	public String getProductIdentifier() {
		return productIdentifier;
	}
	
	public void setProductIdentifier(String productIdentifier) {
		this.productIdentifier = productIdentifier;
	}

	/**
	 * True while the file is downloading: AudioDownloadTask keeps a record under the file name in
	 * the preference store until the download ends. Exercise fields are not consulted.
	 */
	public boolean isDownloading(String fileName) {
		String record = PreferenceStore.getString(fileName);
		return record != null && !record.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Exercise [id=");
		builder.append(id);
		builder.append(", levelId=");
		builder.append(levelId);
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
		builder.append(", isFree=");
		builder.append(free);
		builder.append(", downloadedFilePath=");
		builder.append(downloadedFilePath);
		builder.append(", sortOrder=");
		builder.append(sortOrder);
		builder.append(", productIdentifier=");
		builder.append(productIdentifier);
		builder.append("]");
		return builder.toString();
	}
}
