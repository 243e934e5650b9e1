// Replacement for the two city-data download hosts that the app names (bcs.duapp.com, update1.8684.cn), which
// can't be reached here: a small HTTP file host on 127.0.0.1. It answers a request for .../<name>.zip or
// .../<name>.db3 (the last segment of the decoded URL path) with that file from its folder, 404 for a file it
// doesn't hold. The JVM's http.proxyHost/http.proxyPort settings point the app's URL connections at it.
// build() makes its files from the SQL in stubs/data: <city>.db3 raw (cnbusw and cnbus), as update1.8684.cn
// served it, and <city>.zip holding the prepared <city>.db3, as bcs.duapp.com served it. It needs Android's
// SQLite, so it runs under Robolectric.
package com.mirorel.stubs;

import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CityDataHost {
    private final HttpServer server;

    private CityDataHost(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
            if (file.isFile() && (file.getName().endsWith(".zip") || file.getName().endsWith(".db3"))) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** Serves the files of folder, and points the JVM's HTTP proxy settings at this host. */
    public static CityDataHost start(File folder) throws IOException {
        CityDataHost host = new CityDataHost(folder);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.server.getAddress().getPort()));
        return host;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs an SQL file, one statement a line, on a new database file. */
    public static File runSql(File db, File... sqlFiles) throws IOException {
        db.getParentFile().mkdirs();
        db.delete();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (File sql : sqlFiles) {
            for (String line : Files.readAllLines(sql.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().length() > 0 && !line.startsWith("--")) {
                    database.execSQL(line);
                }
            }
        }
        database.close();
        return db;
    }

    /** Builds folder/<city>.db3 (raw) and folder/<city>.zip (prepared) from dataDir/<city>.sql and <city>.prepared.sql. */
    public static void build(String city, File dataDir, File folder) throws IOException {
        File raw = new File(dataDir, city + ".sql");
        File prepared = runSql(new File(folder, "prepared/" + city + ".db3"), raw, new File(dataDir, city + ".prepared.sql"));
        runSql(new File(folder, city + ".db3"), raw);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, city + ".zip")))) {
            zip.putNextEntry(new ZipEntry(city + ".db3"));
            Files.copy(prepared.toPath(), zip);
            zip.closeEntry();
        }
    }
}
