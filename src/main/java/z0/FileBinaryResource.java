/*
 * Wraps a file as a binary resource that is read only when asked, as a stream, a byte array or a
 * length. Two resources are equal when their files are equal, and the hash code comes from the
 * file to stay consistent with that.
 */
package z0;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.common.internal.Files;
import com.facebook.common.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileBinaryResource implements BinaryResource {
	/**
	 * Returns null for a null file instead of passing it to the constructor's not-null check.
	 */
	public static FileBinaryResource createOrNull(File file) {
		return file != null ? new FileBinaryResource(file) : null;
	}

	private final File file;

	private FileBinaryResource(File file) {
		this.file = Preconditions.checkNotNull(file);
	}

	@Override
	public InputStream openStream() throws FileNotFoundException {
		return new FileInputStream(file);
	}

	@Override
	public byte[] read() throws IOException {
		return Files.toByteArray(file);
	}

	public File getFile() {
		return file;
	}

	@Override
	public boolean equals(Object o) {
		if (null != o && o instanceof FileBinaryResource) {
			FileBinaryResource other = (FileBinaryResource) o;
			return file.equals(other.file);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}

	@Override
	public long size() {
		return file.length();
	}
}
