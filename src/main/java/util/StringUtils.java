package util;

/** The same helpers as StringFormatter, under the name some callers use. */
public class StringUtils extends StringFormatter {
}
