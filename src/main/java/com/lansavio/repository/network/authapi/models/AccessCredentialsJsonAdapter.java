package com.lansavio.repository.network.authapi.models;

import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

public final class AccessCredentialsJsonAdapter extends DK {

    public final NK options;
    public final DK stringAdapter;

    public AccessCredentialsJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // The read loop's case numbers follow this order: 0 is "token" and 1 is "secret".
        // Reordering the names means reordering the cases.
        this.options = NK.a("token", "secret");
        this.stringAdapter = moshi.d(String.class, Zu.a, "token");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        String str = null;
        String str2 = null;
        while (reader.A()) {
            int index = reader.m0(this.options);
            switch (index) {
                // Index -1 matches no name in options. No field is set, and the loop goes on to
                // the next entry.
                case -1:
                    reader.r0();
                    reader.s0();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.a(reader);
                    // A key that is present with a null value fails here, before any later key is
                    // read.
                    if (str == null) {
                        throw kn0.k("token", "token", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.a(reader);
                    if (str2 == null) {
                        throw kn0.k("secret", "secret", reader);
                    }
                    continue;
            }
        }
        reader.s();
        // A null here means the key never appeared, since every read either sets a non-null value
        // or throws. This is the missing-key error, separate from the explicit-null one in the
        // loop.
        if (str == null) {
            throw kn0.e("token", "token", reader);
        }
        if (str2 == null) {
            throw kn0.e("secret", "secret", reader);
        }
        return new AccessCredentials(str, str2);
    }

    @Override
    public void f(UK writer, Object value) {
        AccessCredentials value_ = (AccessCredentials) value;
        jP.j(writer, "writer");
        // A null value is rejected rather than written as JSON null.
        Objects.requireNonNull(value_,"value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Keys are written in the same order as options, "token" then "secret", each name right
        // before its value.
        writer.x("token");
        this.stringAdapter.f(writer, value_.token);
        writer.x("secret");
        this.stringAdapter.f(writer, value_.secret);
        writer.n();
    }

    @Override
    public String toString() {
        jP.i("GeneratedJsonAdapter(AccessCredentials)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AccessCredentials)";
    }
}
