package versioninfo;

import runtime.VersionHolder;

public final class OptionalVersionReader {
    // The version class may be missing at runtime, in which case null is returned.
    public static String readVersion() {
        try {
            // Only NoClassDefFoundError is caught; the first reference to VersionHolder is where
            // that error surfaces.
            return VersionHolder.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
