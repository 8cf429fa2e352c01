/*
 * Remote interface for an attitude device: set its sample frequency, and read attitude either as a
 * returned object or into one passed in.
 */
package moos.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

import moos.utils.Attitude;

public interface AhrsProxy 
extends Remote, DeviceProxy
{
    public void setSampleFrequency( int freq ) throws RemoteException;
    public Attitude getAttitude() throws RemoteException;
    public void getAttitude(Attitude attitude) 	throws RemoteException;
}
