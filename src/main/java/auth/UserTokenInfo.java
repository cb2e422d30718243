/*
 * Immutable value type filled by Gson from two JSON fields: preferred_username goes to displayName
 * and sub goes to account. Beyond its getters it offers copy, a copy$default helper, value
 * equality over both fields, a hash combining them and a readable toString.
 */
package auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserTokenInfo {

    @SerializedName("preferred_username")
    private final String displayName;
    @SerializedName("sub")
    private final String account;

    public UserTokenInfo(String displayName, String account) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(account, "account");
        this.displayName = displayName;
        this.account = account;
    }

    /**
     * Each set bit keeps the existing value: bit 1 for displayName, bit 2 for account. For
     * example, mask 2 with displayName "A" gives a copy with displayName "A" and the original
     * account. marker is not read.
     */
    public static /* synthetic */ UserTokenInfo copy$default(UserTokenInfo userTokenInfo, String displayName, String account, int mask, Object marker) {
        if ((mask & 1) != 0) {
            displayName = userTokenInfo.displayName;
        }
        if ((mask & 2) != 0) {
            account = userTokenInfo.account;
        }
        return userTokenInfo.copy(displayName, account);
    }


    public final UserTokenInfo copy(String displayName, String account) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(account, "account");
        return new UserTokenInfo(displayName, account);
    }


    public final String getAccount() {
        return account;
    }

    public final String getDisplayName() {
        return displayName;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTokenInfo)) {
            return false;
        }
        UserTokenInfo userTokenInfo = (UserTokenInfo) obj;
        // Intrinsics.areEqual compares with equals but tolerates nulls. displayName is checked
        // first, then account.
        if (!Intrinsics.areEqual(this.displayName, userTokenInfo.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, userTokenInfo.account)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes h1 and h2 the result is 31*h1 + h2, and int overflow wraps around.
        return this.displayName.hashCode() * 31 + this.account.hashCode();
    }

    @Override
    public String toString() {
        return "UserTokenInfo(displayName=" + this.displayName + ", account=" + this.account + ")";
    }
}
