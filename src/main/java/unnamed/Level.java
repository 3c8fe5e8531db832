/*
 * Groups the lessons and exercises of one level, adding a sort order and bilingual text to the
 * product fields of ProductItem, so ownership can be applied to a whole level. The lists are held
 * by reference, and toString walks both lists through their own toString methods.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Represents a collection of the provided learning features (lessons and exercises).
 * 
 */
public class Level extends ProductItem implements Comparable<Level> {

	private long id;
	private String name;
	private String arabicName;
	private String description;
	private String arabicDescription;
	private int sortOrder;
	/**
	 * Both lists start as the shared immutable empty list, so the getters return an empty list
	 * rather than null before the setters run; adding to these defaults throws
	 * UnsupportedOperationException.
	 */
	private List<Lesson> lessons = Collections.emptyList();
	private List<Exercise> exercises = Collections.emptyList();

	@Override
	public int compareTo(Level another) {
		return this.compareBySortOrder(another);
	}

	public int compareBySortOrder(Level another) {
		// Ordering uses sortOrder alone; two levels with the same order compare as 0 whatever
		// their names.
		return Double.compare(this.sortOrder, another.sortOrder);
	}
	
	public String getName() {
		String language = Locale.getDefault().getLanguage();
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
	
	public void setLessons(List<Lesson> lessons) {
		// Stores the caller's list itself, so later changes to that list show through getLessons.
		this.lessons = lessons;
	}
	
	public String getDescription() {
		String language = Locale.getDefault().getLanguage();
		// The description follows the same locale rule as getName and falls back to the English
		// text for any non-Arabic language.
		return language.equalsIgnoreCase(Language.ARABIC.getCode()) ? arabicDescription : description;
	}

	public void setExercises(List<Exercise> exercises) {
		this.exercises = exercises;
	}

	public void setArabicName(String arabicName) {
		this.arabicName = arabicName;
	}

	public List<Lesson> getLessons() {
		return lessons;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<Exercise> getExercises() {
		return exercises;
	}

	public void setArabicDescription(String arabicDescription) {
		this.arabicDescription = arabicDescription;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Level [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", arabicName=");
		builder.append(arabicName);
		builder.append(", description=");
		builder.append(description);
		builder.append(", arabicDescription=");
		builder.append(arabicDescription);
		builder.append(", productId=");
		builder.append(productId);
		builder.append(", product=");
		builder.append(product);
		builder.append(", sortOrder=");
		builder.append(sortOrder);
		builder.append(", lessons=");
		builder.append(lessons);
		builder.append(", exercises=");
		builder.append(exercises);
		builder.append("]");
		return builder.toString();
	}
}
