/*
 * Evaluates eight comparison operators on two values, converting mixed types to numbers or strings
 * before comparing. The constructor registers the operator names with the handler. execute checks
 * for two arguments, resolves both in the given context and dispatches on the operator:
 * looseEquals for equality, lessThan and lessThanOrEqual for ordering (with the greater-than forms
 * made by swapping operands), and AccountHelper.compareValues for identity.
 */
package unnamed;

import java.util.List;

public final class ComparisonOperators extends CommandHandler {
  public ComparisonOperators() {
    this.commandNames.add(Operator.EQUALS);
    this.commandNames.add(Operator.GREATER_THAN);
    this.commandNames.add(Operator.GREATER_THAN_EQUALS);
    this.commandNames.add(Operator.IDENTITY_EQUALS);
    this.commandNames.add(Operator.IDENTITY_NOT_EQUALS);
    this.commandNames.add(Operator.LESS_THAN);
    this.commandNames.add(Operator.LESS_THAN_EQUALS);
    this.commandNames.add(Operator.NOT_EQUALS);
  }

  /** Performs the abstract equality comparison. */
  public static boolean looseEquals(final Value2 a, final Value2 b) {
    // With the same value class, each kind compares directly; any kind not listed compares by
    // reference identity.
    if (a.getClass().equals(b.getClass())) {
      if (a instanceof UndefinedValue || a instanceof NullValue) {
        return true;
      } else if (a instanceof NumberValue) {
        // The explicit NaN check is needed because Double.equals treats two NaNs as equal; without
        // it, NaN compared to NaN would give true.
        if (a.asDouble().isNaN() || b.asDouble().isNaN()) {
          return false;
        } else {
          return a.asDouble().equals(b.asDouble());
        }
      } else if (a instanceof StringValue) {
        return a.asString().equals(b.asString());
      } else if (a instanceof BooleanValue) {
        return a.asBoolean().equals(b.asBoolean());
      } else {
        return a == b;
      }
    } else if ((a instanceof UndefinedValue || a instanceof NullValue)
        && (b instanceof UndefinedValue || b instanceof NullValue)) {
      return true;
    } else if (a instanceof NumberValue && b instanceof StringValue) {
      return looseEquals(a, new NumberValue(b.asDouble()));
    } else if (a instanceof StringValue && b instanceof NumberValue) {
      return looseEquals(new NumberValue(a.asDouble()), b);
    } else if (a instanceof BooleanValue) {
      return looseEquals(new NumberValue(a.asDouble()), b);
    } else if (b instanceof BooleanValue) {
      return looseEquals(a, new NumberValue(b.asDouble()));
    } else if ((a instanceof StringValue || a instanceof NumberValue)
        && b instanceof CharSequenceValue) {
      return looseEquals(a, new StringValue(b.asString()));
    } else if (a instanceof CharSequenceValue
        && (b instanceof StringValue || b instanceof NumberValue)) {
      return looseEquals(new StringValue(a.asString()), b);
    } else {
      return false;
    }
  }

  /** Performs the abstract relational comparison. */
  public static boolean lessThan(Value2 a, Value2 b) {
    // We either expect numerical values or string values. Some values will need to be converted to
    // one of these types

    a = a instanceof CharSequenceValue ? new StringValue(a.asString()) : a;
    b = b instanceof CharSequenceValue ? new StringValue(b.asString()) : b;

    // After the conversion, CharSequenceValue operands compare as strings. Two strings compare by
    // UTF-16 code unit order through compareTo, so "B" is less than "a".
    if (a instanceof StringValue && b instanceof StringValue) {
      // If both are strings, we just do a alphabetical comparison
      return a.asString().compareTo(b.asString()) < 0;
    } else {
      // Any other pairing compares as numbers. If either side converts to NaN the answer is false,
      // so neither a < b nor b < a holds.
      double da = a.asDouble();
      double db = b.asDouble();
      return !Double.isNaN(da) && !Double.isNaN(db) && Double.compare(da, db) < 0;
    }
  }

  /** Returns whether {@code a} is less than or equal to {@code b}. */
  public static boolean lessThanOrEqual(Value2 a, Value2 b) {
    a = a instanceof CharSequenceValue ? new StringValue(a.asString()) : a;
    b = b instanceof CharSequenceValue ? new StringValue(b.asString()) : b;

    // Less-or-equal is computed as not b < a, but only for a comparable pair: both strings, or
    // both converting to numbers other than NaN. Without this guard, a NaN operand would make
    // !lessThan(b, a) true.
    return (
            (a instanceof StringValue && b instanceof StringValue)
                    || (!Double.isNaN(a.asDouble()) && !Double.isNaN(b.asDouble()))
    )
            && !lessThan(b, a);
  }

  @Override
  public final Value2 execute(final String operator, final MetadataSource context, final List args) {
    // Exactly two arguments are required, and each raw argument is passed through context.resolve
    // before any comparison.
    AccountHelper.checkArgumentCount(AccountHelper.findOperator(operator).name(), 2, args);

    Value2 left = context.resolve((Value2) args.get(0));
    Value2 right = context.resolve((Value2) args.get(1));

    boolean result;
    switch (AccountHelper.findOperator(operator)) {
      case EQUALS:
        result = looseEquals(left, right);
        break;

      case NOT_EQUALS:
        result = !looseEquals(left, right);
        break;

      // The greater-than forms swap the operands: a > b is computed as b < a, and a >= b as b <=
      // a.
      case GREATER_THAN:
        result = lessThan(right, left);
        break;

      case GREATER_THAN_EQUALS:
        result = lessThanOrEqual(right, left);
        break;

      case IDENTITY_EQUALS:
        result = AccountHelper.compareValues(left, right);
        break;

      case IDENTITY_NOT_EQUALS:
        result = !AccountHelper.compareValues(left, right);
        break;

      case LESS_THAN:
        result = lessThan(left, right);
        break;

      case LESS_THAN_EQUALS:
        result = lessThanOrEqual(left, right);
        break;

      // An operator not handled by the switch goes to unsupportedCommand, and null is returned if
      // that call returns.
      default:
        unsupportedCommand(operator);
        return null;
    }

    // The result is returned as the shared TRUE or FALSE constant rather than a new value.
    return result ? Value2.TRUE : Value2.FALSE;
  }
}
