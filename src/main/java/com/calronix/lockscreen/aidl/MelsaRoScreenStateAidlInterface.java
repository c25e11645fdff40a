/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: com/calronix/lockscreen/aidl/MelsaRoScreenStateAidlInterface.aidl
 */
package com.calronix.lockscreen.aidl;

public interface MelsaRoScreenStateAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface))) {
                return ((com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface) iin);
            }
            return new com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_screenOn: {
                    data.enforceInterface(descriptor);
                    this.screenOn();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_screenOff: {
                    data.enforceInterface(descriptor);
                    this.screenOff();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface {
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
            public void screenOn() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_screenOn, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void screenOff() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_screenOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_screenOn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_screenOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void screenOn() throws android.os.RemoteException;

    public void screenOff() throws android.os.RemoteException;
}
