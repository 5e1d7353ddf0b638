// Stand-in for the app's server (not the real backend): one parsed request, i.e. its form fields
// (query string, x-www-form-urlencoded or multipart/form-data body) and its uploaded file parts.
package stubserver;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Request {
    public record FilePart(String name, String filename, String contentType, byte[] bytes) {}

    public final String method, path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    Request(String method, String path, String rawQuery, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        if (rawQuery != null) parseForm(rawQuery, fields);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) parseMultipart(body, boundary(contentType));
        else if (body.length > 0 && (type.isEmpty() || type.contains("x-www-form-urlencoded")))
            parseForm(new String(body, UTF_8), fields);
    }

    /** The field's value, or "" when absent. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) { return fields.containsKey(name); }

    public FilePart file(String name) { return files.get(name); }

    /** Parses "a=1&b=x%20y" (URL-decoded, UTF-8) into the map. */
    public static Map<String, String> parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return into;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(contentType);
        return m.find() ? m.group(1).trim() : "";
    }

    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    /** Splits the body at the boundary lines; ISO-8859-1 keeps one char per byte, so indexes are byte offsets. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.isEmpty()) return;
        String s = new String(body, ISO_8859_1), delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;              // closing boundary
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = s.substring(start, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = utf8(find(NAME, head)), filename = find(FILENAME, head);
            if (name != null && filename != null)
                files.put(name, new FilePart(name, utf8(filename), find(PART_TYPE, head), content));
            else if (name != null)
                fields.put(name, new String(content, UTF_8));
            pos = next + 2;
        }
    }

    private static String find(Pattern p, String text) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String utf8(String latin1) {
        return latin1 == null ? null : new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }
}
