/*
 * Collects everything a started process writes to standard output into one string.
 */
package common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Output of a started process. */
public class ProcessUtils {

    /** Reads the process's standard output to its end, lines joined with "\n". */
    public static String readOutput(Process process) throws IOException {
        StringBuilder out = new StringBuilder();
        // The input stream is decoded with the platform default charset. Only standard output is
        // read; standard error is left alone.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            // readLine blocks until the process writes a line or closes its output, so the call
            // returns only after the stream ends.
            while ((line = reader.readLine()) != null) {
                // The separator goes before every line except the first, so there is no trailing
                // newline. For example, lines "a" and "b" give "a\nb", and no output gives "".
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(line);
            }
        }
        return out.toString();
    }
}
