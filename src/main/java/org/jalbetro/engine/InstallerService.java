/*
 * Binder interface for a remote installer-session service, with a client proxy that packs each
 * call into a Parcel and a server stub that unpacks it. A client passes an IBinder to
 * InstallerStub.asInterface. It gets the stub itself when the stub is in the same process, and
 * otherwise an InstallerProxy. Each proxy method writes the interface token and its arguments,
 * calls transact with a fixed code, then reads any remote exception and the result. On the serving
 * side, onTransact maps each code to the method with the same code and reads the arguments in the
 * order the proxy wrote them. ParcelHelper frames nullable Parcelables with a presence int on both
 * sides, so the proxy and the stub must agree on codes, argument order and framing.
 */
package org.jalbetro.engine;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException, which the proxy raises when the transaction fails or the
 * serving side records an exception.
 */
public interface InstallerService extends IInterface {
    void abandonSession(int sessionId) throws RemoteException;

    int createSession(PackageInstaller.SessionParams params, String installerPackageName, int userId)
            throws RemoteException;

    IBinder createSessionBinder(
            String installerPackageName,
            String callerPackageName,
            String[] packageNames,
            String[] apkPaths,
            int sessionId,
            int callerUid
    ) throws RemoteException;

    void commitSession(String callerPackageName, String targetPackageName, int userId, IntentSender statusReceiver,
                       int sessionId) throws RemoteException;

    IBinder connectPackage(String packageName, int userId, boolean keepData) throws RemoteException;

    IBinder getPackageBinder(String packageName, int sessionId, int callerUid) throws RemoteException;

    IBinder openSessionWithNames(String packageName, String[] apkNames, int userId, int callerUid)
            throws RemoteException;

    IBinder getPackageSessionBinder(String packageName, int sessionId, int callerUid) throws RemoteException;

    IBinder getSessionBinder(int sessionId) throws RemoteException;

    PackageInstaller.SessionInfo getSessionInfo(int sessionId) throws RemoteException;

    List getSessionsForUser(int userId) throws RemoteException;

    List getSessionsForPackage(String packageName, int userId) throws RemoteException;

    void registerObserver(IBinder observerBinder, int userId) throws RemoteException;

    void setSessionAppLabel(int sessionId, String appLabel) throws RemoteException;

    void setSessionIcon(int sessionId, Bitmap bitmap) throws RemoteException;

    void unregisterObserver(IBinder observerBinder) throws RemoteException;

    void setSessionsEnabled(int userId, boolean enable) throws RemoteException;

    IBinder openPackageSession(String packageName, int sessionId, int flags, int securityFlags)
            throws RemoteException;

    /**
     * Abstract server base: subclasses supply the method bodies, and onTransact dispatches
     * incoming codes to them. The constructor registers this object so that asInterface can find
     * it in the same process.
     */
    abstract class InstallerStub extends Binder implements InstallerService {
        /**
         * Client side: holds the remote IBinder and turns each interface call into exactly one
         * synchronous transact on it.
         */
        public static class InstallerProxy implements InstallerService {
            /**
             * The remote object that every transaction is sent to; asBinder also returns it.
             */
            public IBinder binder;

            public InstallerProxy(IBinder iBinder) {
                binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void abandonSession(int i) throws RemoteException {
                // The first Parcel carries the request and the second receives the reply. Both are
                // recycled in finally, even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token must come first, because the stub's enforceInterface
                    // checks it before any argument is read.
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    // Code 10 is matched by case 10 in onTransact. Flag 0 makes this a blocking
                    // two-way call that returns only after the reply Parcel is filled.
                    binder.transact(10, obtain, obtain2, 0);
                    // readException rethrows an exception the serving side recorded instead of
                    // writeNoException. On success it only consumes that header, so the result
                    // that follows can be read.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int createSession(PackageInstaller.SessionParams sessionParams, String str, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    // ParcelHelper writes a presence int and then the params only when they are
                    // non-null; case 7 reads the same framing back with SessionParams.CREATOR.
                    ParcelHelper.writeParcelable(obtain, sessionParams, 0);
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    binder.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    // This is the int that case 7 writes after calling createSession on the
                    // server.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder createSessionBinder(
                    String installerPackageName,
                    String callerPackageName,
                    String[] packageNames,
                    String[] apkPaths,
                    int sessionId,
                    int callerUid
            ) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(installerPackageName);
                    obtain.writeString(callerPackageName);
                    // Both arrays, null ones included, are read back by case 3 with
                    // createStringArray in this same order.
                    obtain.writeStringArray(packageNames);
                    obtain.writeStringArray(apkPaths);
                    obtain.writeInt(sessionId);
                    obtain.writeInt(callerUid);
                    binder.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // The binder written by writeStrongBinder in case 3, or null if the server
                    // returned null.
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void commitSession(String callerPackageName, String targetPackageName, int userId, IntentSender statusReceiver, int flags) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(callerPackageName);
                    obtain.writeString(targetPackageName);
                    obtain.writeInt(userId);
                    // A null status receiver is sent as a bare 0, and case 17 then passes null to
                    // commitSession.
                    ParcelHelper.writeParcelable(obtain, statusReceiver, 0);
                    // The final int goes after the IntentSender, and case 17 reads it last as the
                    // fifth argument.
                    obtain.writeInt(flags);
                    binder.transact(17, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder connectPackage(String str, int i, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // A boolean travels as an int, 1 or 0; case 6 treats any nonzero value as
                    // true.
                    obtain.writeInt(z ? 1 : 0);
                    binder.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder getPackageBinder(String packageName, int userId, int requestCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(packageName);
                    obtain.writeInt(userId);
                    // The two ints are written in parameter order, and case 1 reads them back in
                    // that order, whatever names each side gives them.
                    obtain.writeInt(requestCode);
                    binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder openSessionWithNames(String sessionName, String[] packageNames, int userId, int callerUid) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(sessionName);
                    // The array is written between the string and the two ints; case 5 reads it
                    // with createStringArray in the same position.
                    obtain.writeStringArray(packageNames);
                    obtain.writeInt(userId);
                    obtain.writeInt(callerUid);
                    binder.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder getPackageSessionBinder(String packageName, int sessionId, int callerUid) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(packageName);
                    obtain.writeInt(sessionId);
                    obtain.writeInt(callerUid);
                    binder.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder getSessionBinder(int sessionId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(sessionId);
                    // Code 11 pairs with case 11, which returns the binder for the given id.
                    binder.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public PackageInstaller.SessionInfo getSessionInfo(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(i);
                    binder.transact(12, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply starts with a presence int. A value of 0 yields null; otherwise
                    // SessionInfo.CREATOR builds the object from the bytes written in case 12.
                    return (PackageInstaller.SessionInfo) ParcelHelper.readParcelable(obtain2, PackageInstaller.SessionInfo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List getSessionsForUser(int userId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(userId);
                    binder.transact(13, obtain, obtain2, 0);
                    obtain2.readException();
                    // readArrayList rebuilds the list that case 13 wrote with writeList, loading
                    // element classes through this proxy class's loader.
                    return obtain2.readArrayList(getClass().getClassLoader());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List getSessionsForPackage(String packageName, int sessionId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(packageName);
                    obtain.writeInt(sessionId);
                    binder.transact(14, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readArrayList(getClass().getClassLoader());
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void registerObserver(IBinder callbackBinder, int userId) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    // writeStrongBinder sends a reference to the observer object itself, so the
                    // server receives a binder it can call back on.
                    obtain.writeStrongBinder(callbackBinder);
                    obtain.writeInt(userId);
                    binder.transact(15, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setSessionAppLabel(int sessionId, String label) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(sessionId);
                    obtain.writeString(label);
                    binder.transact(9, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setSessionIcon(int sessionId, Bitmap icon) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(sessionId);
                    // A null icon is sent as a bare 0 and reaches setSessionIcon on the server as
                    // null.
                    ParcelHelper.writeParcelable(obtain, icon, 0);
                    binder.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void unregisterObserver(IBinder callbackBinder) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    // Only the binder is sent. Case 16 receives the same object that
                    // registerObserver passed, because the framework maps a given binder to the
                    // same reference.
                    obtain.writeStrongBinder(callbackBinder);
                    binder.transact(16, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setSessionsEnabled(int sessionId, boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeInt(sessionId);
                    // Case 18 reads this int back and turns any nonzero value into true.
                    obtain.writeInt(enabled ? 1 : 0);
                    binder.transact(18, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder openPackageSession(String packageName, int sessionId, int flags, int additionalFlags) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode("", ""));
                    obtain.writeString(packageName);
                    obtain.writeInt(sessionId);
                    obtain.writeInt(flags);
                    obtain.writeInt(additionalFlags);
                    // Code 2: the string and three ints are read back by case 2 in this order.
                    binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readStrongBinder();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The same descriptor the proxy writes as its token and the constructor registers; all
            // of these must match for a call to be accepted.
            String descriptor = StringDecoder.decode("", "");
            // Codes 1 through 16777215 make up the Binder call-transaction range, and only those
            // carry the interface token. enforceInterface throws SecurityException when the token
            // does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Used only by case 18 to hold the decoded boolean.
            boolean z = false;
            switch (code) {
                case 1:
                    IBinder _result = getPackageBinder(data.readString(), data.readInt(), data.readInt());
                    // writeNoException goes before the result so that the proxy's readException
                    // finds the success header first.
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                case 2:
                    IBinder _result2 = openPackageSession(data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(_result2);
                    return true;
                case 3:
                    IBinder _result3 = createSessionBinder(
                            data.readString(),
                            data.readString(),
                            data.createStringArray(),
                            data.createStringArray(),
                            data.readInt(),
                            data.readInt()
                    );
                    reply.writeNoException();
                    reply.writeStrongBinder(_result3);
                    return true;
                case 4:
                    IBinder _result4 = getPackageSessionBinder(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(_result4);
                    return true;
                case 5:
                    IBinder _result5 = openSessionWithNames(data.readString(), data.createStringArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(_result5);
                    return true;
                case 6:
                    // Any nonzero int becomes true, matching the 1 or 0 that the proxy writes.
                    IBinder _result6 = connectPackage(data.readString(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result6);
                    return true;
                case 7:
                    // A null SessionParams arrives as null when the presence int is 0; the
                    // returned session id is written back as a plain int.
                    int _result7 = createSession((PackageInstaller.SessionParams) ParcelHelper.readParcelable(data, PackageInstaller.SessionParams.CREATOR), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    return true;
                case 8:
                    setSessionIcon(data.readInt(), (Bitmap) ParcelHelper.readParcelable(data, Bitmap.CREATOR));
                    reply.writeNoException();
                    return true;
                case 9:
                    setSessionAppLabel(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case 10:
                    abandonSession(data.readInt());
                    reply.writeNoException();
                    return true;
                case 11:
                    IBinder _result8 = getSessionBinder(data.readInt());
                    reply.writeNoException();
                    reply.writeStrongBinder(_result8);
                    return true;
                case 12:
                    PackageInstaller.SessionInfo sessionInfo = getSessionInfo(data.readInt());
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. A null SessionInfo still
                    // goes out as a bare 0, which the proxy turns back into null.
                    ParcelHelper.writeParcelable(reply, sessionInfo, 1);
                    return true;
                case 13:
                    List sessionsForUser = getSessionsForUser(data.readInt());
                    reply.writeNoException();
                    // writeList pairs with readArrayList in the proxy, so a null list comes back
                    // as null and elements keep their order.
                    reply.writeList(sessionsForUser);
                    return true;
                case 14:
                    List sessionsForPackage = getSessionsForPackage(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeList(sessionsForPackage);
                    return true;
                case 15:
                    registerObserver(data.readStrongBinder(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 16:
                    unregisterObserver(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 17:
                    commitSession(data.readString(), data.readString(), data.readInt(), (IntentSender) ParcelHelper.readParcelable(data, IntentSender.CREATOR), data.readInt());
                    reply.writeNoException();
                    return true;
                case 18:
                    // The first int is read into a local before the flag, so the two values keep
                    // the order in which the proxy wrote them.
                    int readInt = data.readInt();
                    if (data.readInt() != 0) {
                        z = true;
                    }
                    setSessionsEnabled(readInt, z);
                    reply.writeNoException();
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public InstallerStub() {
            // Registers this object under the descriptor, so that queryLocalInterface with the
            // same string returns it and asInterface can skip the proxy.
            attachInterface(this, StringDecoder.decode("", ""));
        }

        /**
         * Null in gives null out. A binder whose local interface is an InstallerService is
         * returned as that object, so in-process calls go straight to it with no parceling. Any
         * other binder is wrapped in a new InstallerProxy.
         */
        public static InstallerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof InstallerService)) {
                return new InstallerProxy(binder);
            }
            return (InstallerService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Frames a nullable Parcelable as a presence int followed by its own data; the write and read
     * helpers must be used as pairs.
     */
    class ParcelHelper {
        public static void writeParcelableOrNull(Parcel parcel, Parcelable value, int i) {
            if (value != null) {
                parcel.writeInt(1);
                // i is passed through as the writeToParcel flags, for example 1 for a return value
                // in case 12.
                value.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }

        public static Object readParcelableOrNull(Parcel inputParcel, Parcelable.Creator creator) {
            // Any nonzero marker means data follows, and the creator must consume exactly the
            // bytes that writeToParcel produced.
            if (inputParcel.readInt() != 0) {
                return creator.createFromParcel(inputParcel);
            }
            return null;
        }

        /**
         * Plain alias of writeParcelableOrNull, so a null value is allowed and is written as 0.
         */
        public static void writeParcelable(Parcel inputParcel, Parcelable parcelable, int i) {
            writeParcelableOrNull(inputParcel, parcelable, i);
        }

        /**
         * Plain alias of readParcelableOrNull; it returns null when the marker is 0.
         */
        public static Object readParcelable(Parcel inputParcel, Parcelable.Creator creator) {
            return readParcelableOrNull(inputParcel, creator);
        }
    }
}
