package moos.proxy;

import java.rmi.Remote;
import java.rmi.RemoteException;

import moos.data.Attitude;

public interface AhrsProxy 
extends Remote, DeviceProxy
{
    public void setSampleFrequency( int freq ) throws RemoteException;
    public void attitude(Attitude attitude) 	throws RemoteException;
}
