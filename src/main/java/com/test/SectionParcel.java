/*
 * Writes and reads keyed sections inside one Android Parcel. beginSection writes a placeholder
 * size and the key, and endSection or the next beginSection goes back to store the real size.
 * moveToKey walks headers forward, jumping by each stored size, and stops just after the matching
 * header. createChild opens a nested stream on the same parcel, bounded by the section just found.
 */
package com.test;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

/**
 * A {@link ParcelStream} based on a {@link Parcel}.
 * <p>
 * A SectionParcel allows the reading and writing of key-based integer tagged sections.
 * </p><p>
 * Each section has the following encoding:
 * <ul>
 *     <li>the size of the section header + data, as an int;</li>
 *     <li>the key as an int;</li>
 *     <li>the section data</li>
 * </ul>
*/
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SectionParcel extends ParcelStream {

    /**
     * Maps each open section's key to the offset of its size field, so endSection can go back and
     * patch it.
     */
    private final SparseIntArray positions = new SparseIntArray();
    private final Parcel parcel;
    private final int startPos, endPos;

    /**
     * -1 means no section is open. Since endSection checks for a key of at least 0, sections with
     * negative keys never get their size patched.
     */
    private int currentKey = -1;
    /**
     * Offset of the next header to scan. It only moves forward, so keys must be looked up in the
     * order they were written, and an earlier key is not found again.
     */
    private int readPos = 0;
    private final String prefix;

    SectionParcel(Parcel parcel, int startPos, int endPos, String prefix) {
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.readPos = this.startPos;
        this.prefix = prefix;
    }

    public SectionParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    /**
     * Example: key 1 has size 12 at offset 0, and key 2 has size 16 at offset 12. Looking up key 2
     * first reads size 12 and key 1, moving readPos to 12. It then reads size 16 and key 2, moves
     * readPos to 28 and returns 20, the offset just past the header. It returns -1 once endPos is
     * reached.
     */
    private int findKeyPosition(int key) {
        while (readPos < endPos) {
            parcel.setDataPosition(readPos);
            int size = parcel.readInt();
            int nkey = parcel.readInt();
            readPos += size;
            if (nkey == key) {
                return parcel.dataPosition();
            }
        }
        return -1;
    }

    @Override
    public boolean moveToKey(int key) {
        int pos = findKeyPosition(key);
        if (pos == -1) {
            return false;
        }
        parcel.setDataPosition(pos);
        return true;
    }

    @Override
    public void beginSection(int key) {
        // Closing any open section first keeps sections flat and back to back, which is the layout
        // findKeyPosition expects.
        endSection();
        currentKey = key;
        positions.put(key, parcel.dataPosition());
        // Write the section header
        writeInt(0); // a placeholder
        writeInt(key);
    }

    @Override
    public void endSection() {
        if (currentKey >= 0) {
            int startPos = positions.get(currentKey);
            int endPos = parcel.dataPosition();
            // Update the size of the section
            parcel.setDataPosition(startPos);
            // The size counts the 8 header bytes plus the data, so one int of data gives 12. This
            // is the stride findKeyPosition jumps by.
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    protected ParcelStream createChild() {
        int pos = parcel.dataPosition();
        // If nothing has been scanned yet, the child may read up to this stream's end. After
        // moveToKey, readPos is the end of the found section, so the child stays inside it.
        int end = readPos == startPos ? endPos : readPos;
        return new SectionParcel(parcel, pos, end, prefix + "  ");
    }

    @Override
    public void writeBytes(byte[] b) {
        if (b != null) {
            // A leading length, or -1 for null, lets readBytes size its array or return null.
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public byte[] readBytes() {
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] b = new byte[len];
        parcel.readByteArray(b);
        return b;
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Parcelable classes are resolved with this class's class loader.
        return parcel.readParcelable(getClass().getClassLoader());
    }
}
