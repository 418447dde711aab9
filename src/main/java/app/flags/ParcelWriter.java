package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
	public static final byte[] EMPTY_BYTES = new byte[0];
	
	/**
     * Writes a strong binder as a sized field; does nothing for null.
     */
    public static void writeBinder(Parcel parcel, int field, IBinder binder) {
		if (binder == null) {
			return;
		}
		int size = beginObjectHeader(parcel, field);
		parcel.writeStrongBinder(binder);
		endObjectHeader(parcel, size);
    }

    /**
     * Writes a parcelable item as a sized field; does nothing for null.
     */
    public static void writeParcelable(Parcel parcel, int field, Parcelable item, int flags) {
		if (item == null) {
			return;
		}
		int size = beginObjectHeader(parcel, field);
		item.writeToParcel(parcel, flags);
		endObjectHeader(parcel, size);
    }

    /**
     * Writes an array of parcelable items as a sized field; null elements are written as 0.
     */
    public static void writeParcelableArray(Parcel parcel, int field, Parcelable[] item, int flags) {
		if (item == null) {
			return;
		}
		int size = beginObjectHeader(parcel, field);
		int lengthArr = item.length;
		parcel.writeInt(lengthArr);
		for (int i = 0; i < lengthArr; i++) {
			Parcelable parcelable = item[i];
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				writeParcelableElement(parcel, parcelable, flags);
			}
		}
		endObjectHeader(parcel, size);
    }

    /**
     * Writes a marker 1 followed by the element's size and data.
     */
    public static void writeParcelableElement(Parcel parcel, Parcelable item, int flags) {
    	// The 1 only reserves an int slot. It is overwritten with the element's byte length, so
    	// the element is preceded by its size, while null entries are a plain 0.
    	int dataPosition = parcel.dataPosition();
		parcel.writeInt(1);
		int dataPositionSize = parcel.dataPosition();
		item.writeToParcel(parcel, flags);
		int dataPosition2 = parcel.dataPosition();
		parcel.setDataPosition(dataPosition);
		// Example: slot at 200, data from 204 to 228, so 24 is written at 200 and the position
		// returns to 228.
		parcel.writeInt(dataPosition2 - dataPositionSize);
		parcel.setDataPosition(dataPosition2);
    }

    /**
     * Writes a list of parcelable items as a sized field; null elements are written as 0.
     */
    public static void writeParcelableList(Parcel parcel, int field, List item) {
		if (item == null) {
			return;
		}
		int size = beginObjectHeader(parcel, field);
		int lengthArr = item.size();
		parcel.writeInt(lengthArr);
		for (int i = 0; i < lengthArr; i++) {
			Parcelable parcelable = (Parcelable) item.get(i);
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				// List elements are always written with flags 0, whatever the caller passed.
				writeParcelableElement(parcel, parcelable, 0);
			}
		}
		endObjectHeader(parcel, size);
    }

    /**
     * Writes a string as a sized field; does nothing for null.
     */
    public static void writeString(Parcel parcel, int field, String item) {
		if (item == null) {
			return;
		}
		int size = beginObjectHeader(parcel, field);
		parcel.writeString(item);
		endObjectHeader(parcel, size);
    }

    /**
     * Writes a field header with a size placeholder and returns the position after it.
     *
     * @param parcel Parcel to write to
     * @param field Field to write
     */
    public static int beginObjectHeader(Parcel parcel, int field) {
		// A high half of 0xffff means the size is in the next int, the same form writeHeader uses
		// for long fields. The 0 is a placeholder that endObjectHeader overwrites.
		parcel.writeInt(0xffff0000 | field);
		parcel.writeInt(0);
		return parcel.dataPosition();
    }

    /**
     * Fills in the size placeholder written by {@link #beginObjectHeader(Parcel, int)}.
     */
    public static void endObjectHeader(Parcel parcel, int start) {
    	int size = parcel.dataPosition();
		// The size slot is the int just before start. Example: start 108, end 140 writes 32 at
		// position 104.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(size - start);
		parcel.setDataPosition(size);
    }

    public static void writeHeader(Parcel parcel, int field, int length) {
		// Short sizes go in the upper 16 bits: field 1 with length 4 becomes 0x00040001. At 65535
		// and above the extended form is used, because 0xffff in the high half would be read as
		// the extended marker.
		if (length >= 65535) {
			parcel.writeInt(0xffff0000 | field);
			parcel.writeInt(length);
			return;
		}
		parcel.writeInt((length << 16) | field);
    }
}
