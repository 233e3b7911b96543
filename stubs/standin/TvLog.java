// Part of the stand-in TVs on this machine (no TV can be had here): what each TV receives is
// printed and kept, so a run or a test can see which key or command reached which TV.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class TvLog {
    private static final List<String> LINES = new ArrayList<>();

    private TvLog() {
    }

    public static synchronized void received(String tv, String what) {
        String line = "[" + tv + "] " + what;
        LINES.add(line);
        System.out.println("TV stand-in " + line);
    }

    public static synchronized List<String> lines() {
        return new ArrayList<>(LINES);
    }
}
