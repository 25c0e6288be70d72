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

public final class SignInDtoJsonAdapter extends DK {

    public final NK options;

    public final DK stringAdapter;

    public SignInDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // Index 0 is "email" and 1 is "password". The cases below depend on this order.
        this.options = NK.a("email", "password");
        this.stringAdapter = moshi.d(String.class, Zu.a, "email");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        String str = null;
        String str2 = null;
        while (reader.A()) {
            int index = reader.m0(this.options);
            // Index -1 matches neither name. Nothing is stored, and the loop continues.
            switch (index) {
                case -1:
                    reader.r0();
                    reader.s0();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.a(reader);
                    // A key that is present with a null value throws here. An absent key throws
                    // after the loop.
                    if (str == null) {
                        throw kn0.k("email", "email", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.a(reader);
                    if (str2 == null) {
                        throw kn0.k("password", "password", reader);
                    }
                    continue;
            }
        }
        reader.s();
        // A null here means the key never appeared, because every read in the loop either sets a
        // non-null value or throws.
        if (str == null) {
            throw kn0.e("email", "email", reader);
        }
        if (str2 == null) {
            throw kn0.e("password", "password", reader);
        }
        SignInDto ret = new SignInDto(str, str2);
        return ret;
    }

    @Override
    public void f(UK writer, Object value) {
        SignInDto value_ = (SignInDto) value;
        jP.j(writer, "writer");
        // A null value is rejected rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Keys are written in options order, each name right before its value.
        writer.x("email");
        this.stringAdapter.f(writer, value_.email);
        writer.x("password");
        this.stringAdapter.f(writer, value_.password);
        writer.n();
    }

    @Override
    public String toString() {
        jP.i("GeneratedJsonAdapter(SignInDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(SignInDto)";
    }
}
