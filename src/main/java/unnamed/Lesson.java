/*
 * Describes one video lesson in a level: bilingual name and description, a video URL, a sort
 * order, and an access flag with its product identifier. It does not extend ProductItem, so free
 * and productIdentifier live here. The text getters choose the language from the default locale at
 * each call, and ordering uses sortOrder only.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents a video tutorial in the application.
 * 
 */
public class Lesson implements Serializable, Comparable<Lesson> {

	private long id;
	private long levelId;
	private String name;
	private String arabicName;
	private String description;
	private String arabicDescription;
	private String videoUrl;
	/**
	 * True by default; a lesson counts as free until setFree(false) is called.
	 */
	private boolean free = true;
	private int sortOrder;
	private String productIdentifier;
	
	public int compareBySortOrder(Lesson another) {
		// Int sort orders widen exactly to double, so 4 against 7 gives a negative result and
		// equal orders give 0.
		return Double.compare(this.sortOrder, another.sortOrder);
	}
	
	public String getName() {
		String language = Locale.getDefault().getLanguage();
		// Returns arabicName when the default locale's language matches the Arabic code, ignoring
		// case; any other language, such as English or French, gets name.
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicName : name;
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
	
	public String getDescription() {
		String language = Locale.getDefault().getLanguage();
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicDescription : description;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	public void setLevelId(long levelId) {
		this.levelId = levelId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public boolean isFree() {
		return free;
	}

	public void setArabicDescription(String arabicDescription) {
		this.arabicDescription = arabicDescription;
	}

	public String getProductIdentifier() {
		return productIdentifier;
	}
	
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	
	public void setProductIdentifier(String productIdentifier) {
		this.productIdentifier = productIdentifier;
	}

	@Override
	public int compareTo(Lesson another) {
		// Lets Collections.sort order lessons by sortOrder; equal orders keep their input order
		// because that sort is stable.
		return this.compareBySortOrder(another);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Lesson [id=");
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
		builder.append(", videoUrl=");
		builder.append(videoUrl);
		builder.append(", isFree=");
		builder.append(free);
		builder.append(", sortOrder=");
		builder.append(sortOrder);
		builder.append(", productIdentifier=");
		builder.append(productIdentifier);
		builder.append("]");
		return builder.toString();
	}
}
