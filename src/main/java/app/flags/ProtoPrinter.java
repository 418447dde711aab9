/*
 * Renders message objects as indented text by reflection. dumpValue walks a MessageNode's public
 * instance fields, then any property that has a setX, hasX and getX trio and whose hasX returns
 * true. Nested messages recurse as name < ... > blocks indented two more spaces, and every other
 * value becomes one name: value line. Names go through toSnakeCase, null values print nothing, and
 * indent is one shared buffer that each nested block restores to its own length on exit.
 */
package app.flags;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ProtoPrinter {

public static void dumpValue(String name, Object value, StringBuffer indent, StringBuffer sb)
    throws IllegalAccessException, InvocationTargetException {
  if (value == null) {
    return;
  }

  if (value instanceof MessageNode) {
    int originalLength = indent.length();
    // A null name marks the top-level message: its fields are printed without an enclosing block
    // or extra indent.
    if (name != null) {
      sb.append(indent).append(toSnakeCase(name)).append(" <\n");
      indent.append("  ");
    }

    Class<?> cls = value.getClass();
    for (Field f : cls.getFields()) {
      int mod = f.getModifiers();
      String fname = f.getName();
      // Leaves out cachedSize, static fields, and names that start or end with an underscore.
      if ("cachedSize".equals(fname)
          || (mod & Modifier.PUBLIC) != 1
          || (mod & Modifier.STATIC) == Modifier.STATIC
          || fname.startsWith("_")
          || fname.endsWith("_")) {
        continue;
      }
      Class<?> fieldType = f.getType();
      Object fieldValue = f.get(value);

      // A byte[] is printed as one escaped string; any other array prints one line or block per
      // element, each under the same field name.
      if (!fieldType.isArray() || fieldType.getComponentType() == byte.class) {
        dumpValue(fname, fieldValue, indent, sb);
      } else if (fieldValue == null) {
        dumpValue(fname, null, indent, sb);
      } else {
        int len = Array.getLength(fieldValue);
        for (int i = 0; i < len; i++) {
          dumpValue(fname, Array.get(fieldValue, i), indent, sb);
        }
      }
    }

    for (Method m : cls.getMethods()) {
      String mname = m.getName();
      if (mname.startsWith("set")) {
        String subName = mname.substring(3);
        Method hasMethod;
        try {
          hasMethod = cls.getMethod("has" + subName);
        } catch (NoSuchMethodException e) {
          continue;
        }

        if ((boolean) hasMethod.invoke(value)) {
          Method getMethod;
          try {
            getMethod = cls.getMethod("get" + subName);
          } catch (NoSuchMethodException e) {
            continue;
          }

          Object fieldValue = getMethod.invoke(value);
          dumpValue(subName, fieldValue, indent, sb);
        }
      }
    }

    if (name != null) {
      // Restoring the length undoes the two spaces added above, so the closing > lines up with its
      // opening line.
      indent.setLength(originalLength);
      sb.append(indent).append(">\n");
    }
    return;
  }

  name = toSnakeCase(name);
  sb.append(indent).append(name).append(": ");

  if (value instanceof String) {
    String stringValue = (String) value;
    // Strings over 200 characters are cut unless they start with http: a 250-character value
    // becomes its first 200 characters plus [...].
    if (!stringValue.startsWith("http") && stringValue.length() > 200) {
      stringValue = stringValue.substring(0, 200) + "[...]";
    }
    int l = stringValue.length();
    StringBuilder builder = new StringBuilder(l);
    for (int i = 0; i < l; i++) {
      char c = stringValue.charAt(i);
      // Control characters, characters above ~ and both quote marks become a backslash, u and four
      // hex digits, so a newline gives 000a after the backslash-u.
      if (c < ' ' || c > '~' || c == '"' || c == '\'') {
        builder.append(String.format("\\u%04x", (int) c));
      } else {
        builder.append(c);
      }
    }
    stringValue = builder.toString();
    sb.append("\"").append(stringValue).append("\"");
  } else if (value instanceof byte[]) {
    byte[] byteArrayValue = (byte[]) value;

    sb.append('"');
    for (int i = 0; i < byteArrayValue.length; i++) {
      // Masking with 0xff turns negative bytes into 0 to 255, so byte -1 prints as a backslash
      // followed by octal 377.
      int b = byteArrayValue[i] & 0xff;
      if (b == '\\' || b == '"') {
        sb.append('\\');
        sb.append((char) b);
      } else if (b >= 32 && b < 127) {
        sb.append((char) b);
      } else {
        sb.append(String.format("\\%03o", b));
      }
    }
    sb.append('"');
  } else {
    sb.append(value);
  }
  sb.append("\n");
}

/**
 * Lowercases the first character and puts an underscore before each later capital: eventCount
 * gives event_count and SessionId gives session_id.
 */
public static String toSnakeCase(String name) {
  StringBuffer sb = new StringBuffer();
  for (int i = 0; i < name.length(); i++) {
    char c = name.charAt(i);
    if (i == 0) {
      c = Character.toLowerCase(c);
    } else if (Character.isUpperCase(c)) {
      sb.append('_');
      c = Character.toLowerCase(c);
    }
    sb.append(c);
  }
  return sb.toString();
}
}
