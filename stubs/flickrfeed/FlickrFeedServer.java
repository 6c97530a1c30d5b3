// Stand-in for Flickr's public photo feed: on loopback, for a folder of images, the feed JSON at
// /feed (items[].title, items[].media.m pointing back here) and each image at /images/<name>.
package flickrfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FlickrFeedServer implements HttpHandler {

    private final File folder;
    private final HttpServer server;

    public FlickrFeedServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String getFeedUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = path.equals("/feed") ? feed().getBytes("UTF-8")
                : Files.readAllBytes(new File(folder, new File(path).getName()).toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String feed() throws IOException {
        try {
            JSONArray items = new JSONArray();
            for (String name : folder.list()) {
                // Each item carries only a title, taken from the file name without its last
                // extension (cat.jpg gives cat), and media.m; Flickr's feed items also carry link,
                // author, tags, description and dates.
                items.put(new JSONObject().put("title", name.replaceFirst("\\.[^.]*$", ""))
                        .put("media", new JSONObject().put("m", getFeedUrl().replace("/feed", "/images/") + name)));
            }
            return new JSONObject().put("items", items).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
