/*
 * Opens a File as a buffered source for loading and tags the result with a MIME type looked up
 * from the file extension, plus the DISK data source. The cache key is the file path, followed by
 * a colon and the last-modified time when useLastModified is set, so a modified file gets a new
 * key. isValid accepts every file.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;

public final class FileSourceFetcher implements ValueCodec {
   public final boolean useLastModified;

   public FileSourceFetcher(boolean useLastModified) {
      this.useLastModified = useLastModified;
   }

   @Override
   public Object resolve(BitmapPool pool, Object data, Size size, Options options, Continuation continuation) {
      try {
         File file = (File)data;
         Logger logger = SourceLogging.logger;
         Intrinsics.j(file, "<this>");
         // FileInputStream throws if the file cannot be opened. That exception, like any other
         // throwable here, is rethrown unchanged by the catch below.
         FileInputStream stream = new FileInputStream(file);
         SourceTimeout timeout = SourceTimeout.INSTANCE;
         FileSource source = new FileSource(stream, timeout);
         RealBufferedSource bufferedSource = new RealBufferedSource(source);
         MimeTypeMap singleton = MimeTypeMap.getSingleton();
         String name = file.getName();
         Intrinsics.i(name, "name");
         // The text after the last '.' of the name is looked up, with "" as the fallback. An
         // extension that MimeTypeMap does not know gives a null MIME type.
         String mimeType = singleton.getMimeTypeFromExtension(StringExtensions.substringAfterLast(name, '.', ""));
         DataSource dataSource = DataSource.DISK;
         return new FetchResult(bufferedSource, mimeType, dataSource);
      } catch (Throwable t) {
         throw FileSourceFetcher.<RuntimeException>sneakyThrow(t);
      }
   }

   @Override
   public boolean isValid(Object data) {
      DataUtils.acceptAll(this, (File)data);
      return true;
   }

   @Override
   public String toKeyString(Object path) {
      String key;
      File file = (File)path;
      if (this.useLastModified) {
         // For example, /a/b.png last modified at 1000 ms gives the key /a/b.png:1000.
         key = file.getPath() + ':' + file.lastModified();
      } else {
         key = file.getPath();
         Intrinsics.i(key, "data.path");
      }

      return key;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
