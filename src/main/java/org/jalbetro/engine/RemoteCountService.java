package org.jalbetro.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface RemoteCountService extends IInterface {

    int countItems(String key, int flags) throws RemoteException;
    List queryItems(String key, int flags) throws RemoteException;
    void insertItems(String key, List items, int flags) throws RemoteException;
    void updateItems(String key, List items, int flags) throws RemoteException;
    void removeItem(String key, int flags) throws RemoteException;

    void setEntry(String key, String value, int mode, int flags);

    void putEntry(String key, String value, int mode, int flags);

    abstract class Stub extends Binder implements RemoteCountService {

        private static final String DESCRIPTOR = StringDecoder.decode("", "");

        // 事务码常量
        static final int TRANSACTION_removeItem = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_insertItems = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_updateItems = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_queryItems = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_countItems = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_putEntry = (IBinder.FIRST_CALL_TRANSACTION + 5);

        static final int TRANSACTION_setEntry = (IBinder.FIRST_CALL_TRANSACTION + 6);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCountService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof RemoteCountService)) {
                return ((RemoteCountService) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 所有调用事务都需校验接口令牌
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case TRANSACTION_countItems:
                    String key1 = data.readString();
                    int flags1 = data.readInt();
                    int result1 = this.countItems(key1, flags1);
                    reply.writeNoException();
                    reply.writeInt(result1);
                    return true;

                case TRANSACTION_queryItems:
                    String key2 = data.readString();
                    int flags2 = data.readInt();
                    List result2 = this.queryItems(key2, flags2);
                    reply.writeNoException();
                    ParcelableListWriter.writeParcelableList(reply, result2, 1);
                    return true;

                case TRANSACTION_insertItems:
                    String key3 = data.readString();
                    List items3 = data.createTypedArrayList(AuthTokenKey.CREATOR);
                    int flags3 = data.readInt();
                    this.insertItems(key3, items3, flags3);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_updateItems:
                    String key4 = data.readString();
                    List items4 = data.createTypedArrayList(AuthTokenKey.CREATOR);
                    int flags4 = data.readInt();
                    this.updateItems(key4, items4, flags4);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_removeItem:
                    String key5 = data.readString();
                    int flags5 = data.readInt();
                    this.removeItem(key5, flags5);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_putEntry:
                    String str1 = data.readString();
                    String str2 = data.readString();
                    int p3a = data.readInt();
                    int p3b = data.readInt();
                    this.putEntry(str1, str2, p3a, p3b);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_setEntry:
                    String str3 = data.readString();
                    String str4 = data.readString();
                    int p4a = data.readInt();
                    int p4b = data.readInt();
                    this.setEntry(str3, str4, p4a, p4b);
                    reply.writeNoException();
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Proxy implementation
        public static class Proxy2 implements RemoteCountService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int countItems(String key, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(flags);
                    this.remote.transact(TRANSACTION_countItems, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List queryItems(String key, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(flags);
                    this.remote.transact(TRANSACTION_queryItems, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(AuthTokenKey.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void insertItems(String key, List items, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    ParcelableListWriter.writeParcelableList(data, items, 0);
                    data.writeInt(flags);
                    this.remote.transact(TRANSACTION_insertItems, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateItems(String key, List items, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    ParcelableListWriter.writeParcelableList(data, items, 0);
                    data.writeInt(flags);
                    this.remote.transact(TRANSACTION_updateItems, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeItem(String key, int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(flags);
                    this.remote.transact(TRANSACTION_removeItem, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // 代理端未实现此调用
            @Override
            public void setEntry(String key, String value, int mode, int flags) {
                throw new AbstractMethodError();
            }

            // 代理端未实现此调用
            @Override
            public void putEntry(String key, String value, int mode, int flags) {
                throw new AbstractMethodError();
            }
        }
    }

    class ParcelableListWriter {

        public static void writeParcelableList(Parcel parcel, List list, int flags) {
            writeParcelableListBody(parcel, list, flags);
        }

        // 先写长度（null 为 -1），再逐个写元素
        public static void writeParcelableListBody(Parcel parcel, List list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);

            for (int i = 0; i < size; i++) {
                writeParcelable(parcel, (Parcelable) list.get(i), flags);
            }
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
