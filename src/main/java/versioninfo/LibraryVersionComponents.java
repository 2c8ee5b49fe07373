/*
 * Builds components that add a Library entry to the set collected for Library.class, either with a
 * fixed version or with a version read from the Context when the component is created.
 */
package versioninfo;

import android.content.Context;

import components.Component;
import components.Dependency;

public class LibraryVersionComponents {

    public static Component<?> forLibrary(String name, String version) {
        return Component.intoSet(Library.create(name, version), Library.class);
    }

    public static Component<?> forContext(String name, VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(Library.class).add(Dependency.required(Context.class)).factory(NamedVersionFactory.of(name, extractor)).build();
    }

    public interface VersionExtractor<T> {
        String extract(T value);
    }
}
