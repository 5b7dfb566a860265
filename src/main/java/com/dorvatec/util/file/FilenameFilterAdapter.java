/*
 * Lets a FilenameFilter act as a FileFilter by splitting each File into its parent directory and
 * name.
 */
package com.dorvatec.util.file;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * Uses a FilenameFilter where a FileFilter is expected.
 */
public class FilenameFilterAdapter implements FileFilter {

    private final FilenameFilter filter;

    public FilenameFilterAdapter(FilenameFilter filter) {
        this.filter = filter;
    }

    public boolean accept(File file) {
        // For a path without a parent, the filter gets a null directory.
        return filter.accept(file.getParentFile(), file.getName());
    }
}
