/*
 * Wraps a list of ParcelableItem objects so they travel through a Parcel as one ParcelableEntity.
 * writeToParcel lets the superclass write its data first and then writes the items as an array.
 * The Parcel constructor reads in that same order and rebuilds the list. CREATOR is what Android
 * calls to restore instances.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import entities.ParcelableEntity;
import items.ParcelableItem;

public class ParcelableItemList extends ParcelableEntity {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new Parcelable.Creator<ParcelableItemList>() {
        @Override
        public ParcelableItemList createFromParcel(Parcel in) {
            return new ParcelableItemList(in);
        }

        @Override
        public ParcelableItemList[] newArray(int size) {
            return new ParcelableItemList[size];
        }
    };
    private ArrayList items = new ArrayList();

    public ParcelableItemList() {
    }

    /**
     * Must mirror writeToParcel: base data first, then the item array loaded with ParcelableItem's
     * class loader.
     */
    ParcelableItemList(Parcel in) {
        super.readFromParcel(in);
        Parcelable[] itemsArray = in.readParcelableArray(ParcelableItem.class.getClassLoader());

        items = new ArrayList();
        for (Parcelable item : itemsArray) {
            items.add((ParcelableItem) item);
        }
    }

    @Override
    protected final String getId() {
        return "com.microblink.norlaren.intent.constants.HighResImages.id";
    }

    @Override
    protected final Parcelable.Creator getCreator() {
        return CREATOR;
    }

    @Override
    protected final void copyFrom(ParcelableEntity item) {
        // Takes the other list's instance rather than copying it, so later addItem or clear calls
        // on either object affect both.
        items = ((ParcelableItemList) item).items;
    }

    public void addItem(ParcelableItem item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The typed empty array makes toArray return a ParcelableItem[] of the list's size; an
        // empty list writes an empty array.
        out.writeParcelableArray((ParcelableItem[]) items.toArray(new ParcelableItem[]{}), flags);
    }
}
