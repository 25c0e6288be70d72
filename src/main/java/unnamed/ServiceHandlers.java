/*
 * Groups request, response and error handlers fixed at construction with a mutable int state.
 */
package unnamed;

public final class ServiceHandlers {
   public final RequestHandler requestHandler;
   public final SeekIndex responseHandler;
   public final ErrorHandler errorHandler;
   /**
    * Not set by the constructor, so it starts at 0.
    */
   public int state;

   public ServiceHandlers(RequestHandler requestHandler, SeekIndex responseHandler, ErrorHandler errorHandler) {
      this.requestHandler = requestHandler;
      this.responseHandler = responseHandler;
      this.errorHandler = errorHandler;
   }
}
