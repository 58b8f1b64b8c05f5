// Stand-in for kotlin.enums.EnumEntries (a list of an enum's constants) under the name the
// recovered EnumEntriesList uses.
package app.enums;

public interface a_2 extends java.util.List {
}
