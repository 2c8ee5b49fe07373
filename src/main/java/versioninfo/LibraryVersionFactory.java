/*
 * Shares one stateless factory that builds a LibraryVersionInfo from the container's set of
 * Library entries and the instance returned by LibraryRegistry.getInstance().
 */
package versioninfo;

import components.ComponentContainer;
import components.ComponentFactory;

final class LibraryVersionFactory implements ComponentFactory {

    private LibraryVersionFactory() {}

    private static final LibraryVersionFactory instance = new LibraryVersionFactory();

    public static ComponentFactory instance() {
        return instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new LibraryVersionInfo(container.setOf(Library.class), LibraryRegistry.getInstance());
    }
}
