/*
 * Builds a sorted list of Level values from a JSON array, each level holding its own sorted
 * lessons and exercises parsed from nested arrays. transform forwards its input to parseLevels,
 * which fills in each level and attaches an optional Product. It then parses the children, which
 * copy the identifier of the level's product. When the billing_testing resource flag is on,
 * product ids and identifiers come from test resource strings instead of the JSON. The other
 * overrides return resource-backed strings, a position and the activity class for this content.
 */
package unnamed;

import com.dorranix.R;
import com.dorranix.activity.LevelsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelsParser extends ContextHolder implements ActivityHandler {

	@Override
	public Object transform(Object input) {
		return parseLevels((JSONArray) input);
	}

	public List<Level> parseLevels(JSONArray array) {
		List<Level> levels;
		if (array == null || array.length() == 0) {
			// Null or empty input gives the immutable empty list; entries that are not JSON
			// objects are skipped below.
			levels = Collections.emptyList();
		} else {
			levels = new ArrayList<Level>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				Level level = new Level();
				level.setId(obj.optLong("id"));
				level.setName(obj.optString("name"));
				level.setArabicName(obj.optString("arabicName"));
				level.setDescription(obj.optString("description"));
				level.setArabicDescription(obj.optString("arabicDescription"));
				// With billing testing on, every level gets the same test product id whatever the
				// JSON says; otherwise a JSON null or missing productId becomes an empty string.
				if (resources.getBoolean(R.bool.billing_testing)) {
					level.setProductId(resources.getString(R.string.billing_testing_product_id));
				} else {
					level.setProductId(!obj.isNull("productId") ? obj.optString("productId") : "");
				}
				level.setSortOrder(obj.optInt("sortOrder"));
				// The product must be set before the lesson and exercise loops, because each child
				// copies the identifier from level.getProduct(); a level without a product object
				// gives its children an empty identifier.
				JSONObject productObj = obj.optJSONObject("product");
				if (productObj != null && !obj.isNull("product")) {
					Product product = new Product();
					if (resources.getBoolean(R.bool.billing_testing)) {
						product.setProductId(resources.getString(R.string.billing_testing_product_id));
						product.setIdentifier(resources.getString(R.string.billing_testing_product_identifier));
					} else {
						product.setProductId(productObj.optString("id"));
						product.setIdentifier(productObj.optString("productIdentifier"));
					}
					level.setProduct(product);
				}
				JSONArray lessonsArray = obj.optJSONArray("lessons");
				if (lessonsArray == null) {
					// A level without a lessons array is kept with no lessons.
					lessonsArray = new JSONArray();
				}
				List<Lesson> lessons = new ArrayList<Lesson>();
				for (int j = 0; j < lessonsArray.length(); j++) {
					JSONObject lessonObj = lessonsArray.optJSONObject(j);
					if (lessonObj == null) {
						continue;
					}
					Lesson lesson = new Lesson();
					lesson.setId(lessonObj.optLong("id"));
					lesson.setLevelId(lessonObj.optLong("levelId"));
					lesson.setName(lessonObj.optString("name"));
					lesson.setArabicName(lessonObj.optString("arabicName"));
					lesson.setDescription(lessonObj.optString("description"));
					lesson.setArabicDescription(lessonObj.optString("arabicDescription"));
					lesson.setVideoUrl(lessonObj.optString("videoUrl"));
					// Only an isFree value of exactly 1 marks the lesson free; 0, a missing value
					// or any other number leaves it unmarked.
					lesson.setFree(lessonObj.optInt("isFree") == 1);
					lesson.setSortOrder(lessonObj.optInt("sortOrder"));
					lesson.setProductIdentifier(level.getProduct() != null ? level.getProduct().getIdentifier() : "");
					lessons.add(lesson);
				}
				// Lessons, exercises and finally levels are each sorted by their element type's
				// natural ordering.
				Collections.sort(lessons);
				level.setLessons(lessons);
				JSONArray exercisesArray = obj.optJSONArray("exercises");
				if (exercisesArray == null) {
					// Likewise, a level without an exercises array is kept with no exercises.
					exercisesArray = new JSONArray();
				}
				List<Exercise> exercises = new ArrayList<Exercise>();
				for (int j = 0; j < exercisesArray.length(); j++) {
					JSONObject exerciseObj = exercisesArray.optJSONObject(j);
					if (exerciseObj == null) {
						continue;
					}
					Exercise exercise = new Exercise();
					exercise.setId(exerciseObj.optLong("id"));
					exercise.setLevelId(exerciseObj.optLong("levelId"));
					exercise.setName(exerciseObj.optString("name"));
					exercise.setArabicName(exerciseObj.optString("arabicName"));
					exercise.setDescription(exerciseObj.optString("description"));
					exercise.setArabicDescription(exerciseObj.optString("arabicDescription"));
					exercise.setAudioFileUrl(exerciseObj.optString("audioFileUrl"));
					// Same rule as for lessons: isFree must equal 1 for the exercise to be free.
					exercise.setFree(exerciseObj.optInt("isFree") == 1);
					exercise.setSortOrder(exerciseObj.optInt("sortOrder"));
					exercise.setProductIdentifier(level.getProduct() != null ? level.getProduct().getIdentifier() : "");
					exercises.add(exercise);
				}
				Collections.sort(exercises);
				level.setExercises(exercises);
				levels.add(level);
			}
			Collections.sort(levels);
		}
		return levels;
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.lessons_progress_messages);
	}

	@Override
	public Class getActivityClass() {
		return LevelsActivity.class;
	}

	@Override
	public String getName() {
		return context.getString(R.string.lessons_path);
	}

	@Override
	public int getPosition() {
		return context.getResources().getInteger(R.integer.levels_position);
	}

}
