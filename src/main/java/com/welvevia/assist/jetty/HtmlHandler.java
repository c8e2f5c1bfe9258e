/*
 * Serves the web pages from classpath resources under web/. A request for /, a .html path or a
 * .php path loads that page, inlines every php-style include, strips jQuery script tags and HTML
 * comments, and inserts one script tag for the page's minified bundle right after <head>. Paths
 * containing demo get an empty, handled response. Anything else is left unhandled for later
 * handlers.
 */
package com.welvevia.assist.jetty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;

public class HtmlHandler extends AbstractHandler {
    /**
     * Captures the quoted file name; the line must match this exact spacing, including the single
     * space before ?>.
     */
    static final Pattern INCLUDE = Pattern.compile("<\\?php include\\(\"([^\"]+)\"\\); \\?>");
    /**
     * Since .* is greedy and does not cross newlines, on one line it removes everything from the
     * first <script to the last </script>, provided a jquery-digit name appears in between.
     */
    static final Pattern JQUERY = Pattern.compile("<script.*jquery-[0-9].*</script>");
    /**
     * Newest modification time among all files this handler has ever loaded, shared by every
     * request; it only grows.
     */
    long lastModified = 0l;

    @Override
    public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String path = request.getPathInfo();
        // For example, /admin.php becomes /admin.min.js, the script inserted into that page. For /
        // the value stays /, and index.min.js is used instead.
        String app = path.replace("//","").replace(".php",".min.js");

        if (path.contains("demo")) {
            baseRequest.setHandled(true);
            OutputStreamWriter osw = new OutputStreamWriter(response.getOutputStream());
            osw.close();
        } else if (path.equals("/") || path.endsWith(".html") || path.endsWith(".php")) {
            OutputStreamWriter osw = new OutputStreamWriter(response.getOutputStream());
            String output = loadFile(path.equals("/") ? "index.php" : path);

            // expand php-style includes until none are left
            Matcher m = INCLUDE.matcher(output);
            while (m.find()) {
                // An included file may itself contain includes, so the scan restarts from the top
                // after each replacement. replace swaps every copy of the same include line at
                // once.
                output = output.replace(m.group(), loadFile(m.group(1)));
                m = INCLUDE.matcher(output);
            }

            output = JQUERY.matcher(output).replaceAll("")
                           .replace("<head>", String.format("<head>\n<script src='%s'></script>",app.equals("/") ? "index.min.js" : app))
                           .replaceAll("<!--[\\s\\S]*?-->","");

            // the headers go before the page, which commits the response
            response.setDateHeader("Last-Modified", lastModified);
            response.setContentType("text/html; charset=UTF-8");
            response.setContentLength(output.getBytes().length);
            osw.write(output);
            osw.close();

            baseRequest.setHandled(true);
        }
    }

    private String loadFile(String fileName) throws IOException {
        // Doubled slashes are collapsed, and web/comms.php is served from html/comms.html instead.
        URL url = getClass().getClassLoader().getResource(("web/"+fileName).replace("//","/").replace("web/comms.php","html/comms.html"));
        if(url != null) {
            URLConnection uc = url.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(uc.getInputStream()));
            StringBuilder sb = new StringBuilder();
            // Updated for every loaded file, includes too, so Last-Modified covers all parts of
            // the page.
            lastModified = Math.max(lastModified,uc.getLastModified());
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are trimmed and blank ones dropped, so pages ship without indentation or
                // empty lines.
                if (line.trim().length() > 0) {
                    sb.append(line.trim()).append("\n");
                }
            }
            br.close();
            return sb.toString();
        }
        throw new IOException("url not found");
    }
}
