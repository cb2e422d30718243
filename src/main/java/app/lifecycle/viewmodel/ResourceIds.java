/*
 * Exposes one app resource id as a public constant.
 */
package app.lifecycle.viewmodel;

import ru.s7.btoaintouch.R;

public final class ResourceIds {
    public static final int resourceId = R.id.app_git_sha;
}
