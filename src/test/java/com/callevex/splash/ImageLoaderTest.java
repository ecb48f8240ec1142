package com.callevex.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws IOException {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/ad.png");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                if (found) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static int recorded(Context context, String url) {
        return context.getSharedPreferences("callevex_prefs", Context.MODE_PRIVATE).getInt(url, 0);
    }

    @Test
    public void imageIsDownloadedCachedAndShown() throws InterruptedException {
        ImageView view = new ImageView(context);
        new ImageLoader().loadImage(context, view, base + "ad.png");

        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        BitmapDrawable shown = (BitmapDrawable) view.getDrawable();
        assertNotNull(shown);
        assertEquals(8, shown.getBitmap().getWidth());
        assertTrue(new File(context.getCacheDir(), "large/ad.png").isFile());
        assertEquals(1, recorded(context, base + "ad.png"));
    }

    @Test
    public void failedDownloadLeavesTheViewEmpty() {
        ImageView view = new ImageView(context);
        String url = base + "missing.png";

        new ImageLoadThread(new ImageLoader(), url, context, view).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(view.getDrawable());
        assertFalse(new File(context.getCacheDir(), "large/missing.png").exists());
        assertEquals(0, recorded(context, url));
    }
}
