package app.location;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import text.StringConcat;

public final class StringFormatter {

    /**
     * Each %s is replaced in order by the next argument. Extra arguments are appended as " [a,
     * b]", and unmatched %s stay as written. format("%s-%s", 1) gives "1-%s", and format("%s", 1,
     * 2) gives "1 [2]".
     */
    public static String format(@CheckForNull String template, @CheckForNull Object... args) {

        int i;
        String str = template;
        Object[] objArr = args;
        for (i = 0; i < objArr.length; i++) {
            Object obj;
            Object obj2 = objArr[i];
            if (obj2 == null) {
                obj = "null";
            } else {
                // A throwing toString does not stop formatting. The exception is logged and the
                // argument becomes "<Class@hash threw ExceptionClass>".
                try {
                    obj = obj2.toString();
                } catch (Exception e) {
                    String str2 = obj2.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj2));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    obj = StringConcat.builderOf("<", str2, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // The caller's args array is overwritten with the string forms.
            objArr[i] = obj;
        }
        // The capacity guesses 16 characters per argument, and the builder grows if that is
        // exceeded.
        StringBuilder stringBuilder = new StringBuilder((objArr.length * 16) + str.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < objArr.length) {
            int placeholderStart = str.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            stringBuilder.append(str, templateStart, placeholderStart);
            stringBuilder.append(objArr[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        stringBuilder.append(str, templateStart, str.length());
        if (argIndex < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[argIndex]);
            for (int rest = argIndex + 1; rest < objArr.length; rest++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[rest]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
