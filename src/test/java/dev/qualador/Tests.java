package dev.qualador;

import java.io.*;
import java.nio.file.*;

import start.Scene;

/** Shared by the tests: a scene whose server reads the given config, and what a run printed. */
final class Tests {
    static Scene scene(Path dir, String config) throws IOException {
        Files.createDirectories(dir.resolve("serverconfig"));
        Files.writeString(dir.resolve("serverconfig/bomd_nouveau-server.toml"), config);
        return new Scene(dir);
    }

    static String out(Runnable run) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    private Tests() {}
}
