/*
 * Serialises a ListParcel in the static writeToParcel and rebuilds it in createFromParcel. The
 * reads must match the writes in both order and type: int, string, list, int, string. Adding or
 * moving a field means changing both methods at the same position, or later fields come back
 * misaligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ListParcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates ListParcel objects from parcels, reading the fields in the order writeToParcel writes
 * them: version, title, items, count, label.
 */
public class ParcelCreator implements Parcelable.Creator<ListParcel> {

	public static void writeToParcel(ListParcel parcel, Parcel out, int flags) {
		out.writeInt(parcel.getVersion());
		out.writeString(parcel.getTitle());
		out.writeList(parcel.getItems());
		out.writeInt(parcel.getCount());
		out.writeString(parcel.getLabel());
	}

	@Override
	public ListParcel createFromParcel(Parcel in) {
		int version = in.readInt();
		String title = in.readString();
		List items = new ArrayList();
		// The list is read into a new ArrayList, and ListParcel's class loader is used to resolve
		// the classes of its items.
		in.readList(items, ListParcel.class.getClassLoader());
		int count = in.readInt();
		String label = in.readString();
		return new ListParcel(version, title, items, count, label);
	}

	@Override
	public ListParcel[] newArray(int size) {
		return new ListParcel[size];
	}
}
