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

public final class RegistrationDtoJsonAdapter extends DK {

    public final NK options;

    public final DK stringAdapter;

    public final DK booleanAdapter;

    public RegistrationDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // Case numbers follow this order: 0 name, 1 email, 2 password, 3 isSolicitable. Changing
        // one without the other swaps fields.
        this.options = NK.a("name", "email", "password", "isSolicitable");
        this.stringAdapter = moshi.d(String.class, Zu.a, "name");
        this.booleanAdapter = moshi.d(Boolean.TYPE, Zu.a, "isSolicitable");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        String str = null;
        String str2 = null;
        String str3 = null;
        Boolean boolean_ = null;
        while (reader.A()) {
            int index = reader.m0(this.options);
            switch (index) {
                // Index -1 matches no listed name. No field is set, and the loop moves on.
                case -1:
                    reader.r0();
                    reader.s0();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.a(reader);
                    // A key given as JSON null fails immediately. A missing key fails only after
                    // the whole object is read.
                    if (str == null) {
                        throw kn0.k("name", "name", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.a(reader);
                    if (str2 == null) {
                        throw kn0.k("email", "email", reader);
                    }
                    continue;
                case 2:
                    str3 = (String) this.stringAdapter.a(reader);
                    if (str3 == null) {
                        throw kn0.k("password", "password", reader);
                    }
                    continue;
                case 3:
                    // isSolicitable has no default. An absent key is an error below, not false.
                    boolean_ = (Boolean) this.booleanAdapter.a(reader);
                    if (boolean_ == null) {
                        throw kn0.k("isSolicitable", "isSolicitable", reader);
                    }
                    continue;
            }
        }
        reader.s();
        // Missing keys are checked in declaration order, so only the first absent one is reported.
        if (str == null) {
            throw kn0.e("name", "name", reader);
        }
        if (str2 == null) {
            throw kn0.e("email", "email", reader);
        }
        if (str3 == null) {
            throw kn0.e("password", "password", reader);
        }
        if (boolean_ == null) {
            throw kn0.e("isSolicitable", "isSolicitable", reader);
        }
        // booleanValue() runs only after the null check, so a missing flag gives the named error
        // rather than a NullPointerException.
        RegistrationDto ret = new RegistrationDto(str, str2, str3, boolean_.booleanValue());
        return ret;
    }

    @Override
    public void f(UK writer, Object value) {
        RegistrationDto value_ = (RegistrationDto) value;
        jP.j(writer, "writer");
        // A null value is rejected rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // All four keys are always written, in the same order as options.
        writer.x("name");
        this.stringAdapter.f(writer, value_.name);
        writer.x("email");
        this.stringAdapter.f(writer, value_.email);
        writer.x("password");
        this.stringAdapter.f(writer, value_.password);
        writer.x("isSolicitable");
        this.booleanAdapter.f(writer, Boolean.valueOf(value_.isSolicitable));
        writer.n();
    }

    @Override
    public String toString() {
        jP.i("GeneratedJsonAdapter(RegistrationDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RegistrationDto)";
    }
}
