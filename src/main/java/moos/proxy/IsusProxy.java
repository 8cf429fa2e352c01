/*
 * Device type exposing only the methods inherited from DeviceProxy.
 */
package moos.proxy;

import java.rmi.Remote;

public interface IsusProxy 
extends Remote, DeviceProxy
{
    // no methods
}
