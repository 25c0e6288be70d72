package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.kn0;
import unnamed.nm0;

/**
 * Generated JSON adapter for {@link AddConversationRecipientsRequestDto}.
 */
public final class AddConversationRecipientsRequestDtoJsonAdapter extends DK {
    public final NK options = NK.a("accountIds");
    public final DK listOfLongAdapter;
    
    /**
     * There are no defaulted properties, so no mask or reflective constructor is used. An empty
     * list is accepted; only null or absence fails.
     */
    @Override
    public Object a(PK reader) {
        reader.b();
        List<Long> accountIds = null;
        while (reader.A()) {
            switch (reader.m0(this.options)) {
                case -1:
                    reader.r0();
                    reader.s0();
                    break;
                case 0:
                    accountIds = (List<Long>) this.listOfLongAdapter.a(reader);
                    // An explicit JSON null fails here; an absent accountIds fails after the loop.
                    if (accountIds == null) {
                        throw kn0.k("accountIds", "accountIds", reader);
                    }
                    break;
            }
        }
        reader.s();
        if (accountIds != null) {
            return new AddConversationRecipientsRequestDto(accountIds);
        } else {
            throw kn0.e("accountIds", "accountIds", reader);
        }
    }
    
    @Override
    public void f(UK writer, Object o) {
        AddConversationRecipientsRequestDto value = (AddConversationRecipientsRequestDto) o;
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("accountIds");
        this.listOfLongAdapter.f(writer, value.accountIds);
        writer.n();
    }
    
    public AddConversationRecipientsRequestDtoJsonAdapter(UT moshi) {
        super();
        // Builds the List<Long> parameterized type so each element is read as Long.
        Type type = nm0.e(List.class, Long.class);
        this.listOfLongAdapter = moshi.d(type, Zu.a, "accountIds");
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(AddConversationRecipientsRequestDto)".length() + 32);
        String sb2 = sb.append("GeneratedJsonAdapter(AddConversationRecipientsRequestDto)").toString();
        return sb2;
    }
}
