/*
 * List adapter that draws one row per lesson of the fragment's level, with an icon, a name and a
 * description. The icon is the open pick or the locked pick, decided by the lesson and by the
 * fragment's whole level together.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranix.R;

import java.util.List;

class LessonsAndExercisesAdapter extends ArrayAdapter<Lesson> {
    final LessonsAndExercisesFragment fragment;
    
    public LessonsAndExercisesAdapter(LessonsAndExercisesFragment fragment, Context context, List
            <Lesson> lessons) {
        super(context, R.layout.row_lesson_and_exercise, lessons);
        this.fragment = fragment;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View rowView = inflater.inflate(R.layout.row_lesson_and_exercise, parent, false);
        Lesson lesson = getItem(position);
        
        ImageView imageView = (ImageView) rowView.findViewById(R.id
                .lesson_and_exercise_image_view);
        // The row is open when the lesson or its whole level is free, the same test the fragment
        // uses before it launches a purchase. The position and the total count go to
        // createLayerDrawable along with the chosen icon.
        imageView.setImageDrawable(AppUtils.createLayerDrawable(this.fragment.getResources(),
                position, this.getCount(), (lesson.isFree() || fragment.level.isFree()) ? R.drawable
                .ic_pick : R.drawable.ic_locked_pick));
        
        TextView nameTextView = (TextView) rowView.findViewById(R.id
                .lesson_and_exercise_name_text_view);
        nameTextView.setText(lesson.getName());
        
        TextView descriptionTextView = (TextView) rowView.findViewById(R.id
                .lesson_and_exercise_description_text_view);
        descriptionTextView.setText(lesson.getDescription());
        
        return rowView;
    }
}
