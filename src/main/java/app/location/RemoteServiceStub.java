/*
 * Binder endpoint that receives a result from a remote service and completes the waiting task of
 * the LocationRequestHolder it belongs to. Of the user transaction codes, only
 * FIRST_CALL_TRANSACTION is handled, and the others return false.
 */
package app.location;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.d0_2;

import apiutil.TaskUtil;
import gmslocation.ResultParcel;
import gmslocation.ResultResponse;

public class RemoteServiceStub extends Binder implements IInterface {

    public RemoteServiceStub(final String descriptor) {
        // Registering this object under the descriptor lets queryLocalInterface return it directly
        // in the same process, and lets enforceInterface check incoming calls.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Транзакция 1 передаёт результат, которым завершается ожидающая задача.
     */
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION are user transactions and must carry this interface's
        // descriptor. Higher codes are passed to Binder first.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }

        // The casts here and below require this object to be a LocationRequestHolder; any other
        // subclass fails with ClassCastException.
        CallbackStub callbackStub = (CallbackStub) this;

        switch (code) {
            case IBinder.FIRST_CALL_TRANSACTION:
                ResultParcel fromParcel = null;

                // A non-zero leading int marks that a ResultParcel follows.
                if (data.readInt() != 0) {
                    fromParcel = ResultParcel.CREATOR.createFromParcel(data);
                }

                int dataAvail = data.dataAvail();

                // Bytes left over after reading fail the call with BadParcelableException before
                // the task is completed.
                if (dataAvail > 0) {
                    throw new BadParcelableException(
                            d0_2.a("Parcel data not fully consumed, unread size: ", dataAvail));
                }
                TaskUtil.completeTask(fromParcel.status, new ResultResponse(fromParcel), ((LocationRequestHolder) callbackStub).request);
                return true;
        }
        return false;
    }
}
