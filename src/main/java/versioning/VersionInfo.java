/*
 * Builds a space-separated "name/version" string. The fixed part comes from a set given at
 * construction and is joined once. getVersionInfo adds a fresh snapshot of the versions held in a
 * ComponentHolder's HashSet on each call.
 */
package versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {

  public final String libraryVersions;

  /**
   * Its value must be the HashSet made by the int constructor's default case.
   */
  public final ComponentHolder store;

  public VersionInfo(Set<LibraryVersion> versions, ComponentHolder store) {
    this.libraryVersions = joinVersions(versions);
    this.store = store;
  }

  public static String joinVersions(Set<LibraryVersion> versions) {
    // Example: a set holding a/1 and b/2 gives "a/1 b/2" in iterator order; an empty set gives an
    // empty string.
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      sb.append(version.libraryName).append('/').append(version.version);
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public String getVersionInfo() {
    // The store's set holds versions registered at runtime; it is read under its own lock.
    Set<LibraryVersion> allLibraryVersions;
    // The copy is taken while holding the lock, so concurrent adders can't change the set
    // mid-copy.
    synchronized ((HashSet) store.value) {
      allLibraryVersions = Collections.unmodifiableSet(new HashSet<>((HashSet) store.value));
    }
    if (allLibraryVersions.isEmpty()) {
      return libraryVersions;
    }
    Set<LibraryVersion> currentVersions;
    // A second snapshot is taken, so it may include entries added after the emptiness check.
    synchronized ((HashSet) store.value) {
      currentVersions = Collections.unmodifiableSet(new HashSet<>((HashSet) store.value));
    }
    return libraryVersions + ' ' + joinVersions(currentVersions);
  }
}
