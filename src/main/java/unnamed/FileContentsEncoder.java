/*
 * Writes a file value to an encoding context as two named fields, filename then contents, using
 * descriptors built once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class FileContentsEncoder
    implements DY
{

    public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();
    public static final fz FILENAME_DESCRIPTOR;
    public static final fz CONTENTS_DESCRIPTOR;

    @Override
    public void a(Object value, Object sink)
        throws IOException
    {
        hm file = (hm)value;
        EY context = (EY)sink;
        // value must be an hm and sink an EY, or these casts throw ClassCastException.
        context.a(FILENAME_DESCRIPTOR, ((Ia) (file)).a);
        context.a(CONTENTS_DESCRIPTOR, ((Ia) (file)).a_3);
    }

    static 
    {
        FILENAME_DESCRIPTOR = fz.a("filename");
        CONTENTS_DESCRIPTOR = fz.a("contents");
    }
}
