/*
 * A thread that waits a fixed time and then closes every registered Closeable if the watched
 * thread is still alive. The first register call starts it, and registering and closing share the
 * monitor, so no resource is added while the list is being closed.
 */
package com.bravetor.ssl.test.remote.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.Vector;

public class Watchdog extends Thread{
	
	private final Thread t;
	private final long time;
	private final Vector<Closeable> resources;
	private boolean running = false;
	private final Object monitor = new Object();
	
	public Watchdog(Thread t, long time) {
		this.t = t;
		this.time = time;
		this.resources = new Vector<Closeable>();
	}
	
	@Override
	public void run() {
		try {
			running = true;
			System.out.println("Sleep " + time + "ms..."); 
			Thread.sleep(time);
			System.out.println("Sleep end.");
			System.out.println("Try to interrupt " + t.getName());
			
			/* Be sure it is not a late wake up */
			
			if(t.isAlive()) {
				synchronized (monitor) {		
					// Close failures are ignored so that one failing resource does not stop the
					// others from closing.
					for(Closeable res: resources) {
						try {
							res.close();
						} catch (IOException e) {
						}
					}
					running = false;
				}
			}
			System.out.println("Thread " + t.getName() + " ended");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void register(Closeable resource) {
		synchronized (monitor) {
			if(!running) {
				running = true;
				this.start();
			}
			if(resource != null) {
				resources.add(resource);
			}
		}

	}

}
