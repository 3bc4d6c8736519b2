/*
 * Lets a client send a Bundle over Binder, either by calling an in-process implementation directly
 * or through a Proxy that marshals the call into a transaction. asInterface chooses between the
 * two. Proxy.sendBundle writes the descriptor, a presence flag and the bundle, then transacts and
 * rethrows any exception the reply carries.
 */
package mcs.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface{

    void sendBundle(Bundle bundle)
      throws RemoteException;

    static abstract class McsSdkServiceStub extends Binder
      implements McsSdkService
    {
      public static McsSdkService getDefault()
      {
        return McsSdkServiceStub.Proxy.defaultImpl;
      }

      public static McsSdkService asInterface(IBinder binder)
      {
        if (binder == null)
          return null;

        // A non-null result means the implementation lives in this process, so it is used directly
        // with no parceling.
        IInterface localInterface = binder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");

        if ((localInterface != null) && ((localInterface instanceof McsSdkService)))
          return (McsSdkService)localInterface;

        return new McsSdkServiceStub.Proxy(binder);
      }

      private static class Proxy
        implements McsSdkService
      {
        private IBinder remote;
        public static McsSdkService defaultImpl;

        Proxy(IBinder binder)
        {
          this.remote = binder;
        }

        public IBinder asBinder()
        {
          return this.remote;
        }

        public void sendBundle(Bundle bundle)
          throws RemoteException
        {


          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
            // Writes 1 and then the bundle, or only 0 for null, so the receiver can tell the two
            // cases apart before reading.
            if (bundle != null) {
              data.writeInt(1);
              bundle.writeToParcel(data, 0);
            } else {
              data.writeInt(0);
            }
            // Falls back to the default implementation when the remote side does not handle the call
            if ((this.remote.transact(1, data, reply, 0)) || 
              (McsSdkService.McsSdkServiceStub.getDefault() == null)) {
              // Rethrows an exception that the remote side wrote into the reply; if there is none,
              // it returns normally.
              reply.readException();

              return;
            }
            McsSdkService.McsSdkServiceStub.getDefault().sendBundle(bundle);
          }
          finally
          {
            // Both parcels are obtained from the pool and returned to it on every path, including
            // when transact or readException throws.
            reply.recycle();
            data.recycle();
          }
        }
      }
    }
}
