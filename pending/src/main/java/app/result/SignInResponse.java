package app.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionItem;

import parcel.AbstractParcelable;

import parcel.ParcelWriter;

/**
 * Written as numbered fields in an object header so readers can skip fields they do not know.
 */
public final class SignInResponse extends AbstractParcelable {
	public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    Bundle extras;
    ConnectionItem[] items;
    int sessionId;
    SignInDetail detail;

    public SignInResponse() {
    }

	SignInResponse(Bundle bundle, ConnectionItem[] items, int i, SignInDetail detail) {
		this.extras = bundle;
		this.items = items;
		this.sessionId = i;
		this.detail = detail;
	}

	public final void writeToParcel(Parcel parcel, int i) {
		int headerPosition = ParcelWriter.beginObjectHeader(parcel);
		// Field ids 1 to 4 must match the cases in the creator.
		ParcelWriter.writeBundle(parcel, 1, this.extras, false);
		ParcelWriter.writeTypedArray(parcel, 2, this.items, i, false);
		ParcelWriter.writeInt(parcel, 3, this.sessionId);
		ParcelWriter.writeParcelable(parcel, 4, this.detail, i, false);
		// Writes the total length at the header position, which the reader uses as the end bound.
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
