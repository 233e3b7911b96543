package app.tvremote;

public final class DisconnectThread extends Thread {
    public final TvRemote controller;

    public DisconnectThread(TvRemote tvRemote) {
        this.controller = tvRemote;
    }

    @Override
    public final void run() {
        if (this.controller.connection != null && this.controller.connection.isOpen()) {
            // Sends the close frame (1000, normal closure) and gives the TV 10 s to answer it
            this.controller.connection.disconnect(1000, null, 10000L);
            this.controller.connection = null;
        }
    }
}
