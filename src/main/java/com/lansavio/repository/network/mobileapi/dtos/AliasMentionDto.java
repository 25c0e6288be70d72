/*
 * Holds the single AliasKind of a mention, with equality, hash and text form based on it alone.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class AliasMentionDto {
    public final AliasKind kind;
    
    public AliasMentionDto(AliasKind kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AliasMentionDto)) return false;
        AliasMentionDto that = (AliasMentionDto) other;
        // Enum constants are singletons, so an identity comparison is enough.
        if (this.kind != that.kind) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Assumes kind is non-null, as the JSON adapter ensures.
        return this.kind.hashCode();
    }
    
    @Override
    public String toString() {
        return "AliasMentionDto(kind=" + this.kind + ")";
    }
}
