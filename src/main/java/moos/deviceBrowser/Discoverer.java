/*
 * Command-line tool that runs Jini lookup discovery and prints what it finds. main turns its
 * arguments into group names and lookup locator URLs and builds a Discoverer from them.
 * startDiscovery creates a LookupDiscoveryManager and attaches a PrintingListener, which reports
 * registrars as they are discovered or discarded. The program then blocks until a newline or end
 * of input is read and calls stopDiscovery to terminate the manager. Bad URLs and I/O failures are
 * reported on standard error instead of propagating.
 */
package moos.deviceBrowser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RMISecurityManager;
import java.util.ArrayList;

import net.jini.core.discovery.LookupLocator;
import net.jini.discovery.DiscoveryGroupManagement;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.LookupDiscoveryManager;

public class Discoverer 
{
    // attributes 
    protected LookupDiscoveryManager _discoveryMgr;
    protected DiscoveryListener _listener;
    /**
     * Holds ALL_GROUPS, NO_GROUPS or the explicit group names chosen by the constructor.
     */
    protected String[] _groups;
    /**
     * Specific lookup services to contact in addition to group discovery; may be empty.
     */
    protected LookupLocator[] _locs;
    
    /**
     * The manager is created only while the field is null, so a repeated call leaves the existing
     * manager and listener in place.
     */
    synchronized void startDiscovery() throws IOException {
        if( _discoveryMgr == null ) {
            // No listener is passed here; the PrintingListener is added next because it needs this
            // manager to discard registrars.
            _discoveryMgr = new LookupDiscoveryManager( _groups, _locs, null );
            _listener = new PrintingListener( _discoveryMgr );
            _discoveryMgr.addDiscoveryListener( _listener );
        }
    }
    
    /**
     * Does nothing if discovery was never started.
     */
    synchronized void stopDiscovery() throws IOException {
        if( _discoveryMgr != null )
            _discoveryMgr.terminate();
    }
    
    public static void main( String[] args ) 
    {
        ArrayList groups = new ArrayList();
        ArrayList locs = new ArrayList();
        boolean groupMode = false;
        boolean locMode = false;
        
        // RMI downloads remote classes only while a security manager is installed, and discovered
        // registrar proxies may need such classes.
        if( System.getSecurityManager() == null ) {
            System.setSecurityManager(new RMISecurityManager());
        }
        
        try {
            // Arguments are parsed in order: before any "-groups" each argument is a locator URL;
            // after it each argument is a group keyword or name. "-help" prints usage and exits
            // immediately.
            for( int i = 0; i<args.length; i++ ) {
                System.out.println( "arg: "+args[i] );
                if( args[i].equals( "-groups" ) ) {
                    groupMode = true;
                    locMode = false;
                } else if( args[i].equals( "-help" ) ) {
                    System.out.println( "Discoverer [options][lookup URL]" );
                    System.out.println( "options:" );
                    System.out.println( "  -groups  Search for specified groups" );
                    System.out.println( "  public   Find all public groups" );
                    System.out.println( "  all      Find all groups" );
                    System.exit( 0 );
                } else if( groupMode ) {
                    // "public" adds the empty string, which names the public group; "none" empties
                    // the list; "all" sets groups to null, which the constructor maps to
                    // ALL_GROUPS. For example "-groups public sensors" yields {"", "sensors"}.
                    if( args[i].equals("public") ) {
                        groups.add("");
                    } else if( args[i].equals("none") )
                        groups.clear();
                    else if( args[i].equals("all") )
                        groups = null;
                    else
                        groups.add(args[i]);
                } else {
                    System.out.println("creating LookupLocator for "+args[i] );
                    // An unparsable URL throws MalformedURLException here, so discovery never
                    // starts.
                    LookupLocator loc = new LookupLocator(args[i]);
                    locs.add( loc );
                }
            }
            
            Discoverer theApplication = new Discoverer( groups, locs );
            theApplication.startDiscovery();
            
            System.out.println( "Hit return to terminate" );
            int c;
            // Reading stops at a newline or at end of stream (-1), so closed input also ends the
            // program.
            while( (c = System.in.read()) != '\n' && c != -1 ) {}
            System.out.println( "Terminating discovery..." );
            theApplication.stopDiscovery();
        } catch(java.net.MalformedURLException e)    {
            System.err.println( "Bad URL: "+e.getMessage() );
        } catch( IOException e ) {
            System.err.println( "IO exception: "+e.getMessage() );
        }
    }
    
    public Discoverer( ArrayList groups, ArrayList locs ) 
    {
        super();
        
        // A null list means every group, an empty list means none, and any other list is copied as
        // the exact group names.
        if( groups == null ) {
            System.out.println( "Searching for all groups..." );
            _groups = DiscoveryGroupManagement.ALL_GROUPS;
        } else if( groups.size() == 0 ) {
            System.out.println( "Not searching for any groups." );
            _groups = DiscoveryGroupManagement.NO_GROUPS;
        } else
            _groups = (String[])groups.toArray(new String[0]);
        
        _locs = (LookupLocator[])locs.toArray( new LookupLocator[0] );
    }
}
