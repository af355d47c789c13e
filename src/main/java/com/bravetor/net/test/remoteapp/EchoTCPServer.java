/*
 * Echo server on port 8123 that decides for itself when to shut down. run starts a separate accept
 * thread and then waits on zeroLock; once woken, it closes the server socket. Each accepted client
 * gets its own handler thread that echoes bytes until end of stream, then closes the socket and
 * decrements the client count. When the count drops to zero, a timer wakes zeroLock after
 * TERMINATION_DELAY_MS unless a new client cancels that first. If accept times out or fails while
 * no client is connected, the accept thread wakes zeroLock directly.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.util.Harness;
import com.bravetor.net.test.util.IRunnableTest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;

public class EchoTCPServer implements IRunnableTest {

    private static final int PORT = 8123;

    private static Harness harness;

    private ServerSocket serverSocket;
    /* Number of clients */
    private int nbClients = 0;
    /* Notified when nb clients == 0 */
    private final Object zeroLock = new Object();
    private static final int TERMINATION_DELAY_MS = 1_000;
    private static final int ACCEPT_TIMEOUT_S = 10 * 60 /* minutes */;
    private static final int READ_TIMEOUT_S = 15;
    /**
     * Daemon timer, so a pending termination task does not keep the JVM alive by itself.
     */
    private final Timer t = new Timer(true);
    private TimerTask pendingTermination;

    public static void main(String[] args) {
        harness = new Harness(new EchoTCPServer());
        harness.run();
    }

    @Override
    public void run() {
        try {
            startServer();
            synchronized (zeroLock) {
                // Blocks until either the accept loop or the termination timer task calls
                // notifyAll.
                zeroLock.wait();
            }
            // Closing the server socket makes a pending accept throw SocketException, which ends
            // the accept loop.
            serverSocket.close();
        } catch (IOException | InterruptedException e) {
            harness.fail(e.getMessage());
        }
    }

    public void startServer() throws IOException {
        serverSocket = new ServerSocket(PORT);
        // Accept gives up after 600,000 ms (ten minutes) without a new connection.
        serverSocket.setSoTimeout(ACCEPT_TIMEOUT_S * 1_000);
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    acceptLoop();
                } catch (IOException e) {
                    // Nothing
                }
            }
        }, "EchoServer-Accept");
        acceptThread.start();
    }

    /**
     * The loop only leaves through an exception. A closed socket or an accept timeout falls
     * through to the zero-clients check, while any other IOException propagates to the thread's
     * runnable, which ignores it.
     */
    private void acceptLoop() throws IOException {
        try {
            for (;;) {
                Socket client = serverSocket.accept();
                startHandler(client);
            }
        } catch (SocketException e) {
            // Socket closed
        } catch (SocketTimeoutException e) {
            // Accept timed out, fallthrough
        }
        synchronized (zeroLock) {
            if (nbClients == 0) {
                harness.debug("Accept thread timed out and there are no client, will close");
                zeroLock.notifyAll();
            }
        }
    }

    private void startHandler(final Socket client) throws SocketException {
        // Counted before the handler thread exists, so a fast-closing client cannot drive the
        // count below zero.
        onClientAccepted();
        harness.debug("Accepted connection with " + client.getRemoteSocketAddress());
        // A read that blocks longer than 15,000 ms throws SocketTimeoutException, which echoLoop
        // reports through harness.fail before the socket is closed.
        client.setSoTimeout(READ_TIMEOUT_S * 1_000);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    echoLoop(client);
                } finally {
                    try {
                        client.close();
                    } catch (IOException e) {
                        // Also nothing
                    }
                    harness.debug("Closed connection with " + client.getRemoteSocketAddress());
                    onClientClosed();
                }
            }
        };
        Thread t = new Thread(r, "EchoHandler-" + client.getRemoteSocketAddress());
        t.start();
    }

    private void echoLoop(Socket client) {
        try (
                InputStream in = client.getInputStream();
                OutputStream out = client.getOutputStream();) {
            byte[] buffer = new byte[1024];
            int read;
            // Echoes each chunk of up to 1024 bytes exactly as read and flushes it at once, ending
            // when the peer closes its side.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException e) {
            harness.fail(e.getMessage());
        }
    }

    /**
     * Cancels the pending termination only when this is the first client since the count reached
     * zero.
     */
    private synchronized void onClientAccepted() {
        if (nbClients == 0 && pendingTermination != null) {
            pendingTermination.cancel();
        }
        nbClients++;
    }

    private synchronized void onClientClosed() {
        // Only the last client to close starts the termination delay.
        if (--nbClients == 0) {
            // Start clock for termination
            pendingTermination = new TimerTask() {
                @Override
                public void run() {
                    synchronized (zeroLock) {
                        zeroLock.notifyAll();
                    }
                }
            };
            t.schedule(pendingTermination, TERMINATION_DELAY_MS);
        }
    }

}
