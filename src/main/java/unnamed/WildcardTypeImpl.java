/*
 * Implements java.lang.reflect.WildcardType as an immutable value with one upper bound and at most
 * one lower bound. The constructor accepts only the forms Java allows. Equality goes through
 * TypesUtil.typesEqual, so it can match other WildcardType implementations.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import javax.annotation.Nullable;

public final class WildcardTypeImpl implements WildcardType {
    @Nullable
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Throws if there is more than one lower bound or anything other than exactly one upper
        // bound.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        } else if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            TypesUtil.validateType(lowerBounds[0]);
            // A lower-bounded wildcard such as ? super Integer must have Object as its upper
            // bound, which is the only form Java permits.
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            } else {
                this.lowerBound = lowerBounds[0];
                this.upperBound = Object.class;
            }
        } else {
            Objects.requireNonNull(upperBounds[0]);
            TypesUtil.validateType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    public Type[] getLowerBounds() {
        // A new array on each call keeps callers from changing the stored bounds.
        return this.lowerBound != null ? new Type[]{this.lowerBound} : TypesUtil.EMPTY_TYPE_ARRAY;
    }

    public Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public boolean equals(Object other) {
        return other instanceof WildcardType && TypesUtil.typesEqual(this, (WildcardType) other);
    }

    public int hashCode() {
        // Because ^ binds more loosely than +, the right side is 31 + upperBound.hashCode(). For
        // example, ? extends T with no lower bound hashes to 1 ^ (31 + T.hashCode()).
        return (this.lowerBound != null ? 31 + this.lowerBound.hashCode() : 1) ^ 31 + this.upperBound.hashCode();
    }

    public String toString() {
        if (this.lowerBound != null) {
            return StringBuilders.newStringBuilder("? super ").append(TypesUtil.typeToString(this.lowerBound)).toString();
        } else {
            // An Object upper bound with no lower bound prints as a bare ?.
            return this.upperBound == Object.class ? "?" : StringBuilders.newStringBuilder("? extends ").append(TypesUtil.typeToString(this.upperBound)).toString();
        }
    }
}
