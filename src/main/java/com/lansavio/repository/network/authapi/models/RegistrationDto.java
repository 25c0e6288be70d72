package com.lansavio.repository.network.authapi.models;

import unnamed.EK;
import unnamed.HashUtil;
import unnamed.StringConcat3;
import unnamed.jP;

@EK(generateAdapter = true)
public final class RegistrationDto {

    public final String name;

    public final String email;

    public final String password;
    public final boolean isSolicitable;

    /**
     * Only name and password are checked. Email is stored as given, but the adapter never passes
     * null for any field.
     */
    public RegistrationDto(String name, String email, String password, boolean isSolicitable) {
        jP.j(name, "name");
        jP.j(password, "password");
        this.name = name;
        this.email = email;
        this.password = password;
        this.isSolicitable = isSolicitable;
    }

    @Override
    public String toString() {
        return StringConcat3.builder("RegistrationDto(name=", this.name, ", email=", this.email, ", password=")
                .append(this.password).append(", isSolicitable=").append(this.isSolicitable).append(")").toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof RegistrationDto))
            return false;
        RegistrationDto other = (RegistrationDto) object;
        if (!jP.c(this.name, other.name))
            return false;
        if (!jP.c(this.email, other.email))
            return false;
        if (!jP.c(this.password, other.password))
            return false;
        if (this.isSolicitable != other.isSolicitable)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // name.hashCode() is called directly and relies on the constructor check above.
        int result = this.name.hashCode() * 31;
        result = HashUtil.accumulate(this.email, result, 31);
        result = HashUtil.accumulate(this.password, result, 31);
        // true adds 1 and false adds 0.
        return result + (this.isSolicitable ? 1 : 0);
    }
}
