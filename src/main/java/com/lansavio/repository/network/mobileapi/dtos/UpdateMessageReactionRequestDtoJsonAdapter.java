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
 * Adapter whose only property, textReaction, is required. Names not in options fall into case -1
 * and do not end the loop.
 */
public final class UpdateMessageReactionRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK stringAdapter;
    public UpdateMessageReactionRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        this.options = NK.a("textReaction");
        this.stringAdapter = moshi.d(String.class, Zu.a, "textReaction");
    }

    @Override
    public Object a(PK reader) {
        jP.j(reader, "reader");
        reader.b();
        String textReaction = null;
        while (reader.A()) {
            switch (reader.m0(this.options)) {
                case -1:
                    reader.r0();
                    reader.s0();
                    break;
                case 0:
                    textReaction = (String) this.stringAdapter.a(reader);
                    // A JSON null is rejected here, before the loop continues. A repeated key
                    // overwrites the earlier value.
                    if (textReaction == null) {
                        throw kn0.k("textReaction", "textReaction", reader);
                    }
                    break;
            }
        }
        reader.s();
        // This error means the key never appeared at all, unlike the null case inside the loop.
        if (textReaction == null) {
            throw kn0.e("textReaction", "textReaction", reader);
        }
        return new UpdateMessageReactionRequestDto(textReaction);
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateMessageReactionRequestDto value_ = (UpdateMessageReactionRequestDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("textReaction");
        this.stringAdapter.f(writer, value_.textReaction);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageReactionRequestDto)";
    }
}
