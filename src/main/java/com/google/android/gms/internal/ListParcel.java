/*
 * Holds a titled, labelled list of items with a count and version, and hands parcel writing to a
 * static helper in ParcelCreator, whose instance is exposed as CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelCreator;

public final class ListParcel implements SafeParcelable {

  public static final ParcelCreator CREATOR = new ParcelCreator();
  /**
   * The constructor fills this list and getItems returns a fresh copy, so callers cannot change
   * it.
   */
  private final List items = new ArrayList();
  private final int count;
  private final String label;
  private final int version;
  private final String title;

  public ListParcel(int version, String title, List items, int count, String label) {
    this.version = version;
    this.title = title;
    // addAll copies the element references, so later changes to the caller's list do not show
    // here, and a null list throws NullPointerException.
    this.items.addAll(items);
    this.count = count;
    this.label = label;
  }

  public String getTitle() {
    return this.title;
  }

  public int getCount() {
    return this.count;
  }

  public String getLabel() {
    return this.label;
  }

  public List getItems() {
    return new ArrayList(this.items);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  public int getVersion() {
    return this.version;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The helper alone decides which fields are written and in what order.
    ParcelCreator.writeToParcel(this, out, flags);
  }
}
