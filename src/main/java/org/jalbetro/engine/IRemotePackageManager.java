/*
 * Defines a Binder IPC contract for package-manager style queries and callbacks, together with the
 * two halves that carry it between processes. A caller holds a BinderProxy. It writes the
 * arguments into a Parcel, sends them to the remote IBinder under a fixed transaction code, and
 * reads the reply. On the receiving side, BinderStub.onTransact reads the same fields in the same
 * order, calls the abstract method a subclass implements, and writes the result back. Both halves
 * share the transaction codes, the interface descriptor token and ParcelHelper's null-marker
 * encoding for Parcelable values, so any change to argument order, codes or encoding must be made
 * on both sides at once. Codes 40 to 46 are one-way: the proxy sends them without a reply parcel
 * and the stub writes nothing back.
 */
package org.jalbetro.engine;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * The abstract methods at the end are the operations both halves agree on. BinderStub and
 * ParcelHelper are nested here and are implicitly public and static because they are members of an
 * interface.
 */
public interface IRemotePackageManager extends IInterface {

  /**
   * The receiving half. A concrete subclass supplies the interface methods, and the Binder runtime
   * calls onTransact with each incoming parcel, so the subclass never parses parcels itself.
   * Because the stub also implements the interface, a caller in the same process can use it
   * directly with no marshalling.
   */
  abstract class BinderStub extends Binder implements IRemotePackageManager {
    /**
     * These codes are sent as the code argument of transact. They start at 1, which is
     * IBinder.FIRST_CALL_TRANSACTION, so all 46 fall inside the range that the default branch of
     * onTransact checks. BinderProxy sends literal numbers rather than these constants, so
     * renumbering a code here means changing the matching literal in the proxy as well.
     */
    static final int TRANSACTION_getApplicationInfo = 1;
    static final int TRANSACTION_getPackageInfo = 2;
    static final int TRANSACTION_queryIntentActivities = 3;
    static final int TRANSACTION_resolveServiceBinder = 4;
    static final int TRANSACTION_getActivityInfo = 5;
    static final int TRANSACTION_getBinderById = 6;
    static final int TRANSACTION_resolveContentProvider2 = 7;
    static final int TRANSACTION_resolveIntent = 8;
    static final int TRANSACTION_resolveIntentBinder = 9;
    static final int TRANSACTION_getServiceInfo = 10;
    static final int TRANSACTION_isPackageAvailable = 11;
    static final int TRANSACTION_getPackageUid = 12;
    static final int TRANSACTION_getPermissionInfo = 13;
    static final int TRANSACTION_getPermissionGroupInfo = 14;
    static final int TRANSACTION_getBinderForName = 15;
    static final int TRANSACTION_getBinderByIds = 16;
    static final int TRANSACTION_getReceiverInfo = 17;
    static final int TRANSACTION_getProviderInfo = 18;
    static final int TRANSACTION_checkSignatures = 19;
    static final int TRANSACTION_checkPermission = 20;
    static final int TRANSACTION_getBinderForIds = 21;
    static final int TRANSACTION_getIntentBinder = 22;
    static final int TRANSACTION_queryIntentBinder = 23;
    /**
     * Despite its name, this code is dispatched to getBinderForId(int, int), not to
     * getBinderById(int), which uses code 6.
     */
    static final int TRANSACTION_getBinderById2 = 24;
    static final int TRANSACTION_getBinderForUser = 25;
    static final int TRANSACTION_getComponentBinder = 26;
    static final int TRANSACTION_getBinderForPackage = 27;
    static final int TRANSACTION_getName = 28;
    static final int TRANSACTION_setComponentEnabled = 29;
    /**
     * The stub dispatches this code to getComponentEnabledSetting, and the proxy sends it as the
     * literal 30.
     */
    static final int TRANSACTION_getComponentEnabledSetting_1 = 30;
    static final int TRANSACTION_getBinderForFlags = 31;
    static final int TRANSACTION_grantPermissions = 32;
    static final int TRANSACTION_getServiceBinder = 33;
    static final int TRANSACTION_getSharedBinder = 34;
    static final int TRANSACTION_getBinderWithOption = 35;
    static final int TRANSACTION_getBinderWithFlag = 36;
    static final int TRANSACTION_getNamedBinderFlagged = 37;
    static final int TRANSACTION_getNamedBinder = 38;
    static final int TRANSACTION_getBinderByPackage = 39;
    /**
     * Codes 40 through 46 are one-way. Their proxy methods pass IBinder.FLAG_ONEWAY with a null
     * reply parcel, and their stub cases write no reply.
     */
    static final int TRANSACTION_setPackageObserver = 40;
    static final int TRANSACTION_unsetPackageObserver = 41;
    static final int TRANSACTION_registerCallback = 42;
    static final int TRANSACTION_requestPackageStats = 43;
    static final int TRANSACTION_registerFilter = 44;
    static final int TRANSACTION_unregisterCallback = 45;
    static final int TRANSACTION_registerUserCallback = 46;

    /**
     * attachInterface registers this object under the descriptor. A later queryLocalInterface with
     * the same descriptor in this process then returns this object instead of null, which is what
     * lets asInterface skip the proxy.
     */
    public BinderStub() {
      attachInterface(this, StringDecoder.decode("", ""));
    }

    /**
     * Turns a raw IBinder into an IRemotePackageManager. A null binder yields null. A BinderStub
     * in this process that is registered under the same descriptor is returned as is, so calls
     * become plain method calls. Any other binder, such as one from another process, is wrapped in
     * a new BinderProxy, and each call then goes through a transaction.
     */
    public static IRemotePackageManager asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // queryLocalInterface returns null for a binder that lives in another process, so the
      // instanceof test fails and control falls through to the proxy.
      IInterface iface = obj.queryLocalInterface(StringDecoder.decode("", ""));
      if (iface instanceof IRemotePackageManager) {
        return (IRemotePackageManager) iface;
      }
      // A new proxy is built on each call, so callers that want a single instance must keep the
      // result.
      return new BinderProxy(obj);
    }

    /**
     * The stub is itself the binder object that gets handed to other processes, so it returns
     * itself.
     */
    public IBinder asBinder() {
      return this;
    }

    /**
     * Dispatches one incoming transaction. Each numbered case checks the interface token, reads
     * the arguments in exactly the order the matching proxy method wrote them, and calls the
     * implementation. For two-way codes it then writes a no-exception header followed by the
     * result. Reading a field out of order shifts every later field, so a mismatch shows up as
     * wrong values rather than as an error. Returning true tells the Binder runtime that the code
     * was handled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The descriptor is computed once per transaction. It is used both to check incoming tokens
      // and to answer INTERFACE_TRANSACTION, and it must equal what the proxy writes with
      // writeInterfaceToken.
      String DESCRIPTOR = StringDecoder.decode("", "");

      switch (code) {
        // The Binder runtime sends INTERFACE_TRANSACTION to ask which interface a binder
        // implements. The reply is just the descriptor, with no token check and no exception
        // header.
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;

        case TRANSACTION_getApplicationInfo: {
          // enforceInterface reads the token written by the proxy's writeInterfaceToken and throws
          // SecurityException when it differs from DESCRIPTOR. A parcel built for another
          // interface is therefore rejected before any argument is read.
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          // Named flags2 because the onTransact parameter flags is already in scope. That
          // parameter holds the transaction flags, not the query flags sent by the caller.
          int flags2 = data.readInt();
          int userId = data.readInt();
          ApplicationInfo result = getApplicationInfo(packageName, flags2, userId);
          // writeNoException must come before the result, because the proxy calls readException
          // first, which consumes this header, and only then reads the value. If the
          // implementation throws instead, this line is never reached and no result is written.
          reply.writeNoException();
          // For a null result only the int 0 is written; otherwise the int 1 is written, followed
          // by the object's fields. The last argument, 1, is passed on to writeToParcel and equals
          // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return value.
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_getPackageInfo: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          PackageInfo result = getPackageInfo(packageName, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_queryIntentActivities: {
          data.enforceInterface(DESCRIPTOR);
          // The Intent arrives with ParcelHelper's null marker. A leading 0 from the proxy yields
          // a null intent here, which is passed unchanged to the implementation.
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          // The result is marshalled as one nullable ResolveInfo, the same way as for
          // resolveIntent, and the proxy reads it back as one object.
          ResolveInfo result = queryIntentActivities(intent, resolvedType, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_resolveServiceBinder: {
          data.enforceInterface(DESCRIPTOR);
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          IBinder result = resolveServiceBinder(intent, resolvedType, flags2, userId);
          reply.writeNoException();
          // Binder results go through writeStrongBinder. A null binder is allowed, and the proxy's
          // readStrongBinder then returns null.
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getActivityInfo: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int flags2 = data.readInt();
          int userId = data.readInt();
          ActivityInfo result = getActivityInfo(component, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        // A lookup by a single int; the id travels as one raw 32-bit value with no null marker.
        case TRANSACTION_getBinderById: {
          data.enforceInterface(DESCRIPTOR);
          int id = data.readInt();
          IBinder result = getBinderById(id);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // The lookup key is an authority string, unlike getProviderInfo at code 18, which takes a
        // ComponentName.
        case TRANSACTION_resolveContentProvider2: {
          data.enforceInterface(DESCRIPTOR);
          String authority = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          ProviderInfo result = resolveContentProvider2(authority, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_resolveIntent: {
          data.enforceInterface(DESCRIPTOR);
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          ResolveInfo result = resolveIntent(intent, resolvedType, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_resolveIntentBinder: {
          data.enforceInterface(DESCRIPTOR);
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          IBinder result = resolveIntentBinder(intent, resolvedType, flags2, userId);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getServiceInfo: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int flags2 = data.readInt();
          int userId = data.readInt();
          ServiceInfo result = getServiceInfo(component, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        // A two-field request, a string then an int, with a boolean reply.
        case TRANSACTION_isPackageAvailable: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int userId = data.readInt();
          boolean result = isPackageAvailable(packageName, userId);
          reply.writeNoException();
          // Booleans travel as ints: true is written as 1 and false as 0. The proxy treats any
          // nonzero int as true, so a reply of 1 becomes true.
          reply.writeInt(result ? 1 : 0);
          return true;
        }

        case TRANSACTION_getPackageUid: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int userId = data.readInt();
          int result = getPackageUid(packageName, userId);
          reply.writeNoException();
          // The int is written raw after the exception header, and the proxy reads it back with a
          // single readInt.
          reply.writeInt(result);
          return true;
        }

        case TRANSACTION_getPermissionInfo: {
          data.enforceInterface(DESCRIPTOR);
          String name = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          PermissionInfo result = getPermissionInfo(name, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_getPermissionGroupInfo: {
          data.enforceInterface(DESCRIPTOR);
          String name = data.readString();
          int flags2 = data.readInt();
          int userId = data.readInt();
          PermissionGroupInfo result = getPermissionGroupInfo(name, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        // arg1 and arg2 reach getBinderForName in the order they are read, so they must line up
        // with the proxy's two writeInt calls after the name.
        case TRANSACTION_getBinderForName: {
          data.enforceInterface(DESCRIPTOR);
          String name = data.readString();
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = getBinderForName(name, arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getBinderByIds: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = getBinderByIds(arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // This case reads the same layout as getActivityInfo, and its result is also an
        // ActivityInfo, but code 17 routes it to getReceiverInfo.
        case TRANSACTION_getReceiverInfo: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int flags2 = data.readInt();
          int userId = data.readInt();
          ActivityInfo result = getReceiverInfo(component, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        case TRANSACTION_getProviderInfo: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int flags2 = data.readInt();
          int userId = data.readInt();
          ProviderInfo result = getProviderInfo(component, flags2, userId);
          reply.writeNoException();
          ParcelHelper.writeTypedParcelable(reply, result, 1);
          return true;
        }

        // Two strings, then an int. Swapping pkg1 and pkg2 on either side would reverse the
        // comparison without raising any error.
        case TRANSACTION_checkSignatures: {
          data.enforceInterface(DESCRIPTOR);
          String pkg1 = data.readString();
          String pkg2 = data.readString();
          int userId = data.readInt();
          int result = checkSignatures(pkg1, pkg2, userId);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }

        // On the wire the permission comes first and the package name second, matching both the
        // proxy and the interface declaration.
        case TRANSACTION_checkPermission: {
          data.enforceInterface(DESCRIPTOR);
          String permission = data.readString();
          String packageName = data.readString();
          int userId = data.readInt();
          int result = checkPermission(permission, packageName, userId);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }

        // Three ints are read in order and passed straight through to the implementation.
        case TRANSACTION_getBinderForIds: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          int arg3 = data.readInt();
          IBinder result = getBinderForIds(arg1, arg2, arg3);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // Same wire layout as resolveIntentBinder (a nullable Intent, a type string and two ints),
        // but a separate code, so the two reach different implementation methods.
        case TRANSACTION_getIntentBinder: {
          data.enforceInterface(DESCRIPTOR);
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = getIntentBinder(intent, resolvedType, arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_queryIntentBinder: {
          data.enforceInterface(DESCRIPTOR);
          Intent intent = (Intent) ParcelHelper.readTypedParcelable(data, Intent.CREATOR);
          String resolvedType = data.readString();
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = queryIntentBinder(intent, resolvedType, arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // Code 24 calls getBinderForId, not getBinderById. The two names differ by one letter and
        // take different numbers of arguments.
        case TRANSACTION_getBinderById2: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = getBinderForId(arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getBinderForUser: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          IBinder result = getBinderForUser(arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // A nullable ComponentName followed by one int, with a binder or null in the reply.
        case TRANSACTION_getComponentBinder: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int arg1 = data.readInt();
          IBinder result = getComponentBinder(component, arg1);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // A string followed by three ints; the proxy writes them in the same order, with
        // packageName first.
        case TRANSACTION_getBinderForPackage: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          int arg3 = data.readInt();
          IBinder result = getBinderForPackage(packageName, arg1, arg2, arg3);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // The result is a String. writeString accepts null, and the proxy's readString then gives
        // null back.
        case TRANSACTION_getName: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          String result = getName(arg1, arg2);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        }

        // A void method: after the call only the no-exception header is written. The proxy still
        // calls readException on that reply, so its call waits until the implementation has
        // returned.
        case TRANSACTION_setComponentEnabled: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          int arg3 = data.readInt();
          setComponentEnabled(component, arg1, arg2, arg3);
          reply.writeNoException();
          return true;
        }

        case TRANSACTION_getComponentEnabledSetting_1: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName component = (ComponentName) ParcelHelper.readTypedParcelable(data, ComponentName.CREATOR);
          int arg1 = data.readInt();
          // The setting comes back as a raw int; the value of 30 for this code is fixed by the
          // proxy's literal.
          int result = getComponentEnabledSetting(component, arg1);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }

        case TRANSACTION_getBinderForFlags: {
          data.enforceInterface(DESCRIPTOR);
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          // Two ints in and a binder out, the same layout as codes 16, 24 and 25, but a distinct
          // code.
          IBinder result = getBinderForFlags(arg1, arg2);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // Seven fields in a fixed order: the package name, a boolean as an int, two ints, the
        // list, a binder and a final int. The proxy writes them in this order, so moving any one
        // of them shifts every later read.
        case TRANSACTION_grantPermissions: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          // Any nonzero int counts as true, matching the 1 or 0 the proxy writes.
          boolean flag = data.readInt() != 0;
          int arg1 = data.readInt();
          int arg2 = data.readInt();
          // readArrayList pairs with the proxy's writeList. The class loader is used to load the
          // classes of Parcelable or Serializable elements. Here it is the loader of the concrete
          // stub subclass, so element classes must be visible to that loader.
          List permissions = data.readArrayList(getClass().getClassLoader());
          // The token binder is passed through as is; a null written by the proxy reads back as
          // null.
          IBinder token = data.readStrongBinder();
          int arg3 = data.readInt();
          grantPermissions(packageName, flag, arg1, arg2, permissions, token, arg3);
          reply.writeNoException();
          return true;
        }

        // A single string in and a binder or null out.
        case TRANSACTION_getServiceBinder: {
          data.enforceInterface(DESCRIPTOR);
          String serviceName = data.readString();
          IBinder result = getServiceBinder(serviceName);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getSharedBinder: {
          data.enforceInterface(DESCRIPTOR);
          String arg0 = data.readString();
          int arg1 = data.readInt();
          IBinder result = getSharedBinder(arg0, arg1);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // Codes 35 and 36 share one layout, a single boolean as an int, yet reach two different
        // methods.
        case TRANSACTION_getBinderWithOption: {
          data.enforceInterface(DESCRIPTOR);
          boolean flag = data.readInt() != 0;
          IBinder result = getBinderWithOption(flag);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getBinderWithFlag: {
          data.enforceInterface(DESCRIPTOR);
          boolean flag = data.readInt() != 0;
          IBinder result = getBinderWithFlag(flag);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getNamedBinderFlagged: {
          data.enforceInterface(DESCRIPTOR);
          String arg0 = data.readString();
          boolean flag = data.readInt() != 0;
          IBinder result = getNamedBinderFlagged(arg0, flag);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getNamedBinder: {
          data.enforceInterface(DESCRIPTOR);
          String arg0 = data.readString();
          int arg1 = data.readInt();
          IBinder result = getNamedBinder(arg0, arg1);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        case TRANSACTION_getBinderByPackage: {
          data.enforceInterface(DESCRIPTOR);
          String arg0 = data.readString();
          int arg1 = data.readInt();
          IBinder result = getBinderByPackage(arg0, arg1);
          reply.writeNoException();
          reply.writeStrongBinder(result);
          return true;
        }

        // A one-way case. The proxy sent IBinder.FLAG_ONEWAY with no reply parcel, so nothing is
        // written to reply, not even writeNoException, and the caller gets no result or exception
        // back.
        case TRANSACTION_setPackageObserver: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int flags2 = data.readInt();
          String tag = data.readString();
          // The observer is read through PackageObserver.CREATOR, so it must be a Parcelable, and
          // it arrives as null when the proxy wrote a 0 marker.
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          setPackageObserver(packageName, flags2, tag, callback);
          return true;
        }

        case TRANSACTION_unsetPackageObserver: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int flags2 = data.readInt();
          String tag = data.readString();
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          unsetPackageObserver(packageName, flags2, tag, callback);
          return true;
        }

        // Codes 40, 41 and 42 read an identical layout (string, int, string, observer); only the
        // code decides which implementation method runs.
        case TRANSACTION_registerCallback: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int flags2 = data.readInt();
          String tag = data.readString();
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          registerCallback(packageName, flags2, tag, callback);
          return true;
        }

        // Layout here: a string, three ints, then the observer. The stub reads it in that order,
        // and the proxy writes the same order.
        case TRANSACTION_requestPackageStats: {
          data.enforceInterface(DESCRIPTOR);
          String pkg = data.readString();
          int flags2 = data.readInt();
          int i = data.readInt();
          int i2 = data.readInt();
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          requestPackageStats(pkg, flags2, i, i2, callback);
          return true;
        }

        case TRANSACTION_registerFilter: {
          data.enforceInterface(DESCRIPTOR);
          // Two nullable Parcelables are read back to back. Each carries its own 0 or 1 marker, so
          // a null filter still leaves the callback readable.
          SessionInfo filter = (SessionInfo) ParcelHelper.readTypedParcelable(data, SessionInfo.CREATOR);
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          registerFilter(filter, callback);
          return true;
        }

        // Like the other one-way observer calls but without the tag string, so only three fields
        // precede nothing else.
        case TRANSACTION_unregisterCallback: {
          data.enforceInterface(DESCRIPTOR);
          String packageName = data.readString();
          int flags2 = data.readInt();
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          unregisterCallback(packageName, flags2, callback);
          return true;
        }

        // The int comes first here, before the name string. The other observer calls use the
        // reverse, string-then-int order.
        case TRANSACTION_registerUserCallback: {
          data.enforceInterface(DESCRIPTOR);
          int userId = data.readInt();
          String callbackName = data.readString();
          PackageObserver callback = (PackageObserver) ParcelHelper.readTypedParcelable(data, PackageObserver.CREATOR);
          registerUserCallback(userId, callbackName, callback);
          return true;
        }

        // Unknown codes inside the user call range still get their token checked, so a caller with
        // a mismatched token sees SecurityException.
        default:
          if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
          }
          // Binder.onTransact handles the system codes it knows, such as dump requests, and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * The calling half that asInterface builds for binders that are not local. Each method fills a
     * request parcel and sends it with transact on the remote binder. For two-way codes, transact
     * blocks until the stub has replied.
     */
    public static class BinderProxy implements IRemotePackageManager {

      /**
       * The remote binder is assigned only in the constructor here, and asBinder returns it.
       */
      public IBinder remote;

      public BinderProxy(IBinder remote) { this.remote = remote; }

      /**
       * The pattern for each two-way method starts here. It obtains request and reply parcels from
       * the pool, writes the token and arguments, and calls transact with flags 0 so the call
       * blocks. It then calls readException and reads the result. Both parcels are recycled in
       * finally, so they return to the pool even when transact or readException throws.
       */
      @Override
      public ApplicationInfo getApplicationInfo(String packageName, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          // writeInterfaceToken must be the first write, because the stub's enforceInterface reads
          // it before anything else and rejects the parcel on a mismatch.
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(flags);
          _data.writeInt(userId);

          // The literal 1 here must equal TRANSACTION_getApplicationInfo. The stub switches on the
          // constants, while this class sends literals.
          remote.transact(1, _data, _reply, 0);
          // readException consumes the header written by writeNoException. If the remote side
          // reported an exception instead, it is rethrown here before any result is read.
          _reply.readException();
          // A leading 0 in the reply yields null without calling the creator, so callers must
          // handle a null ApplicationInfo.
          return (ApplicationInfo) ParcelHelper.readTypedParcelable(_reply, ApplicationInfo.CREATOR);
        } finally {
          // Recycling happens only after the result has been fully read out of the reply, so the
          // returned object no longer depends on this parcel.
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Returns the wrapped remote binder rather than this proxy.
       */
      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * Same layout as getApplicationInfo but under code 2; only the reply type differs.
       */
      @Override
      public PackageInfo getPackageInfo(String packageName, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(2, _data, _reply, 0);
          _reply.readException();
          return (PackageInfo) ParcelHelper.readTypedParcelable(_reply, PackageInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Writes a nullable Intent, the type string and two ints, and expects one nullable
       * ResolveInfo back under code 3.
       */
      @Override
      public ResolveInfo queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          // Arguments are written with flags 0, whereas the stub passes 1 when it writes return
          // values.
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(3, _data, _reply, 0);
          _reply.readException();
          return (ResolveInfo) ParcelHelper.readTypedParcelable(_reply, ResolveInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Same request layout as queryIntentActivities, but the reply is a binder read with
       * readStrongBinder.
       */
      @Override
      public IBinder resolveServiceBinder(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(4, _data, _reply, 0);
          _reply.readException();
          // readStrongBinder returns a reference to the binder the stub wrote, or null when the
          // stub wrote null.
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public ActivityInfo getActivityInfo(ComponentName component, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(5, _data, _reply, 0);
          _reply.readException();
          return (ActivityInfo) ParcelHelper.readTypedParcelable(_reply, ActivityInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The smallest request in the interface: the token and one int, under code 6.
       */
      @Override
      public IBinder getBinderById(int id) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(id);

          remote.transact(6, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The authority string is sent first, then flags and userId, under code 7.
       */
      @Override
      public ProviderInfo resolveContentProvider2(String authority, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(authority);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(7, _data, _reply, 0);
          _reply.readException();
          return (ProviderInfo) ParcelHelper.readTypedParcelable(_reply, ProviderInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 8. The layout is identical to code 3, so only the code number separates resolveIntent
       * from queryIntentActivities on the stub side.
       */
      @Override
      public ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(8, _data, _reply, 0);
          _reply.readException();
          return (ResolveInfo) ParcelHelper.readTypedParcelable(_reply, ResolveInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 9, with the same request layout as code 8 but a binder in the reply.
       */
      @Override
      public IBinder resolveIntentBinder(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(9, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A nullable ComponentName followed by flags and userId, with a nullable ServiceInfo back
       * under code 10.
       */
      @Override
      public ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(10, _data, _reply, 0);
          _reply.readException();
          return (ServiceInfo) ParcelHelper.readTypedParcelable(_reply, ServiceInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A string and an int go out under code 11, and a boolean encoded as an int comes back.
       */
      @Override
      public boolean isPackageAvailable(String packageName, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(userId);

          remote.transact(11, _data, _reply, 0);
          _reply.readException();
          // Decodes the stub's 1 or 0; any nonzero int becomes true.
          return _reply.readInt() != 0;
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Returns the raw int the stub wrote after its exception header.
       */
      @Override
      public int getPackageUid(String packageName, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(userId);

          remote.transact(12, _data, _reply, 0);
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 13. The result is a nullable PermissionInfo, so a 0 marker from the stub gives null.
       */
      @Override
      public PermissionInfo getPermissionInfo(String name, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(name);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(13, _data, _reply, 0);
          _reply.readException();
          return (PermissionInfo) ParcelHelper.readTypedParcelable(_reply, PermissionInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A failed transaction or a remote exception reaches the caller as a RuntimeException whose
       * cause is the RemoteException. The finally block still recycles both parcels after the
       * exception is wrapped.
       */
      @Override
      public PermissionGroupInfo getPermissionGroupInfo(String name, int flags, int userId) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(name);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(14, _data, _reply, 0);
          _reply.readException();
          return (PermissionGroupInfo) ParcelHelper.readTypedParcelable(_reply, PermissionGroupInfo.CREATOR);
        } catch (RemoteException e) {
          // the interface method declares no RemoteException
          throw new RuntimeException(e);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Uses the same unchecked wrapping as getPermissionGroupInfo, so callers see remote failures
       * only as RuntimeException.
       */
      @Override
      public IBinder getBinderForName(String name, int arg1, int arg2) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(name);
          _data.writeInt(arg1);
          _data.writeInt(arg2);

          remote.transact(15, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } catch (RemoteException e) {
          // the interface method declares no RemoteException
          throw new RuntimeException(e);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 16. Remote failures are wrapped unchecked, as in getBinderForName.
       */
      @Override
      public IBinder getBinderByIds(int arg0, int arg1) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(arg0);
          _data.writeInt(arg1);

          remote.transact(16, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } catch (RemoteException e) {
          // the interface method declares no RemoteException
          throw new RuntimeException(e);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Receivers come back as ActivityInfo, like activities, but use their own code 17 so that
       * the stub calls getReceiverInfo.
       */
      @Override
      public ActivityInfo getReceiverInfo(ComponentName component, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(17, _data, _reply, 0);
          _reply.readException();
          return (ActivityInfo) ParcelHelper.readTypedParcelable(_reply, ActivityInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 18 identifies the provider by ComponentName, where code 7 uses an authority string.
       */
      @Override
      public ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(18, _data, _reply, 0);
          _reply.readException();
          return (ProviderInfo) ParcelHelper.readTypedParcelable(_reply, ProviderInfo.CREATOR);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * pkg1 is written before pkg2; the stub reads them in the same order.
       */
      @Override
      public int checkSignatures(String pkg1, String pkg2, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(pkg1);
          _data.writeString(pkg2);
          _data.writeInt(userId);

          remote.transact(19, _data, _reply, 0);
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The permission is written before the package name, then the userId, under code 20.
       */
      @Override
      public int checkPermission(String permission, String packageName, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(permission);
          _data.writeString(packageName);
          _data.writeInt(userId);

          remote.transact(20, _data, _reply, 0);
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Three ints are written in argument order under code 21.
       */
      @Override
      public IBinder getBinderForIds(int arg0, int arg1, int arg2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(arg0);
          _data.writeInt(arg1);
          _data.writeInt(arg2);

          remote.transact(21, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 22 uses the same layout as resolveIntentBinder and queryIntentBinder; only the code
       * differs.
       */
      @Override
      public IBinder getIntentBinder(Intent intent, String resolvedType, int arg1, int arg2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(arg1);
          _data.writeInt(arg2);

          remote.transact(22, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 23, with the same request layout as code 22.
       */
      @Override
      public IBinder queryIntentBinder(Intent intent, String resolvedType, int arg1, int arg2) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, intent, 0);
          _data.writeString(resolvedType);
          _data.writeInt(arg1);
          _data.writeInt(arg2);

          remote.transact(23, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 24 is the constant named TRANSACTION_getBinderById2, which the stub dispatches to
       * this method.
       */
      @Override
      public IBinder getBinderForId(int arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(arg0);
          _data.writeInt(arg1);

          remote.transact(24, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 25, two ints in order.
       */
      @Override
      public IBinder getBinderForUser(int arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(arg0);
          _data.writeInt(arg1);

          remote.transact(25, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A nullable ComponentName and one int under code 26.
       */
      @Override
      public IBinder getComponentBinder(ComponentName component, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(arg1);

          remote.transact(26, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The string goes first, then the three ints in argument order, under code 27.
       */
      @Override
      public IBinder getBinderForPackage(String packageName, int arg1, int arg2, int arg3) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(arg1);
          _data.writeInt(arg2);
          _data.writeInt(arg3);

          remote.transact(27, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The parameter names differ from the stub's arg1 and arg2, but only position matters on the
       * wire: resName is written first and read first. Failures are wrapped unchecked, as in
       * getPermissionGroupInfo.
       */
      @Override
      public String getName(int resName, int parentResName) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(resName);
          _data.writeInt(parentResName);

          remote.transact(28, _data, _reply, 0);
          _reply.readException();
          return _reply.readString();
        } catch (RemoteException e) {
          // the interface method declares no RemoteException
          throw new RuntimeException(e);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A void two-way call. The reply carries only the exception header, and readException is
       * still called so that this method does not return until the stub has handled the request.
       */
      @Override
      public void setComponentEnabled(ComponentName component, int enabledState, int flags, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(enabledState);
          _data.writeInt(flags);
          _data.writeInt(userId);

          remote.transact(29, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 30, the constant named TRANSACTION_getComponentEnabledSetting_1.
       */
      @Override
      public int getComponentEnabledSetting(ComponentName component, int userId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, component, 0);
          _data.writeInt(userId);

          remote.transact(30, _data, _reply, 0);
          _reply.readException();
          return _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 31, two ints in order with a binder or null back.
       */
      @Override
      public IBinder getBinderForFlags(int arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(arg0);
          _data.writeInt(arg1);

          remote.transact(31, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Writes seven fields in the order the stub reads them: the string, the boolean as an int,
       * two ints, the list, the binder and the last int.
       */
      @Override
      public void grantPermissions(String packageName, boolean flag, int arg1, int arg2, List permissions, IBinder token, int arg3) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          // true becomes 1 and false becomes 0, which the stub turns back into a boolean with a
          // nonzero test.
          _data.writeInt(flag ? 1 : 0);
          _data.writeInt(arg1);
          _data.writeInt(arg2);
          // writeList pairs with the stub's readArrayList. Elements must be types that Parcel can
          // write, or writeList throws a RuntimeException here, before anything is sent.
          _data.writeList(permissions);
          // A null token is allowed and reaches the stub as null.
          _data.writeStrongBinder(token);
          _data.writeInt(arg3);

          remote.transact(32, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A single string under code 33.
       */
      @Override
      public IBinder getServiceBinder(String serviceName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(serviceName);

          remote.transact(33, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A string and an int under code 34.
       */
      @Override
      public IBinder getSharedBinder(String arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(arg0);
          _data.writeInt(arg1);

          remote.transact(34, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Failures are wrapped unchecked here, while getBinderWithFlag, which has the same
       * single-boolean layout under code 36, lets RemoteException through.
       */
      @Override
      public IBinder getBinderWithOption(boolean flag) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(flag ? 1 : 0);

          remote.transact(35, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } catch (RemoteException e) {
          // the interface method declares no RemoteException
          throw new RuntimeException(e);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 36, one boolean written as 1 or 0.
       */
      @Override
      public IBinder getBinderWithFlag(boolean flag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(flag ? 1 : 0);

          remote.transact(36, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * The string is written first, then the boolean as an int, under code 37.
       */
      @Override
      public IBinder getNamedBinderFlagged(String arg0, boolean flag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(arg0);
          _data.writeInt(flag ? 1 : 0);

          remote.transact(37, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 38, a string then an int.
       */
      @Override
      public IBinder getNamedBinder(String arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(arg0);
          _data.writeInt(arg1);

          remote.transact(38, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * Code 39 has the same layout as code 38 but reaches getBinderByPackage on the stub side.
       */
      @Override
      public IBinder getBinderByPackage(String arg0, int arg1) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(arg0);
          _data.writeInt(arg1);

          remote.transact(39, _data, _reply, 0);
          _reply.readException();
          return _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      /**
       * A one-way call. Only a request parcel is obtained, and transact gets a null reply and
       * IBinder.FLAG_ONEWAY, so it returns without waiting for the stub and readException is never
       * called. The finally block recycles the single parcel.
       */
      @Override
      public void setPackageObserver(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          // This argument is named userId here, but the stub reads it into flags2; only its
          // position on the wire matters.
          _data.writeInt(userId);
          _data.writeString(tag);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(40, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * Same layout as setPackageObserver, but sent under code 41.
       */
      @Override
      public void unsetPackageObserver(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(userId);
          _data.writeString(tag);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(41, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * Same layout as codes 40 and 41; code 42 alone decides which implementation method the stub
       * calls.
       */
      @Override
      public void registerCallback(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(userId);
          _data.writeString(tag);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(42, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * Writes a string, three ints and the observer under code 43, one-way.
       */
      @Override
      public void requestPackageStats(String pkg, int flags, int i, int i2, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(pkg);
          _data.writeInt(flags);
          _data.writeInt(i);
          _data.writeInt(i2);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(43, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * Two nullable Parcelables are written back to back, each with its own marker, under code
       * 44.
       */
      @Override
      public void registerFilter(SessionInfo filter, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          ParcelHelper.writeTypedParcelable(_data, filter, 0);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(44, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * Code 45 drops the tag string that codes 40 to 42 carry.
       */
      @Override
      public void unregisterCallback(String packageName, int userId, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeString(packageName);
          _data.writeInt(userId);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(45, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }

      /**
       * The int is written before the string here, the reverse of the other observer calls, and
       * the stub reads it in this order.
       */
      @Override
      public void registerUserCallback(int userId, String callbackName, PackageObserver callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(StringDecoder.decode("", ""));
          _data.writeInt(userId);
          _data.writeString(callbackName);
          ParcelHelper.writeTypedParcelable(_data, callback, 0);

          remote.transact(46, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }
  }

  /**
   * Stub and proxy both use this helper, so they share one encoding for nullable Parcelables: an
   * int marker, 1 for present and 0 for null, followed by the object's fields only when it is
   * present.
   */
  class ParcelHelper {

    /**
     * An alias over readNullableParcelable. The result is an untyped Object, so callers cast it to
     * the creator's type.
     */
    public static Object readTypedParcelable(Parcel in, Parcelable.Creator creator) {
      return readNullableParcelable(in, creator);
    }

    /**
     * An alias over writeNullableParcelable with the same marker encoding.
     */
    public static void writeTypedParcelable(Parcel out, Parcelable value, int flags) {
      writeNullableParcelable(out, value, flags);
    }

    /**
     * A parcel holding 0 returns null after consuming one int, without touching the creator. A
     * parcel holding 1 followed by an object's fields returns creator.createFromParcel. Any
     * nonzero marker counts as present, not only 1.
     */
    public static Object readNullableParcelable(Parcel in, Parcelable.Creator creator) {
      int has = in.readInt();
      if (has != 0) {
        return creator.createFromParcel(in);
      }
      return null;
    }

    /**
     * flags goes to writeToParcel unchanged. The proxy passes 0 for arguments, and the stub passes
     * 1 for return values.
     */
    public static void writeNullableParcelable(Parcel out, Parcelable value, int flags) {
      if (value != null) {
        out.writeInt(1);
        value.writeToParcel(out, flags);
      } else {
        out.writeInt(0);
      }
    }
  }

  /**
   * Sent as code 1. In the proxy, a null result means the stub wrote a 0 marker.
   */
  ApplicationInfo getApplicationInfo(String packageName, int flags, int userId) throws RemoteException;

  /**
   * Sent as code 5.
   */
  ActivityInfo getActivityInfo(ComponentName component, int flags, int userId) throws RemoteException;

  PackageInfo getPackageInfo(String packageName, int flags, int userId) throws RemoteException;

  /**
   * Sent as code 3. The result is a single nullable ResolveInfo.
   */
  ResolveInfo queryIntentActivities(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

  ResolveInfo resolveIntent(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

  ServiceInfo getServiceInfo(ComponentName component, int flags, int userId) throws RemoteException;

  ProviderInfo getProviderInfo(ComponentName component, int flags, int userId) throws RemoteException;

  PermissionInfo getPermissionInfo(String name, int flags, int userId) throws RemoteException;

  /**
   * Declared without RemoteException, so the proxy turns remote failures into RuntimeException,
   * and a stub implementation cannot throw RemoteException from this method.
   */
  PermissionGroupInfo getPermissionGroupInfo(String name, int flags, int userId);

  /**
   * The boolean crosses the wire as 1 or 0.
   */
  boolean isPackageAvailable(String packageName, int userId) throws RemoteException;

  ActivityInfo getReceiverInfo(ComponentName component, int flags, int userId) throws RemoteException;

  int getPackageUid(String packageName, int userId) throws RemoteException;

  /**
   * Sent as code 7, keyed by authority.
   */
  ProviderInfo resolveContentProvider2(String authority, int flags, int userId) throws RemoteException;

  IBinder resolveServiceBinder(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

  IBinder resolveIntentBinder(Intent intent, String resolvedType, int flags, int userId) throws RemoteException;

  IBinder getSharedBinder(String arg0, int arg1) throws RemoteException;

  IBinder getServiceBinder(String serviceName) throws RemoteException;

  /**
   * Sent as code 38.
   */
  IBinder getNamedBinder(String name, int userId) throws RemoteException;

  /**
   * Declared without RemoteException; the proxy wraps remote failures in RuntimeException.
   */
  IBinder getBinderForName(String name, int arg1, int arg2);

  /**
   * Reached through code 24, the constant named TRANSACTION_getBinderById2.
   */
  IBinder getBinderForId(int id, int userId) throws RemoteException;

  /**
   * Reached through code 6.
   */
  IBinder getBinderById(int id) throws RemoteException;

  IBinder getNamedBinderFlagged(String name, boolean flag) throws RemoteException;

  IBinder getBinderForIds(int id1, int id2, int id3) throws RemoteException;

  /**
   * Declared without RemoteException; the proxy wraps remote failures in RuntimeException.
   */
  IBinder getBinderByIds(int arg0, int arg1);

  /**
   * Declared without RemoteException, unlike getBinderWithFlag, which has the same argument list.
   */
  IBinder getBinderWithOption(boolean flag);

  IBinder getBinderWithFlag(boolean flag) throws RemoteException;

  IBinder getComponentBinder(ComponentName component, int userId) throws RemoteException;

  IBinder getBinderByPackage(String packageName, int userId) throws RemoteException;

  IBinder getBinderForUser(int uid, int userId) throws RemoteException;

  /**
   * On the wire the string comes first, then uid, userId and flags as three ints.
   */
  IBinder getBinderForPackage(String packageName, int uid, int userId, int flags) throws RemoteException;

  /**
   * A two-way call with no result; the proxy still reads the exception header.
   */
  void setComponentEnabled(ComponentName component, int enabledState, int flags, int userId) throws RemoteException;

  /**
   * Sent as code 30.
   */
  int getComponentEnabledSetting(ComponentName component, int userId) throws RemoteException;

  /**
   * The list is written with writeList and read with readArrayList, so its elements must be types
   * Parcel can marshal.
   */
  void grantPermissions(String packageName, boolean flag, int uid, int userId, List list, IBinder binder, int flags) throws RemoteException;

  int checkSignatures(String packageName1, String packageName2, int userId) throws RemoteException;

  int checkPermission(String permission, String packageName, int userId) throws RemoteException;

  IBinder getIntentBinder(Intent intent, String resolvedType, int arg1, int arg2) throws RemoteException;

  IBinder queryIntentBinder(Intent intent, String resolvedType, int arg1, int arg2) throws RemoteException;

  IBinder getBinderForFlags(int arg0, int arg1) throws RemoteException;

  /**
   * Declared without RemoteException; the proxy wraps remote failures in RuntimeException. A null
   * String survives the round trip as null.
   */
  String getName(int resName, int parentResName);

  /**
   * A one-way call under code 40, so the caller gets neither a result nor a remote exception.
   */
  void setPackageObserver(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException;

  void unsetPackageObserver(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException;

  void registerCallback(String packageName, int userId, String tag, PackageObserver callback) throws RemoteException;

  /**
   * One-way under code 43, so any result can only come back through the observer.
   */
  void requestPackageStats(String pkg, int flags, int i, int i2, PackageObserver callback) throws RemoteException;

  /**
   * One-way under code 44. Either argument may be null, since each carries its own marker.
   */
  void registerFilter(SessionInfo filter, PackageObserver callback) throws RemoteException;

  void unregisterCallback(String packageName, int userId, PackageObserver callback) throws RemoteException;

  /**
   * One-way under code 46. The int is sent before the name string.
   */
  void registerUserCallback(int userId, String callbackName, PackageObserver callback) throws RemoteException;

}
