/*
 * Defines a poolable, parcelable message that carries a list of ItemRecord objects and a boolean
 * flag to a MessageDispatcher. obtain reuses an instance from ObjectPool or allocates one. sendTo
 * forwards both fields to dispatchItemList, and recycle clears them and returns the instance to
 * the pool. The parcel form writes the flag before the list, and the Parcel constructor reads them
 * in that same order.
 */
package org.jalbetro.engine;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class ItemListState extends BinderMessage {

    public List items;
    public boolean flag;

    public static ItemListState obtain(List list, boolean flag) {
        // May return a previously recycled instance, so every field must be reassigned below.
        ItemListState state = ObjectPool.obtain(ItemListState.class);
        if (state == null) {
            state = new ItemListState();
        }
        state.items = list;
        state.flag = flag;
        return state;
    }

    @Override
    public void sendTo(MessageDispatcher messenger, IBinder party, MessageChain chain) {
        messenger.dispatchItemList(party, items, flag);
    }

    @Override
    public void recycle() {
        // Clearing the fields before pooling keeps the list from being held by an idle instance.
        this.items = null;
        this.flag = false;
        ObjectPool.recycle(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (Objects.isNull(obj) || this.getClass() != obj.getClass()) return false;
        ItemListState that = (ItemListState) obj;
        return flag == that.flag && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Standard 17/31 combination over the same two fields that equals compares, so equal
        // instances hash alike.
        result = 31 * result + (flag ? 1 : 0);
        result = 31 * result + items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + flag + StringDecoder.decode("", "")
                + items + StringDecoder.decode("", "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as an int (1 or 0); the Parcel constructor reverses this with
        // readInt() != 0.
        dest.writeInt(flag ? 1 : 0);
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator<ItemListState> CREATOR = new Parcelable.Creator<ItemListState>() {
        @Override
        public ItemListState createFromParcel(Parcel source) {
            return new ItemListState(source);
        }

        @Override
        public ItemListState[] newArray(int size) {
            return new ItemListState[size];
        }
    };

    public ItemListState() {
    }

    public ItemListState(Parcel src) {
        flag = src.readInt() != 0;
        // The list is rebuilt with ItemRecord.CREATOR, so it holds ItemRecord objects after
        // unparceling.
        items = src.createTypedArrayList(ItemRecord.CREATOR);
    }

}
