package app.tvremote;

import com.tananaev.adblib.AdbCrypto;

import java.io.File;

/**
 * Makes a new ADB key pair and saves it as private.key and public.key in the app's files.
 */
public final class KeyGenerationRunnable implements Runnable {
    public final AdbCommandSender sender;

    public KeyGenerationRunnable(AdbCommandSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        File filesDir = sender.context.getFilesDir();
        try {
            AdbCrypto.generateAdbKeyPair(AdbCommandSender.BASE64)
                    .saveAdbKeyPair(new File(filesDir, "private.key"), new File(filesDir, "public.key"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
