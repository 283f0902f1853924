package app.location;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.appcompat.widget.d0_2;

import apiutil.TaskUtil;
import gmslocation.ResultParcel;
import gmslocation.ResultResponse;

public class RemoteServiceStub extends Binder implements IInterface {

    public RemoteServiceStub(final String descriptor) {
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
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2, final int i2) throws RemoteException {
        // Codes up to 16777215 are user transactions and must carry this interface's descriptor.
        // Higher codes are passed to Binder first.
        if (i <= 16777215) {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }

        // Every instance must be a CallbackStub, and code 1 further requires a
        // LocationRequestHolder.
        CallbackStub callbackStub = (CallbackStub) this;

        switch (i) {
            case 1:
                final Parcelable.Creator<ResultParcel> creator = ResultParcel.CREATOR;
                final int marker = ParcelReader.marker;
                ResultParcel fromParcel = null;

                // A leading zero int means no result parcel was written, so fromParcel stays null.
                if (parcel.readInt() != 0) {
                    fromParcel = creator.createFromParcel(parcel);
                }

                // Leftover bytes mean the writer and reader disagree on the layout, so the call is
                // rejected.
                int dataAvail = parcel.dataAvail();

                if (dataAvail > 0) {
                    throw new BadParcelableException(
                            d0_2.a("Parcel data not fully consumed, unread size: ", dataAvail));
                }
                TaskUtil.completeTask(fromParcel.status, new ResultResponse(fromParcel), ((LocationRequestHolder) callbackStub).request);
                return true;
        }
        // Unknown codes return false.
        return false;
    }
}
