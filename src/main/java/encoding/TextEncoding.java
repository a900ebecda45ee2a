package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset text files are read in.
 */
public final class TextEncoding {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
