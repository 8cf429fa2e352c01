/*
 * Starts a thread on construction that sleeps the given milliseconds, then prints a message and
 * sets a flag that timedOut() reports.
 */
package moos.utils;

public class Timeout implements Runnable{
	long 	_millisec;
	volatile boolean _timedOut 	= false;
	Thread 	_thread;
	
	public synchronized boolean timedOut(){
		return _timedOut;
	}
	
	// Implementing Runnable
	public void run(){
		try{
			Thread.sleep(_millisec);	
		}
		catch(InterruptedException ie){
			// An interrupt ends the wait early but still counts as a timeout.
			_timedOut = true;
		}
		System.out.println("Timeout!!!");
		_timedOut = true;
		
	}
	
	public Timeout(long millisec){
		_millisec = millisec;
		
		_thread = new Thread(this);
		_thread.start();
	}
}
