/*
 * Maps a file name to a MIME type through its last extension, asking the platform MIME table first
 * and falling back to a small extra table. Also tells whether a MIME type is a video type.
 */
package app.mime;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.media.MimeTypeMapWrapper;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class MimeTypes {

  public static final Map<String, String> EXTRA_MIME_TYPES =
      ImmutableMap.of(
          "mkv", "video/x-matroska",
          "glb", "model/gltf-binary");

  /**
   * MimeTypeMapWrapper wins; the extra table is used only when it returns null.
   */
  @Nullable
  public static String getMimeTypeFromExtension(String name) {
    String extension = getFileExtension(name);
    if (extension == null) {
      return null;
    }

    // A fixed locale lowercases extensions such as "MKV" the same way on every device, so they
    // match the lowercase keys.
    extension = extension.toLowerCase(Locale.US);
    String mimeType = MimeTypeMapWrapper.getMimeTypeFromExtension(extension);
    return (mimeType != null) ? mimeType : EXTRA_MIME_TYPES.get(extension);
  }

  public static boolean isVideoMimeType(@Nullable String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }

  @Nullable
  private static String getFileExtension(String name) {
    int index = name.lastIndexOf('.');
    // A name with no dot, or with a dot at the very end, has no extension. "clip.MKV" yields
    // "MKV", "a.tar.gz" yields "gz", and ".glb" yields "glb".
    if (index < 0 || index == name.length() - 1) {
      return null;
    }
    return name.substring(index + 1);
  }
}
