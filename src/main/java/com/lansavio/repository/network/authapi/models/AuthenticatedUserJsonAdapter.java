package com.lansavio.repository.network.authapi.models;

import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.RecordHelpers;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

public final class AuthenticatedUserJsonAdapter extends DK {

    public final NK options;
    public final DK longAdapter;
    public final DK accessCredentialsAdapter;

    public AuthenticatedUserJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // Index 0 is "userId" and 1 is "accessCredentials". That key differs from the field name
        // credentials, which is why the error calls pass both strings.
        this.options = NK.a("userId", "accessCredentials");
        this.longAdapter = moshi.d(Long.TYPE, Zu.a, "userId");
        this.accessCredentialsAdapter = moshi.d(AccessCredentials.class, Zu.a, "credentials");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        Long userId = null;
        AccessCredentials credentials = null;
        while (reader.A()) {
            int index = reader.m0(this.options);
            switch (index) {
                // Index -1 matches no name in options. Nothing is stored, and the loop continues.
                case -1:
                    reader.r0();
                    reader.s0();
                default:
                    break;
                case 0:
                    userId = (Long) this.longAdapter.a(reader);
                    // A key that is present with a null value fails here. An absent key is caught
                    // after the loop.
                    if (userId == null) {
                        throw kn0.k("userId", "userId", reader);
                    }
                    continue;
                case 1:
                    credentials = (AccessCredentials) this.accessCredentialsAdapter.a(reader);
                    if (credentials == null) {
                        throw kn0.k("credentials", "accessCredentials", reader);
                    }
                    continue;
            }
        }
        reader.s();
        // A null here means "userId" never appeared. It is checked before credentials, so that
        // error is reported first.
        if (userId == null) {
            throw kn0.e("userId", "userId", reader);
        }
        // Unboxing comes only after the null check. Above it, a null would throw
        // NullPointerException instead of the named missing-field error.
        long l = userId;
        if (credentials == null) {
            throw kn0.e("credentials", "accessCredentials", reader);
        }
        AuthenticatedUser ret = new AuthenticatedUser(l, credentials);
        return ret;
    }

    @Override
    public void f(UK writer, Object value) {
        AuthenticatedUser value_ = (AuthenticatedUser) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("userId");
        // No separate call writes the "accessCredentials" key. It is handed to the helper with
        // userId, and the credentials value must follow immediately.
        RecordHelpers.writeLongAndName(value_.userId, this.longAdapter, writer, "accessCredentials");
        this.accessCredentialsAdapter.f(writer, value_.credentials);
        writer.n();
    }

    @Override
    public String toString() {
        jP.i("GeneratedJsonAdapter(AuthenticatedUser)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AuthenticatedUser)";
    }
}
