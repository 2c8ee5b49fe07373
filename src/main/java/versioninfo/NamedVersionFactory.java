/*
 * Creates a Library whose version is computed from the Context each time create runs. The Context
 * comes from the container, where forContext declares it as a required dependency, and the stored
 * extractor turns it into the version string.
 */
package versioninfo;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import versioninfo.LibraryVersionComponents.VersionExtractor;

final class NamedVersionFactory implements ComponentFactory {
    private final String libraryName;
    private final VersionExtractor extractor;

    private NamedVersionFactory(String libraryName, VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    public static ComponentFactory of(String libraryName, VersionExtractor extractor) {
        return new NamedVersionFactory(libraryName, extractor);
    }

    @Override
    public Object create(ComponentContainer container) {
        Context ctx = container.get(Context.class);
        return Library.create(libraryName, extractor.extract(ctx));
    }
}
