package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

/**
 * Adapter for UpdateGroupPinRequestDto. Its single property isPinned is required: reading fails
 * when the key is absent or its value is null.
 */
public final class UpdateGroupPinRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK booleanAdapter;
    public UpdateGroupPinRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        this.options = NK.a("isPinned");
        this.booleanAdapter = moshi.d(Boolean.TYPE, Zu.a, "isPinned");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        Boolean isPinned = null;
        while (reader.A()) {
            switch (reader.m0(this.options)) {
                case -1:
                    reader.r0();
                    reader.s0();
                    break;
                case 0:
                    isPinned = (Boolean) this.booleanAdapter.a(reader);
                    // A null value fails here at once. If the key repeats, the later value
                    // overwrites the earlier one.
                    if (isPinned == null) {
                        throw kn0.k("isPinned", "isPinned", reader);
                    }
                    break;
            }
        }
        reader.s();
        // Reached only when the key never appeared, as distinct from the explicit null rejected
        // inside the loop.
        if (isPinned == null) {
            throw kn0.e("isPinned", "isPinned", reader);
        }
        return new UpdateGroupPinRequestDto(isPinned);
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateGroupPinRequestDto value_ = (UpdateGroupPinRequestDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("isPinned");
        this.booleanAdapter.f(writer, value_.isPinned);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateGroupPinRequestDto)";
    }
}
