/*
 * Rebuilds a SignInResponse from a safe parcel by reading field headers up to the object's end and
 * storing each value under its field id.
 */
package app.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * Creates {@link SignInResponse} instances from a {@link Parcel}.
 */
public final class SignInResponseCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		// Returns the position where this object's data ends, taken from its header.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		Feature[] items = null;
		int sessionId = 0;
		// Fields absent from the parcel keep these defaults: null, or 0 for the session id.
		ConnectionTelemetryConfiguration detail = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					bundle = SafeParcelReader.createBundle(parcel, header);
					break;
				case 2:
					items = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
					break;
				case 3:
					sessionId = SafeParcelReader.readInt(parcel, header);
					break;
				case 4:
					detail = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
					break;
				default:
					// Ids not listed above are skipped by their stored length, so extra fields do
					// not stop the read.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if reading did not stop exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SignInResponse(bundle, items, sessionId, detail);
	}

	/**
	 * Lets Android allocate typed arrays of responses.
	 */
	public final Object[] newArray(int size) {
		return new SignInResponse[size];
	}
}
