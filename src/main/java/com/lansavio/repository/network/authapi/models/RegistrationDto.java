/*
 * Carries a new account's name, email, password and an opt-in flag for solicitation as an
 * immutable value. Equality and hash cover all four fields, and RegistrationDtoJsonAdapter maps
 * each field to a JSON key of the same name.
 */
package com.lansavio.repository.network.authapi.models;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RegistrationDto {

    public final String name;

    public final String email;

    public final String password;
    public final boolean isSolicitable;

    public RegistrationDto(String name, String email, String password, boolean isSolicitable) {
        // A null name or password throws here; email is stored as given.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(password, "password");
        this.name = name;
        this.email = email;
        this.password = password;
        this.isSolicitable = isSolicitable;
    }

    @Override
    public String toString() {
        return new StringBuilder("RegistrationDto(name=").append(this.name).append(", email=").append(this.email).append(", password=")
                .append(this.password).append(", isSolicitable=").append(this.isSolicitable).append(")").toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof RegistrationDto))
            return false;
        RegistrationDto other = (RegistrationDto) object;
        if (!Intrinsics.areEqual(this.name, other.name))
            return false;
        if (!Intrinsics.areEqual(this.email, other.email))
            return false;
        if (!Intrinsics.areEqual(this.password, other.password))
            return false;
        // The boolean is compared last, after the three string comparisons.
        if (this.isSolicitable != other.isSolicitable)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the polynomial ((name * 31 + email) * 31 + password) * 31 + flag, where the flag
        // counts as 1 or 0. For example, hashes 1, 2, 3 and true give ((31 + 2) * 31 + 3) * 31 + 1
        // = 31807.
        int result = this.name.hashCode() * 31;
        result = (result + this.email.hashCode()) * 31;
        result = (result + this.password.hashCode()) * 31;
        return result + (this.isSolicitable ? 1 : 0);
    }
}
