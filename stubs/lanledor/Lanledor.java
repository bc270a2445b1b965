// Stand-in for the Go core lanledor (gomobile, not served). Its login reads the server's reply
// from the URL that the system property lanledor.url names (a file: URL or one on this machine),
// reports progress, then hands the reply with status "ok", or the failure's reason with "failed".
package lanledor;

import go.Seq;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class Lanledor {
    static {
        Seq.touch();
    }

    public static void touch() {}

    public static void getS(String version, String sdkAds, String log, DoV2rayPoint callback) {
        String url = System.getProperty("lanledor.url");
        callback.onProgressChanged(0);
        String reply;
        try {
            if (url == null) throw new IOException("lanledor.url is not set");
            InputStream in = new URL(url).openStream();
            callback.onProgressChanged(50);
            try (in) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            callback.onGetStatus(e.toString(), "failed");
            return;
        }
        callback.onProgressChanged(100);
        callback.onGetStatus(reply, "ok");
    }
}
