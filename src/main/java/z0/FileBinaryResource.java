package z0;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.common.internal.Files;
import com.facebook.common.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a File; equality, hash code and size all come from that file.
 */
public class b_2 implements BinaryResource {
	public static b_2 b(File file) {
		// A null file gives null rather than a wrapper.
		return file != null ? new b_2(file) : null;
	}

	private final File a;

	private b_2(File file) {
		this.a = Preconditions.checkNotNull(file);
	}

	@Override
	public InputStream openStream() throws FileNotFoundException {
		return new FileInputStream(a);
	}

	@Override
	public byte[] read() throws IOException {
		return Files.toByteArray(a);
	}

	public File c() {
		return a;
	}

	@Override
	public boolean equals(Object o) {
		if (null != o && o instanceof b_2) {
			b_2 other = (b_2) o;
			return a.equals(other.a);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return a.hashCode();
	}

	@Override
	public long size() {
		// java.io.File.length reports 0 for a missing file, not an error.
		return a.length();
	}
}
