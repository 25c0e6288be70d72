package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;

/**
 * Generated JSON adapter for {@link AliasMentionDto}.
 */
public final class AliasMentionDtoJsonAdapter extends DK {
    /**
     * The case numbers below are indexes into this list.
     */
    public final NK options = NK.a("kind");
    public final DK kindAdapter;
    
    /**
     * kind is required. A JSON null fails inside the loop, and absence fails after it. Unknown
     * names are consumed and dropped.
     */
    @Override
    public Object a(PK reader) {
        reader.b();
        AliasKind kind = null;
        while (reader.A()) {
            switch (reader.m0(this.options)) {
                case -1:
                    reader.r0();
                    reader.s0();
                    break;
                case 0:
                    kind = (AliasKind) this.kindAdapter.a(reader);
                    if (kind == null) {
                        throw kn0.k("kind", "kind", reader);
                    }
                    break;
            }
        }
        reader.s();
        if (kind != null) {
            return new AliasMentionDto(kind);
        } else {
            throw kn0.e("kind", "kind", reader);
        }
    }
    
    @Override
    public void f(UK writer, Object o) {
        AliasMentionDto value = (AliasMentionDto) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("kind");
        this.kindAdapter.f(writer, value.kind);
        writer.n();
    }
    
    public AliasMentionDtoJsonAdapter(UT moshi) {
        super();
        this.kindAdapter = moshi.d(AliasKind.class, Zu.a, "kind");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AliasMentionDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AliasMentionDto)").toString();
        return sb2;
    }
}
