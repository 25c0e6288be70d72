/*
 * Carries an email and password for signing in as an immutable value compared by both fields.
 * SignInDtoJsonAdapter maps it to JSON keys of the same names.
 */
package com.lansavio.repository.network.authapi.models;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SignInDto {

    public final String email;

    public final String password;

    public SignInDto(String email, String password) {
        // Only password is null-checked at construction; email is stored as given.
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    @Override
    public String toString() {
        return "SignInDto(email=" + this.email + ", password=" + this.password + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof SignInDto))
            return false;
        SignInDto other = (SignInDto) object;
        if (!Intrinsics.areEqual(this.email, other.email))
            return false;
        if (!Intrinsics.areEqual(this.password, other.password))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes email hash times 31 plus password hash; for example, hashes 2 and 3 give 2 * 31
        // + 3 = 65.
        int result = this.email.hashCode() * 31;
        return this.password.hashCode() + result;
    }
}
