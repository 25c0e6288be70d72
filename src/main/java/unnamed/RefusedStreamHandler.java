package unnamed;

public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public void refuseStream(HttpStream httpStream) {
        Intrinsics.checkNotNullParameter(httpStream, "stream");
        // Refusal always closes the stream with REFUSED_STREAM and null as the second argument.
        httpStream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
