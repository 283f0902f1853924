/*
 * Lenient %s formatter. Each argument is first turned to text, and a toString that throws is
 * logged and replaced by a marker instead of failing. The texts then fill %s placeholders from
 * left to right, and extra arguments are listed at the end in brackets.
 */
package app.location;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import text.StringConcat;

public final class StringFormatter {

    public static String format(@CheckForNull String template, @CheckForNull Object... args) {

        // The text is written back into args, so an array the caller passes explicitly is changed
        // in place.
        for (int i = 0; i < args.length; i++) {
            Object text;
            Object arg = args[i];
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String identity = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    // The marker reads like <Foo@1f threw java.lang.IllegalStateException>.
                    text = StringConcat.builderOf("<", identity, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            args[i] = text;
        }
        StringBuilder stringBuilder = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        // Placeholders beyond the argument count stay in the output literally: format("%s and %s",
        // "a") gives "a and %s".
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            stringBuilder.append(template, templateStart, placeholderStart);
            stringBuilder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        stringBuilder.append(template, templateStart, template.length());
        // Unused arguments are appended: format("x=%s", 1, 2) gives "x=1 [2]".
        if (argIndex < args.length) {
            stringBuilder.append(" [");
            stringBuilder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                stringBuilder.append(", ");
                stringBuilder.append(args[rest]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
