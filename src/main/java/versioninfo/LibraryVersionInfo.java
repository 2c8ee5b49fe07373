/*
 * Reports library versions as one string. The Library set given at construction is joined once
 * into name, and each getVersionInfo call appends whatever entries LibraryRegistry holds at that
 * moment.
 */
package versioninfo;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.Dependency;

public class LibraryVersionInfo implements VersionInfo {

    private final String name;
    private final LibraryRegistry infoProvider;

    LibraryVersionInfo(Set<Library> libraries, LibraryRegistry infoProvider) {
        this.name = joinLibraries(libraries);
        this.infoProvider = infoProvider;
    }

    public static Component<VersionInfo> createComponent() {
        return Component.builder(VersionInfo.class).add(Dependency.setOf(Library.class)).factory(LibraryVersionFactory.instance()).build();
    }

    // Formats the libraries as "name/version" entries separated by spaces.
    private static String joinLibraries(Set<Library> libraries) {
        StringBuilder b = new StringBuilder();

        Iterator<Library> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            Library lib = iterator.next();
            b.append(lib.getName());
            b.append('/');
            b.append(lib.getVersion());
            // The space is added only when another entry follows, so the result has no trailing
            // space and an empty set gives an empty string.
            if (iterator.hasNext()) {
                b.append(' ');
            }
        }
        return b.toString();
    }

    @Override
    public String getVersionInfo() {
        if (infoProvider.getRegisteredVersions().isEmpty()) {
            return name;
        }
        // With libraries a/1 and b/2 (in iteration order) plus a registered c/3, this yields "a/1
        // b/2 c/3". With an empty library set, the result starts with a space.
        return name + " " + joinLibraries(infoProvider.getRegisteredVersions());
    }
}
