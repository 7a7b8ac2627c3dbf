// Stand-in support (not part of Firebase): the one JSON file that the database and Firestore stand-ins keep their data in.
package com.google.firebase;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The tree {"database": {...}, "firestore": {collection: {document: {field: value}}}} lives in
 * files/firebase-db.json of the app that initialized FirebaseApp. On first use it is copied from
 * the seed file (system property firebase.seed, default stubs/firebase-seed.json).
 */
public final class LocalStore {
    /** Maps model classes the way bean names do: field "BookName" is the key "bookName". */
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(java.lang.reflect.Field f) {
            String n = f.getName();
            return Character.toLowerCase(n.charAt(0)) + n.substring(1);
        }
    }).create();

    private static File file;
    private static JsonObject root;

    private LocalStore() {
    }

    /** The data file of the current app. */
    public static synchronized File file() {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-db.json");
    }

    /** The whole tree, read from the file (or the seed) when the file is not the one read last. */
    public static synchronized JsonObject root() throws IOException {
        File f = file();
        if (root == null || !f.equals(file)) {
            File source = f.exists() ? f : new File(System.getProperty("firebase.seed", "stubs/firebase-seed.json"));
            JsonObject tree = new JsonObject();
            if (source.exists()) {
                try (Reader r = new InputStreamReader(Files.newInputStream(source.toPath()), StandardCharsets.UTF_8)) {
                    tree = JsonParser.parseReader(r).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new IOException("Cannot read " + source + ": " + e.getMessage(), e);
                }
            }
            file = f;
            root = tree;
            if (!f.exists()) save();
        }
        return root;
    }

    /** The object under key in the tree's top level, made when missing. */
    public static synchronized JsonObject section(String key) throws IOException {
        JsonObject r = root();
        JsonElement e = r.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            r.add(key, e);
        }
        return e.getAsJsonObject();
    }

    /** Writes the tree back (to a temporary file first, then moved over the old one). */
    public static synchronized void save() throws IOException {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer w = new OutputStreamWriter(Files.newOutputStream(tmp.toPath()), StandardCharsets.UTF_8)) {
            GSON.toJson(root, w);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
