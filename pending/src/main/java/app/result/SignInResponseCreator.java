package app.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionItem;

import parcel.ParcelReader;

/**
 * Creates {@link SignInResponse} instances from a {@link Parcel}.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		// Returns the end position of the object, bounding the field loop.
		int end = ParcelReader.readObjectHeader(parcel);
		Bundle bundle = null;
		ConnectionItem[] items = null;
		// Fields absent from the parcel keep these defaults: null references and zero session.
		int i = 0;
		SignInDetail detail = null;
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readFieldHeader(parcel);
			// Each field header carries its id; the ids must match those written in writeToParcel.
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					bundle = ParcelReader.createBundle(parcel, header);
					break;
				case 2:
					items = ParcelReader.createTypedArray(parcel, header, ConnectionItem.CREATOR);
					break;
				case 3:
					i = ParcelReader.readInt(parcel, header);
					break;
				case 4:
					detail = ParcelReader.createParcelable(parcel, header, SignInDetail.CREATOR);
					break;
				default:
					// Unknown ids are skipped so parcels with extra fields still read.
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		// Checks the read stopped exactly at the object end.
		ParcelReader.ensureAtEnd(parcel, end);
		return new SignInResponse(bundle, items, i, detail);
	}

	public final Object[] newArray(int i) {
		return new SignInResponse[i];
	}
}
