/*
 * Inspects every response after the request has run through the rest of the chain, and always
 * hands that same response back; only status 401 triggers anything. A 401 whose response carries
 * x-replayedrequest equal to true (ignoring case) is reported to the logger as an exception. Any
 * other 401 offers SignOutReason.MOBILEAPI to the holder's channel and logs a warning when tryEmit
 * refuses it.
 */
package com.lansavio.repository.network.http.interceptors;

import com.lansavio.repository.infrastructure.auth.SignOutReason;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ChannelHolder;
import unnamed.Logger;

/**
 * A client-level interceptor to catch 401 responses to requests.
 */
public final class UnauthorizedInterceptor implements Interceptor {
    public final ChannelHolder authority;

    public UnauthorizedInterceptor(ChannelHolder authority) {
        this.authority = authority;
    }

    public static final class ReplayedAuthHeader extends RuntimeException {
        public ReplayedAuthHeader(String message) {
            super(message);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            Logger logger = Logger.INSTANCE;
            logger.info("Unauthorized returned from request.");
            if (Boolean.parseBoolean(response.headers().get("x-replayedrequest"))) {
                String authorization = request.headers().get("authorization");
                // Logs only the header's hashCode, or null when the request had no authorization
                // header.
                Integer authHeader = authorization == null ? null : Integer.valueOf(authorization.hashCode());
                logger.exception(new ReplayedAuthHeader("Auth header hash: " + authHeader + "."));
            } else if (!authority.channel.tryEmit(SignOutReason.MOBILEAPI)) {
                logger.warn("mobileapi reported bad auth, but signout failed.");
            }
        }

        return response;
    }
}
