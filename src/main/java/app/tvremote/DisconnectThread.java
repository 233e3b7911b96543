package app.tvremote;

import hf.c0;
import hf.d_2;
import hf.e0;
import hf.i0_2;
import hf.m0_2;
import hf.o0_2;
import hf.x_2;

public final class DisconnectThread extends Thread {
    public final TvRemote controller;

    public DisconnectThread(TvRemote tvRemote) {
        this.controller = tvRemote;
    }

    @Override
    public final void run() {
        if (this.controller.connection != null && this.controller.connection.d()) {
            e0 connection = this.controller.connection;
            c0 stateManager = connection.b;
            boolean closing = false;
            synchronized (stateManager) {
                int ordinal = connection.b.a.ordinal();
                if (ordinal == 0) {
                    d_2 finisher = new d_2(connection);
                    finisher.a();
                    finisher.start();
                } else if (ordinal == 2) {
                    connection.b.a(3);
                    connection.e(i0_2.c(1000, null));
                    closing = true;
                }
            }
            if (closing) {
                connection.d.c(m0_2.CLOSING);
                x_2 reader;
                o0_2 writer;
                synchronized (connection.g_4) {
                    reader = connection.j;
                    writer = connection.k;
                    connection.j = null;
                    connection.k = null;
                }
                // Stop the reading and writing threads of the closing socket
                if (reader != null) {
                    boolean stop = true;
                    synchronized (reader) {
                        if (reader.x) {
                            stop = false;
                        } else {
                            reader.x = true;
                        }
                    }
                    if (stop) {
                        reader.interrupt();
                        reader.E = 10000L;
                        reader.h();
                    }
                }
                if (writer != null) {
                    synchronized (writer) {
                        writer.z = true;
                        writer.notifyAll();
                    }
                }
            }
            this.controller.connection = null;
        }
    }
}
