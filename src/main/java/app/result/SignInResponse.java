/*
 * A parcelable sign-in reply holding a bundle, a Feature array, an int session id and a telemetry
 * configuration, written as safe-parcel fields 1 to 4; SignInResponseCreator reads them back by
 * the same ids, so any id change must be made in both classes.
 */
package app.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class SignInResponse extends AbstractSafeParcelable {
	/**
	 * Android uses this to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    Bundle extras;
    Feature[] items;
    int sessionId;
    ConnectionTelemetryConfiguration detail;

    public SignInResponse() {
    }

	SignInResponse(Bundle bundle, Feature[] items, int sessionId, ConnectionTelemetryConfiguration detail) {
		this.extras = bundle;
		this.items = items;
		this.sessionId = sessionId;
		this.detail = detail;
	}

	public final void writeToParcel(Parcel parcel, int flags) {
		// The header's start is kept so finishObjectHeader can write the total length once all
		// fields are written; with writeNull false, a null field is left out and the reader keeps
		// its default.
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
		SafeParcelWriter.writeTypedArray(parcel, 2, this.items, flags, false);
		SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
		SafeParcelWriter.writeParcelable(parcel, 4, this.detail, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
