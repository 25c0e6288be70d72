package com.lansavio.repository.network.http.interceptors;

import com.lansavio.repository.infrastructure.auth.SignOutReason;

import unnamed.CJ;
import unnamed.ChannelAuthority;
import unnamed.Logger;
import unnamed.Logging;
import unnamed.W80;
import unnamed.Z60;
import unnamed.y90;

/**
 * A client-level interceptor to catch 401 responses to requests.
 */
public final class UnauthorizedInterceptor implements CJ {
    public final ChannelAuthority authority;

    public UnauthorizedInterceptor(ChannelAuthority authority) {
        this.authority = authority;
    }

    public static final class ReplayedAuthHeader extends RuntimeException {
        public ReplayedAuthHeader(String message) {
            super(message);
        }
    }

    /**
     * The request is sent first and only the returned status is inspected. The response is always
     * returned unchanged, even on 401.
     */
    @Override
    public y90 a(Z60 chain) {
        W80 request = chain.a_7;
        y90 response = chain.b(request);
        if (response.d == 401) {
            Logger logger = Logging.logger;
            logger.info("Unauthorized returned from request.");
            // A missing or non-"true" x-replayedrequest header parses as false, so only a 401 on a
            // replayed request skips sign-out.
            if (Boolean.parseBoolean(response.a_8.a("x-replayedrequest"))) {
                String authorization = request.a_6.a("authorization");
                // Only the header's hash is recorded, never its text. It is null when the request
                // had no authorization header.
                Integer authHeader = authorization == null ? null : Integer.valueOf(authorization.hashCode());
                logger.record(new ReplayedAuthHeader("Auth header hash: " + authHeader + "."));
            } else if (!authority.channel.signOut(SignOutReason.MOBILEAPI)) {
                logger.warn("mobileapi reported bad auth, but signout failed.");
            }
        }

        return response;
    }
}
