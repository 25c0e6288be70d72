/*
 * Provides static equality that tolerates nulls, plus a builder that renders an object as
 * SimpleName{name=value, ...} from fields added in order.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ObjectHelpers {
    /**
     * Returns true for the same reference, including two nulls, and false when only first is null.
     * Otherwise first.equals(second) decides, so second may be null.
     */
    public static boolean equal(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }

            if (!first.equals(second)) {
                return false;
            }
        }

        return true;
    }

    public static final class ToStringBuilder {
        public final List fields;
        public final Object target;

        public ToStringBuilder(Object target) {
            Objects.requireNonNull(target, "null reference");
            this.target = target;
            this.fields = new ArrayList();
        }

        /**
         * Stores the name=value text right away, using String.valueOf so that a null value prints
         * as null. A null name throws at name.length().
         */
        @RecentlyNonNull
        public ToStringBuilder addField(@RecentlyNonNull String name, Object value) {
            List list = this.fields;
            String valueText = String.valueOf(value);
            int nameLength = name.length();
            int valueLength = valueText.length();
            // The capacity is exactly the length of the finished text: the name, the equals sign
            // and the value.
            StringBuilder builder = new StringBuilder(nameLength + 1 + valueLength);
            builder.append(name);
            builder.append("=");
            builder.append(valueText);
            list.add(builder.toString());
            return this;
        }

        @Override
        @RecentlyNonNull
        public String toString() {
            StringBuilder acquisitionEventLabelOrDefault = new StringBuilder(100);
            acquisitionEventLabelOrDefault.append(this.target.getClass().getSimpleName());
            acquisitionEventLabelOrDefault.append('{');
            int size = this.fields.size();

            for(int i = 0; i < size; ++i) {
                acquisitionEventLabelOrDefault.append((String) this.fields.get(i));
                // The separator is skipped after the last field. For example, fields a=1 and b=2
                // give Foo{a=1, b=2}, and no fields give Foo{}.
                if(i < size - 1) {
                    acquisitionEventLabelOrDefault.append(", ");
                }
            }

            acquisitionEventLabelOrDefault.append('}');
            return acquisitionEventLabelOrDefault.toString();
        }
    }
}
