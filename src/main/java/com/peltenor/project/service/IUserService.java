/*
 * The binder interface of the Shizuku user service, in the form the aidl tool generates from
 *   interface IUserService {
 *       void destroy() = 16777114; // Shizuku's reserved transaction: stop the service
 *       void exit() = 1;
 *       String exec(String command) = 2;
 *   }
 */
package com.peltenor.project.service;

/**
 * Both sides share this type. The service side extends Stub and implements the three methods. A
 * caller wraps the IBinder it receives with Stub.asInterface and then calls the methods like local
 * ones.
 */
public interface IUserService extends android.os.IInterface {
    /** Default implementation for IUserService. */
    public static class Default implements com.peltenor.project.service.IUserService {
        @Override
        public void destroy() throws android.os.RemoteException {
        }

        @Override
        public void exit() throws android.os.RemoteException {
        }

        @Override
        public java.lang.String exec(java.lang.String command) throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder sits behind the default, so it cannot be sent to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.peltenor.project.service.IUserService {
        /**
         * Proxy writes this string first into every request, and onTransact checks it with
         * enforceInterface. A mismatch there throws SecurityException, so both sides must carry
         * the same value.
         */
        private static final java.lang.String DESCRIPTOR = "com.peltenor.project.service.IUserService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in the same
            // process returns it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.peltenor.project.service.IUserService interface,
         * generating a proxy if needed.
         */
        public static com.peltenor.project.service.IUserService asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.peltenor.project.service.IUserService))) {
                // Same process: the Stub itself is returned and calls run directly, with no
                // parceling.
                return ((com.peltenor.project.service.IUserService) iin);
            }
            // Another process: calls go through a Proxy, which marshals them over the binder.
            return new com.peltenor.project.service.IUserService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answered before any interface check, so a caller can ask for the descriptor
                // without sending a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_destroy: {
                    data.enforceInterface(descriptor);
                    this.destroy();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_exit: {
                    data.enforceInterface(descriptor);
                    this.exit();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_exec: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // Read in the same order Proxy.exec wrote: the token, then the command.
                    _arg0 = data.readString();
                    java.lang.String _result = this.exec(_arg0);
                    // writeNoException comes before the result, matching readException and then
                    // readString on the Proxy side.
                    reply.writeNoException();
                    reply.writeString(_result);
                    break;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own system transactions or
                    // returns false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.peltenor.project.service.IUserService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void destroy() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way: transact blocks until the remote side has
                    // replied.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_destroy, _data, _reply, 0);
                    // Rethrows here any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool, so they are recycled in finally even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void exit() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_exit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String exec(java.lang.String command) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(command);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_exec, _data, _reply, 0);
                    _reply.readException();
                    // The result is read before the reply is recycled in finally, so the returned
                    // string stays valid.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so the codes are destroy 16777115, exit 2 and exec 3. The
         * aidl numbers are offsets from it.
         */
        static final int TRANSACTION_destroy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16777114);
        static final int TRANSACTION_exit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_exec = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void destroy() throws android.os.RemoteException;

    public void exit() throws android.os.RemoteException;

    /**
     * Parcel carries a null command or result as null on the other side.
     */
    public java.lang.String exec(java.lang.String command) throws android.os.RemoteException;
}
