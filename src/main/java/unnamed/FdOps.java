/*
 * Static wrappers that forward file descriptor duplication, closing and seeking to
 * android.system.Os, passing any ErrnoException up to the caller.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.FileDescriptor;

public abstract class FdOps {
    public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
        return android.system.Os.dup(fileDescriptor);
    }

    public static void close(FileDescriptor fd) throws ErrnoException {
        android.system.Os.close(fd);
    }

    /**
     * Returns the resulting offset from lseek. whence takes the standard SEEK_SET, SEEK_CUR or
     * SEEK_END values.
     */
    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return android.system.Os.lseek(fd, offset, whence);
    }
}
