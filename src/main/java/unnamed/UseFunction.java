package unnamed;

public final class UseFunction implements Transformer
{
    public static final UseFunction INSTANCE;
    
    @Override
    public final Object transform(final Object receiver) {
        final C90 responseBody = (C90)receiver;
        // The body is closed even when reading throws.
        try {
            return TypesUtil.read(responseBody);
        }
        finally {
            responseBody.close();
        }
    }
    
    static {
        INSTANCE = new UseFunction();
    }
}
