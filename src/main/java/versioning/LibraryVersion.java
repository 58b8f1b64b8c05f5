/*
 * Value type that pairs a library name with its version string, with equals and hashCode based on
 * both fields.
 */
package versioning;

/**
 * A wrapper for library version with corresponding library name.
 */
public final class LibraryVersion {

  /** The version string of the library. */
  public final String version;

  /** The library name. */
  public final String libraryName;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is null-checked; equals and hashCode call methods on libraryName, so both need
    // a non-null name.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and xors in each field in turn, using the same two fields as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }
}
